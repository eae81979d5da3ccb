/*
 * Wires the add-account screen's views to AddAccountActivity. Each view is looked up by id in
 * source, cast and stored in the matching activity field. The back, portrait, icon container and
 * next views get debounced click handlers. Both name fields forward every text change to their
 * handler, so the shown account name follows typing. reset nulls the stored fields but leaves the
 * listeners attached. The three views that are used only for clicks are not stored, so reset has
 * nothing to clear for them.
 */
package com.ixbetia.eagle.ui.activity.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.AutoStretchTextView;

public class AddAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.register.AddAccountActivity target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout, so
    // every one of these ids must stay in activity_addaccount. The back view is both stored and
    // given a click handler.
    view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'mIvBack' and method 'onBackClick'");
    target.mIvBack = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBackClick();
        }
      });
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_firstName, "field 'mFirstName' and method 'onFirstNameChanged'");
    target.mFirstName = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          // Only onTextChanged forwards the text. The cast to Editable relies on the EditText
          // passing its editable buffer.
          target.onFirstNameChanged((Editable) p0);
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    view = finder.findRequiredView(source, R.id.tv_lastName, "field 'mLastName' and method 'onLastNameChanged'");
    target.mLastName = (EditText) view;
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        @Override public void onTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
          target.onLastNameChanged((Editable) p0);
        }

        @Override public void beforeTextChanged(
          CharSequence p0,
          int p1,
          int p2,
          int p3
        ) {
        }

        @Override public void afterTextChanged(
          Editable p0
        ) {
        }
      });
    // Two email views are bound, a label and an editable box; the activity shows one or the other.
    target.mEmail = (AutoStretchTextView) finder.findRequiredView(source, R.id.tv_email, "field 'mEmail'");
    target.mEtEmail = (EditText) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mUserIcon = (ImageView) finder.findRequiredView(source, R.id.civ_user_icon, "field 'mUserIcon'");
    target.mAccountName = (TextView) finder.findRequiredView(source, R.id.tv_account_name, "field 'mAccountName'");
    target.mLaoutPassword = (LinearLayout) finder.findRequiredView(source, R.id.layout_password, "field 'mLaoutPassword'");
    target.mPassword = (EditText) finder.findRequiredView(source, R.id.tv_password, "field 'mPassword'");
    target.mPasswordConfirm = (EditText) finder.findRequiredView(source, R.id.tv_password_confirm, "field 'mPasswordConfirm'");
    view = finder.findRequiredView(source, R.id.tv_portrait, "method 'onPortraitClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onPortraitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_container, "method 'onUserIconCLick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onUserIconCLick();
        }
      });
    // The next button calls the same onNextClick that the confirm-password editor action triggers.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNextClick();
        }
      });
  }

  public static void reset(com.ixbetia.eagle.ui.activity.register.AddAccountActivity target) {
    // Only the stored fields are cleared. The views are not looked up again here.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mEtEmail = null;
    target.mUserIcon = null;
    target.mAccountName = null;
    target.mLaoutPassword = null;
    target.mPassword = null;
    target.mPasswordConfirm = null;
  }
}
