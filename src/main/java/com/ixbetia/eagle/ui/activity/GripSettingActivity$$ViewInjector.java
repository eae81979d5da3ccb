/*
 * Binds the grip setting screen's title, back icon, two grip images and four arrow buttons onto
 * GripSettingActivity's fields, and sets every bound field back to null in reset. inject gives
 * only the back icon a click listener, a debounced one that calls back. The activity wires the
 * four arrows itself. Each lookup is required, so a layout without any of these ids makes
 * findRequiredView throw with the quoted field description.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.AutofitTextView;

public class GripSettingActivity$$ViewInjector {
    public static void inject(Finder finder, final GripSettingActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_topbar_left, "field 'ivTopBarLeft' and method 'back'");
        target.ivTopBarLeft = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.back();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_topbar_title, "field 'tvTopBarTitle'");
        target.tvTopBarTitle = (AutofitTextView) view;
        view = finder.findRequiredView(source, R.id.image_touxiang, "field 'gripClubImg'");
        target.gripClubImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_wojiezhewan, "field 'gripImg'");
        target.gripImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_left, "field 'gripLeftBtn'");
        target.gripLeftBtn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_up, "field 'gripTopBtn'");
        target.gripTopBtn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_right, "field 'gripRightBtn'");
        target.gripRightBtn = (ImageView) view;
        view = finder.findRequiredView(source, R.id.image_down, "field 'gripBottomBtn'");
        target.gripBottomBtn = (ImageView) view;
    }

    /**
     * Clears all eight fields so the activity stops holding the views; listeners set on the views
     * are left as they are.
     */
    public static void reset(GripSettingActivity target) {
        target.ivTopBarLeft = null;
        target.tvTopBarTitle = null;
        target.gripClubImg = null;
        target.gripImg = null;
        target.gripLeftBtn = null;
        target.gripTopBtn = null;
        target.gripRightBtn = null;
        target.gripBottomBtn = null;
    }
}
