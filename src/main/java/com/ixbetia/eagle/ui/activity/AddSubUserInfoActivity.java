/*
 * Screen for adding a sub-user that reuses the parent's profile form. setupViews creates a blank
 * default User before the form is used, and loadUserInfo turns the form into add mode. The done
 * button runs validateAndSave, which checks the email, lets the parent validate, and hands the
 * user to syncManager.createUser. The outcome arrives in onSaveResult. A failure shows a toast. A
 * success stamps the creation time, saves the user locally and leaves the screen.
 */
package com.ixbetia.eagle.ui.activity;

import android.text.TextUtils;

import butterknife.OnClick;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.util.UserManager;

import unnamed.AnalyticsTracker;
import unnamed.DateFormatter;
import unnamed.EmailValidator;
import unnamed.ToastHelper;

public class AddSubUserInfoActivity extends AbsSubUserInfoActivity {
    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Runs after the parent setup, so newUser exists before any validation or save reads it.
        this.newUser = this.createDefaultUser();
    }

    @Override
    protected void loadUserInfo() {
        super.loadUserInfo();
        // Per Android View constants, 8 is GONE and 0 is VISIBLE. The email becomes editable, the
        // top-bar icon and icon layout are hidden, and the done button is shown.
        this.mEmail.setEnabled(true);
        this.iv_top_bar_right.setVisibility(8);
        this.btn_done.setVisibility(0);
        this.layout_icon.setVisibility(8);
    }

    private User createDefaultUser() {
        User user = new User();
        user.setBirth_year(1987);
        user.setHeight(183.0F);
        user.setGender(0);
        user.setHanded(0);
        user.setGrip_position(7.0F);
        user.setGrip_posture(5.0F);
        user.setGrip_position_y(2.0F);
        user.setPrimary_sport(2);
        user.setUser_role(1);
        // Goals start empty here and are replaced by the default goal in validateAndSave.
        user.setGoals("");
        return user;
    }

    @Override
    public void onUpdateResult(String uri, boolean success) {
    }

    @Override
    public void onSaveResult(String uri, boolean success) {
        if (!success) {
            ToastHelper.show(this, 2130838475, 2131231757);
        } else {
            // The creation time is set only once the server side has reported success.
            this.newUser.setCreated_at(DateFormatter.format(System.currentTimeMillis()));
            this.syncManager.saveUser(this.newUser);
            // 0 is Activity.RESULT_CANCELED, so the caller receives a cancelled result even after
            // a successful save.
            this.setResult(0);
            this.goBack();
        }

    }

    @OnClick({2131624323})
    public void onDoneButtonClick() {
        this.validateAndSave();
    }

    @Override
    public boolean validateAndSave() {
        String email = this.mEmail.getText().toString();
        // An empty email is allowed; a non-empty one must pass EmailValidator. For example, a
        // blank field goes on to the parent checks, while a malformed address goes to the toast
        // branch.
        if (TextUtils.isEmpty(email) || EmailValidator.isValidEmail(email)) {
            if (super.validateAndSave()) {
                // The new sub-user starts unconnected and unconfirmed.
                this.newUser.setConnected(0);
                this.newUser.setConnection_confirmed(0);
                this.newUser.setGoals(GoalsData.getDefaultGoal().toString());
                this.syncManager.createUser(this.newUser);
                AnalyticsTracker.trackAddSubUser(UserManager.getInstance().getCurrentUser(), UserManager.getInstance().getSubUsers());
            }

            // Returns false on every path, even after createUser has been called.
            return false;
        } else {
            ToastHelper.show(this.mContext, 2130838475, this.getString(2131231565));
            return false;
        }
    }
}
