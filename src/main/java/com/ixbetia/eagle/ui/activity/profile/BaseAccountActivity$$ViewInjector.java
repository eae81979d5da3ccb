/*
 * Binds the shared account-form views into BaseAccountActivity: the title, the height and age
 * texts, three radio views and a bottom divider. The height and age texts also get debounced click
 * handlers that call onHeightClick and onAgeClick. The radio views get their listeners later, in
 * setupListeners. reset nulls all seven fields.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class BaseAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseAccountActivity target, Object source) {
    View view;
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'mTvHeight' and method 'onHeightClick'");
    target.mTvHeight = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onHeightClick();
        }
      });
    target.mGenderView = (MyRadioView) finder.findRequiredView(source, R.id.view_gender, "field 'mGenderView'");
    target.mHandedView = (MyRadioView) finder.findRequiredView(source, R.id.view_handed, "field 'mHandedView'");
    target.mRoleView = (MyRadioView) finder.findRequiredView(source, R.id.view_role, "field 'mRoleView'");
    // mBottomLine is kept as a plain View, so no cast is needed.
    target.mBottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'mBottomLine'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onAgeClick'");
    target.mTvAge = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAgeClick();
        }
      });
  }

  /**
   * Only the fields are cleared; click listeners stay attached to the views.
   */
  public static void reset(BaseAccountActivity target) {
    target.mTvTitle = null;
    target.mTvHeight = null;
    target.mGenderView = null;
    target.mHandedView = null;
    target.mRoleView = null;
    target.mBottomLine = null;
    target.mTvAge = null;
  }
}
