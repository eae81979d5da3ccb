/*
 * Account screen for the signed-in user. Its UserView is injected through a Dagger component
 * inside getLayoutId, so accountManager is set once the base class asks for the layout. It shows
 * the title and email, opens the change-password screen, and confirms logout before calling
 * accountManager.refresh and finishing. Leaving by the top back arrow or the system back key runs
 * validateAndSave. Only when that passes are the edits pushed through accountManager.showUser, a
 * background avatar save started, and the activity finished. Otherwise a warning toast shows and
 * the screen stays open.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity;
import com.ixbetia.eagle.ui.widget.UserBasicInfoView;
import com.ixbetia.eagle.util.HistorySortType;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BaseballStorage;
import unnamed.MyAccountSession;
import unnamed.AnalyticsConfig;
import unnamed.ConfirmDialog2;
import unnamed.CoachManager;
import unnamed.DaggerMyAccountComponent;
import unnamed.MessageDialogs;
import unnamed.MyAccountModule;
import unnamed.UserAvatarPicker;
import unnamed.UserView;

public class MyAccountActivity extends AccountInfoActivity implements MyAccountSession {
    /**
     * Filled by the Dagger component in getLayoutId. It receives the edited user on save and is
     * refreshed on logout.
     */
    @Inject
    public UserView accountManager;
    @InjectView(R.id.tv_email)
    TextView mTvEmail;
    @InjectView(R.id.layout_userbasic)
    UserBasicInfoView mLayoutUserbasic;

    @Override
    protected int getLayoutId() {
        // The component is built from the object returned by the application's getBthHelper and a
        // module that holds this activity. It injects accountManager as a side effect of the
        // layout lookup.
        DaggerMyAccountComponent.builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setMyAccountModule(new MyAccountModule(this)).build().inject(this);
        return R.layout.activity_myaccount;
    }

    @Override
    public void initData() {
        super.initData();
        // Replaces whatever the base class loaded with the signed-in account from UserManager (not
        // the player in use), so edits apply to that object.
        user = UserManager.getInstance().getMainUser();
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        mTvTitle.setText(R.string.str_common_myaccount);
        // Relies on initData having already replaced user with the main user.
        mTvEmail.setText(user.getEmail());
    }

    @OnClick(R.id.btn_changePassword)
    public void onChangePasswordClick() {
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        startActivity(intent);
        // The password screen slides in from the bottom while this one fades out.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
    }

    @OnClick(R.id.btn_logout)
    public void onLogoutClick() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(R.string.str_common_logout);
        dialog.setPrimaryStyle();
        dialog.setMessage(R.string.str_my_account_signout_message);
        dialog.setPositiveText(R.string.str_common_logout);
        dialog.setNegativeText(R.string.s_cancel);
        // Overrides the dialog's message size with 15 density-independent pixels.
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        dialog.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared sort type to BY_DAY, then dismisses the dialog before
                // logoutAndExit finishes the activity.
                AnalyticsConfig.sortType = HistorySortType.BY_DAY;
                dialog.dismiss();
                logoutAndExit();
            }
        });
        dialog.show();

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finishView() {

    }

    /**
     * Starts the refresh and finishes at once. Nothing here waits for a result from
     * accountManager.
     */
    private void logoutAndExit() {
        accountManager.refresh();

        finish();

    }

    /**
     * Checks the first name, then the last name, then the role, and stops at the first failure
     * with one toast. Names, height, birth year, gender and sport are written into user before the
     * role check, so a false return for an unset role still leaves those edits on the object.
     */
    private boolean validateAndSave() {
        boolean valid = true;

        mTvHeight.getText().toString().trim();
        mTvAge.getText().toString().trim();
        String first = mFirstName.getText().toString();
        String last = mLastName.getText().toString();

        // TextUtils.isEmpty is true only for null or length zero. The names are not trimmed, so a
        // name of only spaces passes.
        if (TextUtils.isEmpty(first)) {
            valid = false;
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(
                    R.string.str_var_can_not_be_empty, getString(R.string.str_common_firstname)));
        } else if (TextUtils.isEmpty(last)) {
            valid = false;
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(
                    R.string.str_var_can_not_be_empty, getString(R.string.str_common_lastname)));
        } else {


            user.setFirst_name(first);
            user.setLast_name(last);
            user.setHeight(height);
            user.setBirth_year(birthYear);
            user.setGender(gender);
            mLayoutUserbasic.setPrimarySportFromText(primarySportId, user);

            // A role of 0 counts as unset.
            if (role == 0) {
                valid = false;
                MessageDialogs.showToast(context, R.drawable.toast_warning, getString(
                        R.string.str_var_can_not_be_empty, getString(R.string.str_common_position)));
            } else {
                user.setUser_role(role);
                // Any handed value other than HANDED_LEFT, including an unset one, is stored as
                // HANDED_RIGHT.
                if (BaseballStorage.BaseballSettings2.HANDED_LEFT == handed) {
                    user.setHanded(BaseballStorage.BaseballSettings2.HANDED_LEFT);
                } else {
                    user.setHanded(BaseballStorage.BaseballSettings2.HANDED_RIGHT);
                }

                // 更新用户数据
                accountManager.showUser(user);
                // 运动类型有变化时，清空并重新请求课程数据
                if (!primarySportText.equals(primarySportId)) {
                    // The cache is cleared before the four fetches, so data for the old sport is
                    // not mixed with the new.
                    CoachManager.getInstance().clear();
                    CoachManager.getInstance().getPlans();
                    CoachManager.getInstance().getFocuses();
                    CoachManager.getInstance().getMetricSummaries();
                    CoachManager.getInstance().getNonSensorTests();
                }
            }
        }
        return valid;
    }

    /**
     * Finishes only when validation passes. The avatar work is scheduled on an io thread and the
     * activity finishes right after subscribing, without waiting. The subscriber's callbacks are
     * empty, so completion or an error has no effect on the screen.
     */
    private void saveAccountInfo() {
        if (validateAndSave()) {

            Observable.create(new Observable.OnSubscribe<Object>() {
                @Override
                public void call(Subscriber<? super Object> subscriber) {
                    saveInBackground(subscriber);
                }

                public void saveInBackground(Subscriber<? super Object> subscriber) {
                    // Runs only when a custom icon was picked. The picked image is decoded to a
                    // sampled bitmap and saved against user.
                    if (hasCustomIcon()) {
                        UserAvatarPicker.getInstance().saveUserAvatar(
                                UserAvatarPicker.getInstance().decodeSampledBitmap(getIconUri()), user);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Object>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Object o) {

                        }
                    });
            finish();
        }
    }

    /**
     * The top arrow and the system back key share one path.
     */
    @Override
    @OnClick(R.id.iv_top_bar_left)
    public void onTopBackClick() {
        saveAccountInfo();
    }

    /**
     * super is not called, so back never closes the screen on its own. When validation fails, the
     * user stays here.
     */
    @Override
    public void onBackPressed() {
        saveAccountInfo();
    }


}
