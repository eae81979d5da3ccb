/*
 * Account screen that shows the signed-in user's email and profile fields, lets them change
 * password or log out, and saves profile edits when leaving. Dependencies are injected inside
 * getLayoutId, the user comes from UserManager in setupViews, and loadUserInfo fills the title and
 * email. Both the top back control and the system back key run saveAndExit, which validates the
 * fields, writes them to the user and the presenter, clears plan caches if the primary sport
 * changed, starts an avatar upload off the main thread, and finishes; a failed check shows a toast
 * and keeps the screen open.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.widget.UserBasicInfoView;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AccountView;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityModule3;
import unnamed.ConfirmDialog2;
import unnamed.PlanManager;
import unnamed.ProfilePresenter;
import unnamed.ToastHelper;

public class MyAccountActivity extends AccountInfoActivity implements AccountView
{
    @InjectView(R.id.tv_email)
    TextView mTvEmail;

    @InjectView(R.id.layout_user_info)
    UserBasicInfoView mLayoutUserbasic;

    /**
     * Presenter used for user updates and logout; it stays null until the injection in getLayoutId
     * has run.
     */
    @Inject
    public ProfilePresenter userInfoRepository;

    @Override
    protected int getLayoutId()
    {
        // Dagger injection is done inside this layout-id hook, so userInfoRepository is set only
        // once the base class has asked for the layout.
        ActivityComponentBuilder.builder()
                .appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule3(this))
                .build()
                .inject(this);

        return 2130968657;
    }

    @Override
    public void setupViews()
    {
        super.setupViews();
        // Replaces the inherited user with the current one from UserManager after the parent setup
        // has run; loadUserInfo and saveUserInfo both read this field.
        user = UserManager.getInstance().getCurrentUser();
    }

    @Override
    protected void loadUserInfo()
    {
        super.loadUserInfo();
        mTvTitle.setText(2131231600);
        // Dereferences user, so user must already be non-null when this runs.
        mTvEmail.setText(user.getEmail());
    }

    /**
     * Left empty: load results, load errors and refresh requests from the presenter cause no
     * change on this screen.
     */
    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataError() {

    }

    @Override
    public void onRefresh() {

    }

    @OnClick(R.id.rl_account_pwd)
    public void onChangePasswordClick()
    {
        // Opens the password screen with a custom transition; this screen is not finished, so it
        // is still there when the user comes back.
        startActivity(new Intent(this, ChangePasswordActivity.class));
        this.overridePendingTransition(2131034143,
                2131034129);
    }

    @OnClick(R.id.rl_logout)
    public void onLogoutClick()
    {
        // The title and the positive button share one string; the negative handler only dismisses,
        // while the positive handler resets history sorting and calls logout.
        final ConfirmDialog2 dialog = new ConfirmDialog2(MyAccountActivity.this);
        dialog.setTitle(2131231589);
        dialog.showTitle();
        dialog.setMessage(2131231820);
        dialog.setPositiveText(2131231589);
        dialog.setNegativeText(2131230927);
        // Sets the message size to 15 scaled pixels, overriding whatever size the dialog applies
        // by default.
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        dialog.setNegativeListener(new MyAccountActivity$1(this, dialog));
        dialog.setPositiveListener(new MyAccountActivity$2(this, dialog));
        dialog.show();
    }

    /**
     * Called from the positive handler MyAccountActivity$2: it asks the presenter to log out, then
     * closes this screen.
     */
    final void logout()
    {
        userInfoRepository.logout();

        finish();
    }

    /**
     * Returns false with an error toast when the first name, last name or role is missing. The
     * name checks run before any write, but a role of 0 is caught only after names, height, birth
     * year, gender and sport are already set on user, though still before updateUser is called.
     */
    private boolean saveUserInfo()
    {
        mTvHeight.getText().toString().trim();
        mTvAge.getText().toString().trim();
        String firstName = mFirstName.getText().toString();
        String lastName = mLastName.getText().toString();

        // getText().toString() is never null here, so this tests only for zero length; a name of
        // only spaces is not empty and is accepted.
        if (TextUtils.isEmpty(firstName))
        {
            // Each error toast fills one format string with the label of the missing field.
            ToastHelper.show(context, 2130838475,
                    getString(2131231957,
                            getString(2131231502)));
            return false;
        }
        else if (TextUtils.isEmpty(lastName))
        {
            ToastHelper.show(context, 2130838475,
                    getString(2131231957,
                            getString(2131231573)));
            return false;
        }

        user.setFirst_name(firstName);
        user.setLast_name(lastName);
        user.setHeight(height);
        user.setBirth_year(birthYear);
        user.setGender(gender);

        mLayoutUserbasic.applySport(primarySport, user);

        // A role of 0 is rejected here, after the earlier fields are written into user but before
        // anything is sent to the presenter.
        if (role == 0)
        {

            ToastHelper.show(context, 2130838475,
                    getString(2131231957,
                            getString(2131231627)));
            return false;
        }

        user.setUser_role(role);

        // Any value other than 1 is stored as 0; for example, 2 or -1 both become 0.
        if (1 == handed)
        {
            user.setHanded(1);
        }
        else
        {
            user.setHanded(0);
        }

        // The updated user goes to the presenter before any plan cache is touched.
        userInfoRepository.updateUser(user);

        // a changed primary sport invalidates the cached plan data
        if (!primarySportText.equals(primarySport))
        {
            // All four caches are cleared before reloadData, so the reload starts from empty
            // caches rather than data for the old sport.
            PlanManager.getInstance().clearPlanCache();
            PlanManager.getInstance().clearFocusCache();
            PlanManager.getInstance().clearCategoryCache();
            PlanManager.getInstance().clearProgressCache();
            PlanManager.getInstance().reloadData();
        }
        return true;
    }

    /**
     * Finishes only when saveUserInfo succeeds; on failure the screen stays open showing the
     * toast. The avatar upload is subscribed before finish and runs on the IO scheduler, with
     * results observed on the main thread.
     */
    private void saveAndExit()
    {
        if (saveUserInfo())
        {
            Observable.create(new MyAccountActivity$4(this)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MyAccountActivity$3(this));

            finish();
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    @Override
    public void onTopBackClick()
    {
        saveAndExit();
    }

    /**
     * System back goes through the same save path as the top back control, and the parent's back
     * handling is not called, so a failed check blocks leaving.
     */
    @Override
    public void onBackPressed() {
        saveAndExit();
    }
}
