/*
 * Screen for adding a new sub-user. It seeds a User with default values, makes the email field
 * editable and replaces the top-bar action with a done button. On done it validates the form and
 * submits it through the presenter. The add result arrives later in onSubUserAdded, which either
 * warns about the network or stamps the creation time, passes the user to presenter.followUser and
 * closes with RESULT_OK.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.GoalsData;
import com.ixbetia.eagle.util.UserManager;

import unnamed.BaseballStorage;
import unnamed.BitmapEncoder;
import unnamed.DateUtils;
import unnamed.MessageDialogs;
import unnamed.MixpanelTracker;

public class AddSubUserInfoActivity extends AbsSubUserInfoActivity {

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void initData() {
        super.initData();
        // super.initData runs first, then these defaults replace whatever user it left, before the
        // views are filled.
        user = createDefaultUser();
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        // Email is enabled because collectUserInfo below reads and checks it.
        mEmail.setEnabled(true);
        iv_top_bar_right.setVisibility(View.GONE);
        btn_done.setVisibility(View.VISIBLE);
        layout_icon.setVisibility(View.GONE);
    }

    private User createDefaultUser() {
        User user = new User();
        user.setBirth_year(1987);
        user.setHeight(183);
        user.setGender(BaseballStorage.BaseballSettings2.GENDER_MALE);
        user.setHanded(BaseballStorage.BaseballSettings2.HANDED_RIGHT);
        user.setGrip_position(BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION);
        user.setGrip_posture(BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSTURE);
        user.setGrip_position_y(BaseballStorage.BaseballSettings2.DEFAULT_GRIP_POSITION_Y);
        user.setPrimary_sport(2);
        user.setUser_role(1);
        user.setGoals("");
        return user;
    }

    @Override
    public void onSubUserDeleted(String requestId, boolean fullSync) {
    }

    @Override
    public void onSubUserAdded(String requestId, boolean successful) {
        if (!successful) {
            MessageDialogs.showIconTextToast(this, R.drawable.toast_warning, R.string.str_error_network_conn);
        } else {
            // The creation time is set only on success, as the current time formatted by
            // DateUtils.formatIsoDateTime.
            user.setCreated_at(DateUtils.formatIsoDateTime(System.currentTimeMillis()));
            presenter.followUser(user);
            setResult(RESULT_OK);
            goBack();
        }
    }

    @OnClick(R.id.btn_done)
    public void onDoneButtonClick() {
        collectUserInfo();
    }

    @Override
    public boolean collectUserInfo() {
        String email = mEmail.getText().toString();
        // An empty email is accepted. A non-empty one must pass isValidEmail, otherwise a warning
        // toast is shown and nothing is submitted.
        if (!TextUtils.isEmpty(email) && !BitmapEncoder.isValidEmail(email)) {
            MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_common_invalid_email));
        } else {
            // The extra fields are set only when the parent collection succeeds. Connection flags
            // start at 0 and goals get the default goal's string form before the user goes to
            // presenter.unfollowUser and the addition is tracked.
            if (super.collectUserInfo()) {
                user.setConnected(0);
                user.setConnection_confirmed(0);
                user.setGoals(GoalsData.getDefaultGoal().toString());

                presenter.unfollowUser(user);

                MixpanelTracker.trackPlayerAdded(UserManager.getInstance().getCurrentUser(), UserManager.getInstance().getSubUser());
            }
        }
        // false is returned on every path, whatever was submitted.
        return false;
    }

}
