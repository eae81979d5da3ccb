/*
 * Binds HistoryBaseActivity's shared header views: picture, name, back button, delete label, sort
 * container, sort icon, arrow and bottom divider. It wires the back button to closeHistory and the
 * user-info area to changeUser. Each lookup uses findRequiredView, so the layout must contain
 * every id. reset nulls the eight stored fields.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HistoryBaseActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ_user_pic, "field 'mCivUserPic'");
        target.mCivUserPic = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.ftv_user_name, "field 'mFtvUserName'");
        target.mFtvUserName = (FontTextView) view;
        // This one view serves as both a stored field and the closeHistory click target.
        view = finder.findRequiredView(source, R.id.iv_left_button, "field 'mIvLeftButton' and method 'closeHistory'");
        target.mIvLeftButton = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.closeHistory();
            }
        });
        view = finder.findRequiredView(source, R.id.ftv_delete, "field 'mFtvDelete'");
        target.mFtvDelete = (FontTextView) view;
        // Stored only here; HistoryActivity's binding later adds the changeDataSort click to the
        // same view.
        view = finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container'");
        target.ll_right_container = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_right_menu, "field 'iv_right_menu'");
        target.iv_right_menu = (ImageView) view;
        view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
        target.bottom_line = view;
        view = finder.findRequiredView(source, R.id.iv_arrow_down, "field 'iv_arraw_down'");
        target.iv_arraw_down = (ImageView) view;
        // The user-info container is bound only for its click and is never stored, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_user_info_container, "method 'changeUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0) {
                target.changeUser();
            }
        });
    }

    public static void reset(HistoryBaseActivity target) {
        target.mCivUserPic = null;
        target.mFtvUserName = null;
        target.mIvLeftButton = null;
        target.mFtvDelete = null;
        target.ll_right_container = null;
        target.iv_right_menu = null;
        target.bottom_line = null;
        target.iv_arraw_down = null;
    }
}
