/*
 * Wires ResetPasswordFragment's top bar, title and email field, plus its two click handlers, to
 * the inflated view; reset nulls the four view fields but leaves the listeners on the views.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class ResetPasswordFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ResetPasswordFragment target, Object source)
    {
        target.mLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.layout_top_bar, "field 'mLayout'"));
        // One lookup serves both the mIvBack field and the back click handler, so the description
        // string names both.
        View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = ((ImageView)view);
        // ButterKnife's DebouncingOnClickListener drops further clicks until its re-enable, posted
        // to the view, has run, so a quick double tap reaches onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onBackClick();
            }
        });
        target.mTvTitle = ((TextView)finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'"));
        target.mEtEmail = ((EditText)finder.findRequiredView(source, R.id.tv_eimal_address, "field 'mEtEmail'"));
        // The submit button has no field; only its listener is kept, and it calls onSubmitClick.
        finder.findRequiredView(source, R.id.btn_submit, "method 'onSubmitClick'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onSubmitClick();
            }
        });
    }
    
    public static void reset(ResetPasswordFragment target)
    {
        target.mLayout = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtEmail = null;
    }
}
