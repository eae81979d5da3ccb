/*
 * Binds the change-password screen's top bar, its three password fields and its save button to
 * fields of a ChangePasswordActivity. inject looks up each view in source, casts it and stores it.
 * It also attaches debouncing click listeners: the back image calls OnTopBarClick and the save
 * button calls OnSaveClick. reset nulls the same seven fields that inject sets.
 */
package com.ixbetia.eagle.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ChangePasswordActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624612, "field 'iv_top_bar_back' and method 'OnTopBarClick'");
    target.iv_top_bar_back = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnTopBarClick();
        }
      });
    target.tv_head_name = (android.widget.TextView) finder.findRequiredView(source, 2131624613, "field 'tv_head_name'");
    // mTopLine is declared as a plain View, so no cast is needed.
    target.mTopLine = finder.findRequiredView(source, 2131624570, "field 'mTopLine'");
    target.tv_old_pwd = (android.widget.EditText) finder.findRequiredView(source, 2131624259, "field 'tv_old_pwd'");
    target.tv_new_pwd = (android.widget.EditText) finder.findRequiredView(source, 2131624261, "field 'tv_new_pwd'");
    target.tv_new_pwd_confirm = (android.widget.EditText) finder.findRequiredView(source, 2131624263, "field 'tv_new_pwd_confirm'");
    // The view variable is reused for the second clickable view. Its listener captures target and
    // ignores the clicked view.
    view = finder.findRequiredView(source, 2131624264, "field 'btn_save' and method 'OnSaveClick'");
    target.btn_save = (android.widget.Button) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.OnSaveClick();
        }
      });
  }

  /**
   * Clears every field set by inject; they stay null until inject runs again.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity target) {
    target.iv_top_bar_back = null;
    target.tv_head_name = null;
    target.mTopLine = null;
    target.tv_old_pwd = null;
    target.tv_new_pwd = null;
    target.tv_new_pwd_confirm = null;
    target.btn_save = null;
  }
}
