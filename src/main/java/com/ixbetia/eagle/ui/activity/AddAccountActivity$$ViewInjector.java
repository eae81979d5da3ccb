/*
 * Binds the activity's layout views to its fields and attaches its listeners. inject looks up each
 * id through the Finder, stores the view in the matching field and hooks click or text listeners
 * that call back into the activity. Every lookup is required, so a missing id makes the Finder
 * throw instead of leaving a field null, and the description string names the field or method for
 * that error. reset nulls the same fields but leaves the listeners attached to the views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.AutoStretchTextView;

public class AddAccountActivity$$ViewInjector {
    public static void inject(Finder finder, AddAccountActivity target, Object source) {
        // One lookup serves both the mIvBack field and the back click listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onBackClick'");
        target.mIvBack = (ImageView) view;
        view.setOnClickListener(new AddAccountActivity$$ViewInjector$1(target));
        target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        // view is reused for each name field: it is stored as an EditText and then treated as a
        // TextView to add the watcher, which works because EditText extends TextView.
        view = finder.findRequiredView(source, R.id.first_name, "field 'mFirstName' and method 'onFirstNameChanged'");
        target.mFirstName = (EditText) view;
        ((TextView) view).addTextChangedListener(new AddAccountActivity$$ViewInjector$2(target));
        view = finder.findRequiredView(source, R.id.last_name, "field 'mLastName' and method 'onLastNameChanged'");
        target.mLastName = (EditText) view;
        ((TextView) view).addTextChangedListener(new AddAccountActivity$$ViewInjector$3(target));
        target.mEmail = (AutoStretchTextView) finder.findRequiredView(source, R.id.email, "field 'mEmail'");
        target.mEtEmail = (EditText) finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
        target.mUserIcon = (ImageView) finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
        target.mAccountName = (TextView) finder.findRequiredView(source, R.id.account_name, "field 'mAccountName'");
        // The container under objects_layout holds the password fields; initData shows or hides it
        // depending on the intent action.
        target.mLaoutPassword = (LinearLayout) finder.findRequiredView(source, R.id.objects_layout, "field 'mLaoutPassword'");
        target.mPassword = (EditText) finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPasswordConfirm = (EditText) finder.findRequiredView(source, R.id.password_confirm, "field 'mPasswordConfirm'");
        // These three views are bound only for their click handlers, so no field keeps them and
        // reset has nothing to clear for them.
        finder.findRequiredView(source, R.id.portrait, "method 'onPortraitClick'").setOnClickListener(new AddAccountActivity$$ViewInjector$4(target));
        finder.findRequiredView(source, R.id.user_icon_container, "method 'onUserIconCLick'").setOnClickListener(new AddAccountActivity$$ViewInjector$5(target));
        finder.findRequiredView(source, R.id.create_account, "method 'onNextClick'").setOnClickListener(new AddAccountActivity$$ViewInjector$6(target));
    }

    /**
     * Only field references are cleared; each listener stays on its view and still holds the
     * activity.
     */
    public static void reset(AddAccountActivity target) {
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
