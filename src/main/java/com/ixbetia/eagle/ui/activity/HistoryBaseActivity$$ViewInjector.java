/*
 * Looks up the header views of the base history activity: the avatar, name, back button, delete
 * label, right-hand container, menu icon, bottom line and down arrow. It sends the back button to
 * closeHistory and the ll_choose_target view to changeUser through debouncing click listeners. The
 * subclass injector calls this first, and reset nulls the same eight fields.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.HistoryBaseActivity target, Object source) {
    View view;
    target.mCivUserPic = (CircleImageView) finder.findRequiredView(source, R.id.civ_user_pic, "field 'mCivUserPic'");
    target.mFtvUserName = (FontTextView) finder.findRequiredView(source, R.id.ftv_user_name, "field 'mFtvUserName'");

    // One lookup serves both the field and the click handler, which is why the description names
    // both; findRequiredView throws if the id is absent.
    view = finder.findRequiredView(source, R.id.iv_left_btn, "field 'mIvLeftButton' and method 'closeHistory'");
    target.mIvLeftButton = (ImageView) view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so closeHistory runs once per
    // burst.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.closeHistory();
      }
    });
    target.mFtvDelete = (FontTextView) finder.findRequiredView(source, R.id.ftv_delete, "field 'mFtvDelete'");
    target.ll_right_container = (LinearLayout) finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container'");
    target.iv_right_menu = (ImageView) finder.findRequiredView(source, R.id.iv_right_menu, "field 'iv_right_menu'");
    target.bottom_line = finder.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    target.iv_arraw_down = (ImageView) finder.findRequiredView(source, R.id.iv_arraw_down, "field 'iv_arraw_down'");
    // This view is stored in no field; it only gets a click handler.
    view = finder.findRequiredView(source, R.id.ll_choose_target, "method 'changeUser'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.changeUser();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to their views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.HistoryBaseActivity target) {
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
