/*
 * Binds the preparation screen's top bar, club switcher, intro texts and club display views into
 * the activity. Debouncing click listeners send taps on the back icon, the club switcher and the
 * bottom button to onClickLeft, onClickClub and onClickStart. reset clears the field references
 * but leaves the listeners on the views.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class BalancePreparActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BalancePreparActivity target, Object source) {
    // The shared local holds each view that needs a listener just long enough to cast it into its
    // field and attach a click forwarder; each listener captures target, not the local.
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'ivTopBarLeft' and method 'onClickLeft'");
    target.ivTopBarLeft = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickLeft();
        }
      });
    // Views without handlers are found and cast straight into their fields; each id must exist in
    // the layout or injection fails with the given description.
    target.ivTopBarSensor = (ImageView) finder.findRequiredView(source, R.id.iv_top_bar_sensor, "field 'ivTopBarSensor'");
    view = (View) finder.findRequiredView(source, R.id.layout_club_switcher, "field 'layout_club_switcher' and method 'onClickClub'");
    target.layout_club_switcher = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickClub();
        }
      });
    target.tvTopBarTitle = (FontTextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tvTopBarTitle'");
    target.topIv = (ImageView) finder.findRequiredView(source, R.id.top_iv, "field 'topIv'");
    target.topTitle = (FontTextView) finder.findRequiredView(source, R.id.top_title, "field 'topTitle'");
    target.tvDesc = (FontTextView) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.btnTv = (FontTextView) finder.findRequiredView(source, R.id.btn_tv, "field 'btnTv'");
    target.tv_batname = (TextView) finder.findRequiredView(source, R.id.tv_batname, "field 'tv_batname'");
    target.iv_changeicon = (ImageView) finder.findRequiredView(source, R.id.iv_changeicon, "field 'iv_changeicon'");
    target.iv_batImage = (ImageView) finder.findRequiredView(source, R.id.iv_batImage, "field 'iv_batImage'");
    target.view_divider_1 = (View) finder.findRequiredView(source, R.id.view_divider_1, "field 'view_divider_1'");
    // The bottom view gets no field of its own and is looked up only to carry the start handler,
    // which is why reset has no line for it.
    view = (View) finder.findRequiredView(source, R.id.bottom_view, "method 'onClickStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickStart();
        }
      });
  }

  /**
   * Clears all twelve injected fields in the same order as inject.
   */
  public static void reset(BalancePreparActivity target) {
    target.ivTopBarLeft = null;
    target.ivTopBarSensor = null;
    target.layout_club_switcher = null;
    target.tvTopBarTitle = null;
    target.topIv = null;
    target.topTitle = null;
    target.tvDesc = null;
    target.btnTv = null;
    target.tv_batname = null;
    target.iv_changeicon = null;
    target.iv_batImage = null;
    target.view_divider_1 = null;
  }
}
