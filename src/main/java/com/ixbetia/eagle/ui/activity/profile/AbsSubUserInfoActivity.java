/*
 * Abstract activity for editing a player sub-account, adding an email field, a save button and an
 * injected presenter to the shared account form. getLayoutId builds the Dagger component and
 * injects the presenter before it returns the layout, and onStart and onStop then forward to that
 * presenter. collectUserInfo checks the form fields in a fixed order. When all are filled, it
 * copies the form values and the values held by the parent class into user, assigns ids when they
 * are missing, and sets the synced flag by whether an email is present. The back arrow,
 * onBackPressed and the two click handlers all lead to goBack.
 */
package com.ixbetia.eagle.ui.activity.profile;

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

import unnamed.BaseballStorage;
import unnamed.DaggerSubUserInfoComponent;
import unnamed.FollowerView;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.SubUserInfoContext;
import unnamed.SubUserInfoModule;

public abstract class AbsSubUserInfoActivity extends AccountInfoActivity implements SubUserInfoContext {

    @Inject
    public FollowerView presenter;

    @InjectView(R.id.tv_email) EditText mEmail;
    @InjectView(R.id.btn_done) public Button btn_done;
    @InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
    @InjectView(R.id.iv_top_bar_right) ImageView iv_top_bar_right;
    @InjectView(R.id.civ_user_icon)
    ImageView mUserIcon;
    @InjectView(R.id.tv_sync_swings_desc)
    TextView tv_sync_swings_desc;

    private String tag = AbsSubUserInfoActivity.class.getSimpleName();
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        // This call is the only place that assigns presenter, so presenter.onStart in onStart
        // depends on getLayoutId having run first.
        DaggerSubUserInfoComponent.builder().setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setSubUserInfoModule(new SubUserInfoModule(this)).build().inject(this);
        return R.layout.activity_subuserinfo;
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        mTvTitle.setText(R.string.str_common_header_playeraccount);
        mEmail.setText(user.getEmail());
        btn_done.setText(R.string.s_save);
        tv_sync_swings_desc.setText(R.string.s_enter_this_player);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    @OnClick(R.id.iv_top_bar_left)
    public void onTopBackClick() {
        goBack();
    }


    @Override
    public void showLoadingDialog() {
        // The dialog is built once, on the first request, and reused on every later show.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage(R.string.str_common_waiting);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        // Calling this before any showLoadingDialog does nothing, because no dialog exists yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Checks run in order: first name, height, age, then role, where 0 counts as unset. Only the
     * first missing value shows a toast and the method returns false. The final branch is the only
     * one that sets check to true and writes to user. Overrides must call this method.
     */
    @CallSuper
    public boolean collectUserInfo() {
        String firstName = mFirstName.getText().toString().trim();
        String height = mTvHeight.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();
        boolean check = false;
        if (TextUtils.isEmpty(firstName)) {
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_firstname)));
        } else if (TextUtils.isEmpty(height)) {
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_height)));
        } else if (TextUtils.isEmpty(age)) {
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_age)));
        } else if (role == 0) {
            MessageDialogs.showToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty,getString(R.string.str_common_role)));
        } else {
            check = true;
            Logger2.debug(tag, "master_user_id= " + user.getMaster_user_id() + " =generated_id= " + user.getGenerated_id());
            // If either id is zero or negative, both are replaced. For example, master id 0 with
            // generated id 5 still gets a new generated id from the current time in milliseconds,
            // and the master id comes from UserManager.
            if (user.getMaster_user_id() <= 0 || user.getGenerated_id() <= 0) {
                long uuid = System.currentTimeMillis();
                long master = UserManager.getInstance().getMasterUserId();
                user.setGenerated_id(uuid);
                user.setMaster_user_id(master);
            }
            user.setEmail(mEmail.getText().toString().trim());
            user.setFirst_name(mFirstName.getText().toString().trim());
            user.setLast_name(mLastName.getText().toString().trim());

            user.setHeight(super.height);
            user.setBirth_year(super.birthYear);
            user.setGender(super.gender);
            user.setUser_role(super.role);
            user.setPrimary_sport(Integer.parseInt(super.primarySportId));
            user.setGrip_position(super.gripPosition);
            user.setGrip_position_y(super.gripPositionY);
            user.setGrip_posture(super.gripPosture);
            // Only HANDED_LEFT is kept as left; any other handed value is stored as right.
            if (BaseballStorage.BaseballSettings2.HANDED_LEFT == super.handed) {
                user.setHanded(BaseballStorage.BaseballSettings2.HANDED_LEFT);
            } else {
                user.setHanded(BaseballStorage.BaseballSettings2.HANDED_RIGHT);
            }

            // The synced flag is 1 only when the trimmed email text is non-empty. An empty or
            // blank field gives 0.
            if (!TextUtils.isEmpty(user.getEmail())) {
                user.setSynced(1);
            } else {
                user.setSynced(0);
            }
        }
        return check;
    }

    @Override
    @CallSuper
    public void goBack() {
        // Overrides are marked @CallSuper, so they must still reach this finish.
        finish();
    }

    /**
     * This handler and onTopBackClick are bound to the same id, so one tap runs both of them.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        goBack();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
