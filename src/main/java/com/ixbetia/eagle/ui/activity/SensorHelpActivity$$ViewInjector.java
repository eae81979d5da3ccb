/*
 * Binds the help screen's views to SensorHelpActivity fields through ButterKnife's Finder and
 * attaches the back and next click listeners; reset clears those fields again.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;

public class SensorHelpActivity$$ViewInjector {
  public static void inject(Finder finder, com.ixbetia.eagle.ui.activity.SensorHelpActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = finder.findRequiredView(source, R.id.top_back, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(new SensorHelpActivity$$ViewInjector$1(target));
    view = finder.findRequiredView(source, R.id.top_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = (Button) view;
    view.setOnClickListener(new SensorHelpActivity$$ViewInjector$2(target));
    view = finder.findRequiredView(source, R.id.layout_main, "field 'mLayoutMain'");
    target.mLayoutMain = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
  }

  /**
   * Nulls each view field that inject set, so the activity stops holding its views; the click
   * listeners stay attached to the views.
   */
  public static void reset(com.ixbetia.eagle.ui.activity.SensorHelpActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mLayoutContainer = null;
    target.mBtnNext = null;
    target.mLayoutMain = null;
    target.mTopLine = null;
  }
}
