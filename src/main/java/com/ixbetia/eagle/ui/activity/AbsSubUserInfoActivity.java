/*
 * Profile screen built on AccountInfoActivity. getLayoutId injects syncManager before returning
 * the layout. loadUserInfo adds the email, title and button texts on top of the parent's fields,
 * and validateAndSave checks the form and copies it into the shared user object. syncManager
 * auto-connect is on only between onStart and onStop. The top-bar button and the system back key
 * both end in goBack, which finishes the activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.ActivityModule4;
import unnamed.LoadingDialog2;
import unnamed.LoadingView;
import unnamed.Logger;
import unnamed.SyncManager;
import unnamed.ToastHelper;

public abstract class AbsSubUserInfoActivity extends AccountInfoActivity implements LoadingView {

    /**
     * A separate tag so this class's log lines stand apart from those written under the inherited
     * tag.
     */
    private String tag2 = AbsSubUserInfoActivity.class.getSimpleName();

    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.iv_top_bar_right)
    ImageView iv_top_bar_right;

    @InjectView(R.id.account_email_edittext)
    EditText mEmail;

    /**
     * Hides AccountInfoActivity's mUserIcon; both fields point at the same view, but code in the
     * parent class uses its own field.
     */
    @InjectView(R.id.user_icon)
    ImageView mUserIcon;

    @InjectView(R.id.tv_sync_swings_desc)
    TextView tv_sync_swings_desc;

    @InjectView(R.id.btn_done)
    public Button btn_done;

    /**
     * Null until the component injection in getLayoutId runs, so onStart and onStop depend on
     * getLayoutId having been called first.
     */
    @Inject
    public SyncManager syncManager;

    private LoadingDialog2 loadingDialog;

    @Override
    protected int getLayoutId() {
        // Injection happens as a side effect of choosing the layout, once each time getLayoutId is
        // called.
        ActivityComponent.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .activityModule4(new ActivityModule4(this))
                .build().inject(this);

        return R.layout.activity_subsequent_userinfo;
    }

    @Override
    public void setupViews() {
        super.setupViews();
    }

    @Override
    protected void loadUserInfo() {
        super.loadUserInfo();

        // Runs after super.loadUserInfo, so these texts replace any value the parent chain wrote
        // to the same views.
        mTvTitle.setText(R.string.my_profile_title);

        mEmail.setText(user.getEmail());

        btn_done.setText(R.string.zepp_lab_setting_save);

        tv_sync_swings_desc.setText(R.string.your_account_is_created);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with the disable call in onStop, so auto-connect is active only while the screen
        // is started.
        syncManager.enableAutoConnect();

    }

    @Override
    protected void onStop() {
        super.onStop();

        syncManager.disableAutoConnect();

    }

    /**
     * Overrides the parent's finish so the top-bar button goes through goBack, the same path as
     * onBackClick and the back key.
     */
    @Override
    @OnClick(R.id.iv_top_bar_left)
    public void onTopBackClick() {
        goBack();
    }

    @Override
    public void showLoading2() {
        // The dialog is created once and reused; its message is set only when it is created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
            loadingDialog.setMessage(R.string.sign_up_progressbar_title);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading2() {
        // Does nothing if showLoading2 never ran.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Validate input data and assign values to model object
     *
     * @return boolean value that determinate data are valid or not.
     */
    @CallSuper
    public boolean validateAndSave() {
        // The checks run in order (name, height, age, role), and only the first failure shows a
        // toast before returning false; for example, a blank name with a blank height shows only
        // the name message.
        String firstName = mFirstName.getText().toString().trim();
        String tv_height = mTvHeight.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();

        if (TextUtils.isEmpty(firstName)) {
            ToastHelper.show(context, R.drawable.ic_toast_cancle,
                    getString(R.string.user_info_validate, getString(R.string.zepp_lab_home_name)));
        } else if (TextUtils.isEmpty(tv_height)) {
            ToastHelper.show(context, R.drawable.ic_toast_cancle,
                    getString(R.string.user_info_validate, getString(R.string.zepp_lab_profile_height)));
        } else if (TextUtils.isEmpty(age)) {
            ToastHelper.show(context, R.drawable.ic_toast_cancle, getString(R.string.user_info_validate,
                    getString(R.string.user_info_age)));
        } else if (role == 0) {
            ToastHelper.show(context, R.drawable.ic_toast_cancle, getString(R.string.user_info_validate,
                    getString(R.string.zepp_lab_home_role)));
        } else {
            Logger.d(tag2, "master_user_id= " + user.getMaster_user_id() + " =generated_id= " + user.getGenerated_id());
            // If either id is 0 or below, both are replaced: generated id with the current time in
            // milliseconds, and master id with the logged-in user's id.
            if (user.getMaster_user_id() <= 0 || user.getGenerated_id() <= 0) {
                long generate = System.currentTimeMillis();
                long master_id = UserManager.getInstance().getCurrentUserId();
                user.setGenerated_id(generate);
                user.setMaster_user_id(master_id);
            }

            user.setEmail(mEmail.getText().toString().trim());
            user.setFirst_name(mFirstName.getText().toString().trim());
            user.setLast_name(mLastName.getText().toString().trim());
            user.setHeight(height);
            user.setBirth_year(birthYear);
            user.setGender(gender);
            user.setUser_role(role);
            // primarySport holds a decimal id string from loadUserInfo or the sport picker;
            // parseInt throws NumberFormatException if it holds anything else.
            user.setPrimary_sport(Integer.parseInt(primarySport));
            user.setGrip_position(gripPositionX);
            user.setGrip_position_y(gripPositionY);
            user.setGrip_posture(gripPosture);
            // Any handed value other than 1 is stored as 0.
            if (1 == handed) {
                user.setHanded(1);
            } else {
                user.setHanded(0);
            }

            // synced becomes 1 exactly when the trimmed email just stored is non-empty.
            if (!TextUtils.isEmpty(user.getEmail())) {
                user.setSynced(1);
            } else {
                user.setSynced(0);
            }
            return true;
        }
        return false;
    }

    @Override
    @CallSuper
    public void goBack() {
        // @CallSuper requires overrides to reach this finish call.
        finish();
    }

    /**
     * Bound to the same view id as onTopBackClick; the binder calls both on one tap.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        goBack();
    }

    /**
     * The system back key goes through goBack, so subclass overrides of goBack apply here too.
     */
    @Override
    public void onBackPressed() {
        goBack();
    }

}
