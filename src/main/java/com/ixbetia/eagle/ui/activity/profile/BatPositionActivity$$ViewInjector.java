/*
 * Injects the title, the back icon, the two arrow buttons and the posture image into
 * BatPositionActivity fields. Taps are routed to back, setLeftPosture and setRightPosture. Every
 * view is required, so a layout missing any of these ids fails during inject with the quoted
 * description. reset nulls the same five fields.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class BatPositionActivity$$ViewInjector
{
    public static void inject(final ButterKnife.Finder finder, final BatPositionActivity target, Object source)
    {
        View view;
        target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
        view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'back'");
        target.iv_top_bar_left = (ImageView) view;
        // The back icon goes through back, which returns the chosen position rather than simply
        // finishing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.back();
            }
        });
        // Each arrow tap moves the position by one; which direction depends on the hand the
        // activity was started with.
        view = finder.findRequiredView(source, R.id.left_btn, "field 'left_btn' and method 'setLeftPosture'");
        target.left_btn = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.setLeftPosture();
            }
        });
        // Debounced like the other listeners, so two fast taps on an arrow do not register as two
        // steps.
        view = finder.findRequiredView(source, R.id.right_btn, "field 'right_btn' and method 'setRightPosture'");
        target.right_btn = (ImageView) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.setRightPosture();
            }
        });
        target.img = (ImageView) finder.findRequiredView(source, R.id.img, "field 'img'");
    }

    /**
     * Releases the references to all five injected views.
     */
    public static void reset(BatPositionActivity target)
    {
        target.tv_top_bar_title = null;
        target.iv_top_bar_left = null;
        target.left_btn = null;
        target.right_btn = null;
        target.img = null;
    }
}
