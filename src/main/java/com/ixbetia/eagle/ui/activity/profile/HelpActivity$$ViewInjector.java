/*
 * Binds the help screen's views and click handlers onto a HelpActivity instance. inject looks up
 * each required id in source through the finder, stores the views into the activity's
 * package-private fields, and attaches debounced click listeners that call the activity's handler
 * methods. reset nulls the same seven fields. The activity's ButterKnife.inject(this) call reaches
 * inject, so setContentView must run first or the lookups find nothing.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;

public class HelpActivity$$ViewInjector {
  /**
   * source is the activity or view root the finder searches. Every lookup here uses
   * findRequiredView, which throws when the id is absent, and the quoted string names the field or
   * method in that error.
   */
  public static void inject(ButterKnife.Finder finder, final HelpActivity target, Object source) {
    View view;
    // One lookup serves both the field and the click binding, so the same view object is cast and
    // given a listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    // DebouncingOnClickListener drops further clicks until it re-enables on the next main-thread
    // pass, so a quick double tap runs onBackClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    // The version text also gets a click handler, because the activity counts these taps for its
    // hidden switch.
    view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion' and method 'onVersionClick'");
    target.mTvVersion = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onVersionClick();
        }
      });
    // mTopLine is bound from the bottom_line id, so the field name and the layout id differ.
    target.mTopLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mTopLine'");
    target.mlb_view = (LinearLayout) finder.findRequiredView(source, R.id.mlb_view, "field 'mlb_view'");
    target.mShSwitchView = (ShSwitchView) finder.findRequiredView(source, R.id.switch_getall, "field 'mShSwitchView'");
    target.mLayoutGetAllHitClub = finder.findRequiredView(source, R.id.layout_getall_hit_club, "field 'mLayoutGetAllHitClub'");
    // The remaining six ids bind only a click handler and no field keeps the view, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_guide_connect, "method 'onGuideConnectClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onGuideConnectClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_tutorials, "method 'onTutorialsClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onTutorialsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_user_guide, "method 'onUserGuideClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onUserGuideClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_customer_support, "method 'onCustomerSupport'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onCustomerSupport();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_terms_and_privacy, "method 'onPrivacyPolicy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onPrivacyPolicy();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_feedback, "method 'onFeedBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onFeedBackClick();
        }
      });
  }

  /**
   * Clears every field that inject assigned; the click listeners stay set on the views.
   */
  public static void reset(HelpActivity target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvVersion = null;
    target.mTopLine = null;
    target.mlb_view = null;
    target.mShSwitchView = null;
    target.mLayoutGetAllHitClub = null;
  }
}
