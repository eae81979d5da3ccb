/*
 * Binds SensorHelpActivity's six view fields from a view source through ButterKnife's Finder. The
 * back arrow and the Next button are each looked up once and used both as a field and as a
 * debounced click target, which is why their description names a field and a method.
 * findRequiredView fails when any id is missing. reset nulls the six fields and leaves listeners
 * on their views.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class SensorHelpActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SensorHelpActivity target, Object source) {
    View view;
    // One lookup serves both mIvBack and the onBackClick listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    target.mLayoutContainer = (LinearLayout) finder.findRequiredView(source, R.id.container, "field 'mLayoutContainer'");
    // One lookup serves both mBtnNext and the onNextClick listener.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = (Button) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClick();
        }
      });
    target.mLayoutMain = (LinearLayout) finder.findRequiredView(source, R.id.layout_main, "field 'mLayoutMain'");
    // mTopLine is bound to the view with id bottom_line.
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
  }

  public static void reset(SensorHelpActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayoutContainer = null;
    target.mBtnNext = null;
    target.mLayoutMain = null;
    target.mTopLine = null;
  }
}
