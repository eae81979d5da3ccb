/*
 * Binds AccountInfoActivity's views after the base account binder has run: the avatar, the back
 * arrow, the first and last name fields, the account name label, two radio views and the avatar
 * layout. Each name field gets a text watcher that forwards only onTextChanged, with the new text,
 * to the target, so the label is rebuilt on every edit. reset runs the base reset and then nulls
 * the same fields.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class AccountInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.profile.AccountInfoActivity target, Object source) {
    // The base binding comes first so the inherited fields are set before this class's fields.
    BaseAccountActivity$$ViewInjector.inject(finder, target, source);

    View view;
    target.mUserIcon = (android.widget.ImageView) finder.findRequiredView(source, R.id.civ_user_icon, "field 'mUserIcon'");
    // The back arrow's listener calls onTopBackClick. A subclass binder that runs later on the
    // same view replaces this listener.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mTopBarBack' and method 'onTopBackClick'");
    target.mTopBarBack = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTopBackClick();
        }
      });
    // addTextChangedListener adds to the view's existing watchers instead of replacing them.
    view = finder.findRequiredView(source, R.id.tv_firstName, "field 'mFirstName' and method 'onTextChanged'");
    target.mFirstName = (android.widget.TextView) view;
    ((android.widget.TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          // Only the text is passed on; the start, before and count arguments are dropped.
          target.onTextChanged(p0);
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
        // afterTextChanged is left empty, as is beforeTextChanged, so only onTextChanged reaches
        // the activity.
        @Override public void afterTextChanged(
          android.text.Editable p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lastName, "field 'mLastName' and method 'OnLastNameTextChange'");
    target.mLastName = (android.widget.TextView) view;
    ((android.widget.TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.OnLastNameTextChange(p0);
        }
        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }
        @Override public void afterTextChanged(
          android.text.Editable p0
        ) {
        }
      });
    target.mAccountName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_account_name, "field 'mAccountName'");
    target.mLayoutName = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_name, "field 'mLayoutName'");
    target.m3DView = (com.ixbetia.eagle.ui.widget.MyRadioView) finder.findRequiredView(source, R.id.view_3D, "field 'm3DView'");
    target.mSportView = (com.ixbetia.eagle.ui.widget.MyRadioView) finder.findRequiredView(source, R.id.view_sport, "field 'mSportView'");
    // A tap on the avatar layout runs onUserIconClick, which opens the image source dialog.
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layout_icon' and method 'onUserIconClick'");
    target.layout_icon = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserIconClick();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.profile.AccountInfoActivity target) {
    // Only the fields are cleared; the listeners attached in inject stay on the views.
    BaseAccountActivity$$ViewInjector.reset(target);

    target.mUserIcon = null;
    target.mTopBarBack = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mAccountName = null;
    target.mLayoutName = null;
    target.m3DView = null;
    target.mSportView = null;
    target.layout_icon = null;
  }
}
