/*
 * Binds AccountInfoActivity's views. It runs the BaseAccountActivity binder on the same target
 * first, then looks up nine required views. It hooks up debounced clicks on the top-bar back
 * button and the avatar area, plus text watchers on the first and last name fields. reset clears
 * the parent's fields first and then these nine. A layout missing any of these ids makes inject
 * fail, and the quoted text names the field and method.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;

public class AccountInfoActivity$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.activity.AccountInfoActivity target, Object source) {
    // The base class's fields are set before this class's; subclass binders call this one before
    // their own lookups in the same way.
    com.ixbetia.eagle.ui.activity.BaseAccountActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mTopBarBack' and method 'onTopBackClick'");
    target.mTopBarBack = (ImageView) view;
    // Uses ButterKnife's debouncing listener, which drops rapid repeat clicks before doClick
    // forwards to the activity.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTopBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.account_firstname_edittext, "field 'mFirstName' and method 'onTextChanged'");
    target.mFirstName = (TextView) view;
    ((android.widget.TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        // Only onTextChanged is forwarded, carrying the full new text on each edit; the before and
        // after callbacks are empty.
        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          target.onTextChanged(p0);
        }

        @Override public void afterTextChanged(android.text.Editable p0) {
        }

        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
      });
    view = finder.findRequiredView(source, R.id.account_lastname_edittext, "field 'mLastName' and method 'OnLastNameTextChange'");
    target.mLastName = (TextView) view;
    ((android.widget.TextView) view).addTextChangedListener(
      new android.text.TextWatcher() {
        @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
          // Same wiring as the first-name field, calling OnLastNameTextChange so both name parts
          // feed mAccountName.
          target.OnLastNameTextChange(p0);
        }

        @Override public void afterTextChanged(android.text.Editable p0) {
        }

        @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
        }
      });
    view = finder.findRequiredView(source, R.id.account_name_textview, "field 'mAccountName'");
    target.mAccountName = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_name, "field 'mLayoutName'");
    target.mLayoutName = (LinearLayout) view;
    // The rl_grip_position container is stored as m3DView; both it and the sport row are
    // MyRadioView instances.
    view = finder.findRequiredView(source, R.id.rl_grip_position, "field 'm3DView'");
    target.m3DView = (MyRadioView) view;
    view = finder.findRequiredView(source, R.id.rl_primary_sport, "field 'mSportView'");
    target.mSportView = (MyRadioView) view;
    view = finder.findRequiredView(source, R.id.layout_icon, "field 'layout_icon' and method 'onUserIconClick'");
    target.layout_icon = (RelativeLayout) view;
    // A tap on the avatar area opens the picture picker through onUserIconClick.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onUserIconClick();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.AccountInfoActivity target) {
    // Same order as inject: base-class fields are cleared first, then this class's fields.
    com.ixbetia.eagle.ui.activity.BaseAccountActivity$$ViewInjector.reset(target);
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
