/*
 * Binds SignUpFragment's sign-up layout: six views are stored on the fragment, and four click
 * targets are wired through debouncing listeners to its back, WeChat, sign-up and Facebook
 * handlers. inject has to run before the fragment reads these fields. reset nulls the six stored
 * fields and leaves the listeners on the views.
 */
package com.ixbetia.eagle.ui.fragment.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class SignUpFragment$$ViewInjector
{
    public static void inject( ButterKnife.Finder finder, final SignUpFragment target, Object source )
    {
        View view;
        target.mLayoutTopBar = (RelativeLayout) finder.findRequiredView( source, R.id.layout_top_bar, "field 'mLayoutTopBar'" );
        // The back icon and the WeChat row are each both a field and a click target, so the found
        // view is kept in view for both uses.
        view = finder.findRequiredView( source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'" );
        target.mIvBack = (ImageView) view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.onBackClick();
            }
        } );
        target.mTvTitle = (TextView) finder.findRequiredView( source, R.id.tv_top_bar_title, "field 'mTvTitle'" );
        target.mEtEmail = (EditText) finder.findRequiredView( source, R.id.tv_eimal_address, "field 'mEtEmail'" );
        target.mIvWechat = (ImageView) finder.findRequiredView( source, R.id.iv_wechat, "field 'mIvWechat'" );
        view = finder.findRequiredView( source, R.id.rl_wechat, "field 'mLayoutWechat' and method 'onWeChatClick'" );
        target.mLayoutWechat = (RelativeLayout) view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.onWeChatClick();
            }
        } );
        // The sign-up button and the Facebook row get handlers but no fields.
        view = finder.findRequiredView( source, R.id.btn_signup, "method 'onSignUpClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.onSignUpClick();
            }
        } );
        view = finder.findRequiredView( source, R.id.rl_facebook, "method 'onFaceBookClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.onFaceBookClick();
            }
        } );
    }

    /**
     * Only the stored fields are cleared; the listeners on the detached views still hold target.
     */
    public static void reset( SignUpFragment target )
    {
        target.mLayoutTopBar = null;
        target.mIvBack = null;
        target.mTvTitle = null;
        target.mEtEmail = null;
        target.mIvWechat = null;
        target.mLayoutWechat = null;
    }
}
