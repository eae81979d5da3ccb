/*
 * Binds SignInFragment's views to its fields and routes clicks on six views to its handler
 * methods. inject needs the inflated view as source, and findRequiredView fails if an id is
 * absent. Every listener is a DebouncingOnClickListener, which drops a click that arrives before
 * the previous one has been processed, so rapid taps call a handler once.
 */
package com.ixbetia.eagle.ui.fragment.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class SignInFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SignInFragment target, Object source) {
    target.mLayoutTopBar = (RelativeLayout) finder.findRequiredView(source, R.id.layout_top_bar, "field 'mLayoutTopBar'");
    // One local is reused for each view that needs both a field and a click listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mEtEmail = (EditText) finder.findRequiredView(source, R.id.tv_eimal_address, "field 'mEtEmail'");
    target.mEtPassword = (EditText) finder.findRequiredView(source, R.id.tv_pwssword, "field 'mEtPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'mTvForget' and method 'onForgetClick'");
    target.mTvForget = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onForgetClick();
        }
      });
    target.mIvWechat = (ImageView) finder.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat'");
    view = finder.findRequiredView(source, R.id.rl_wechat, "field 'mLayoutWechat' and method 'onWeChatClick'");
    target.mLayoutWechat = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onWeChatClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_eimal, "field 'mTvEmail' and method 'onEmailClick'");
    target.mTvEmail = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onEmailClick();
        }
      });
    // The sign-up button and the Facebook row have no field; they are looked up only to attach a
    // listener, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_signup, "method 'onSignUpClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSignUpClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_facebook, "method 'onFaceBookClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onFaceBookClick();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still refer
   * to target.
   */
  public static void reset(SignInFragment target) {
    target.mLayoutTopBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mEtEmail = null;
    target.mEtPassword = null;
    target.mTvForget = null;
    target.mIvWechat = null;
    target.mLayoutWechat = null;
    target.mTvEmail = null;
  }
}
