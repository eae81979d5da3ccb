/*
 * Binds BalanceIntroductionActivity's background image, two text blocks and three buttons, and
 * sends clicks on those buttons and on the info view to the single onClick(View). reset clears the
 * six fields that inject assigned.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BalanceIntroductionActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final BalanceIntroductionActivity target, Object source) {
        View view;
        target.iv_bg_image = (ImageView) finder.findRequiredView(source, R.id.iv_bg_image, "field 'iv_bg_image'");
        target.newBalanceTopContent = (FontTextView) finder.findRequiredView(source, R.id.new_balance_top_content, "field 'newBalanceTopContent'");
        target.newBalanceBottomContent = (FontTextView) finder.findRequiredView(source, R.id.new_balance_bottom_content, "field 'newBalanceBottomContent'");
        view = finder.findRequiredView(source, R.id.bth_got_it, "field 'bth_got_it' and method 'onClick'");
        target.bth_got_it = (Button) view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // being handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                // The clicked view is forwarded rather than a fixed id, since one handler serves
                // four views and branches on the view's id.
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.bth_decline, "field 'bth_decline' and method 'onClick'");
        target.bth_decline = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'onClick'");
        target.btn_accept = (Button) view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
        // The info view only receives a listener; no field holds it, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.info, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.onClick(clickedView);
            }
        });
    }

    public static void reset(BalanceIntroductionActivity target) {
        target.iv_bg_image = null;
        target.newBalanceTopContent = null;
        target.newBalanceBottomContent = null;
        target.bth_got_it = null;
        target.bth_decline = null;
        target.btn_accept = null;
    }
}
