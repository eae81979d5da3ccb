/*
 * Binds the sign-up fragment's view fields and click handlers to views found in an inflated
 * layout, and clears those fields again. inject looks up each required view by resource id through
 * the Finder, casts it into the matching fragment field, and attaches debounced click listeners
 * that forward to the fragment's handler methods. reset nulls the view fields that inject
 * assigned.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignUpFragment$$ViewInjector
{
    /**
     * The fragment parameter is final so the anonymous listeners can call back into it; each
     * findRequiredView call gets a description naming the field or method that needs the view.
     */
    public static void inject(ButterKnife.Finder finder, final SignUpFragment fragment, Object source)
    {
        View view;
        fragment.mLayoutTopBar = (RelativeLayout)finder.findRequiredView(source, 2131624397, "field \'mLayoutTopBar\'");
        // One lookup serves both the field and its click handler, so the view is kept in a local
        // and reused for the listener.
        view = finder.findRequiredView(source, 2131624612, "field \'mIvBack\' and method \'onBackClick\'");
        fragment.mIvBack = (ImageView)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onBackClick();
            }
        });
        fragment.mTvTitle = (TextView)finder.findRequiredView(source, 2131624613, "field \'mTvTitle\'");
        fragment.mEtEmail = (EditText)finder.findRequiredView(source, 2131624966, "field \'mEtEmail\'");
        fragment.mIvWechat = (ImageView)finder.findRequiredView(source, 2131625170, "field \'mIvWechat\'");
        view = finder.findRequiredView(source, 2131625169, "field \'mLayoutWechat\' and method \'onWeChatClick\'");
        fragment.mLayoutWechat = (RelativeLayout)view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onWeChatClick();
            }
        });
        // The sign-up and Facebook views get no field, only a click listener.
        finder.findRequiredView(source, 2131624464, "method \'onSignUpClick\'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onSignUpClick();
            }
        });
        finder.findRequiredView(source, 2131625167, "method \'onFaceBookClick\'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                fragment.onFaceBookClick();
            }
        });
    }
    
    /**
     * Drops the six view references inject stored; the two listener-only views have no field to
     * clear.
     */
    public static void reset(SignUpFragment fragment)
    {
        fragment.mLayoutTopBar = null;
        fragment.mIvBack = null;
        fragment.mTvTitle = null;
        fragment.mEtEmail = null;
        fragment.mIvWechat = null;
        fragment.mLayoutWechat = null;
    }
}
