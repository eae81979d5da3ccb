/*
 * Base for a screen that collects the rest of a user's profile and submits it through the injected
 * presenter. fillViews sets the title and bottom line and then calls initSubViews, which each
 * subclass supplies. The goal and club rows open their own screens, and the done button checks the
 * fields in a fixed order before passing the user to presenter.showUser. The presenter's onStart
 * and onStop follow the activity's, and finishView closes the screen.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.util.UserManager;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.BaseballStorage;
import unnamed.DaggerMyAccountComponent;
import unnamed.MessageDialogs;
import unnamed.MyAccountModule;
import unnamed.MyAccountSession;
import unnamed.UserView;

public abstract class CompleteProfileActivity extends BaseAccountActivity implements MyAccountSession {
    /**
     * Request code sent with the goals screen so its result can be told apart from other requests.
     */
    private static final int REQUEST_SWING_GOALS = 1005;

    protected float gripPositionY;
    protected float gripPosition = 10F;
    protected float gripPosture = 3F;

    @InjectView(R.id.view_3D)
    MyRadioView m3DView;

    @InjectView(R.id.view_sport)
    MyRadioView mViewSport;

    @InjectView(R.id.tv_goal_value)
    TextView tv_goal_value;

    @InjectView(R.id.tv_clubs)
    TextView tv_clubs;

    @InjectView(R.id.tv_clubs_value)
    TextView tv_clubs_value;

    @Inject
    public UserView presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {

        // Injection happens here, so presenter is set only once getLayoutId has been called.
        DaggerMyAccountComponent.builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setMyAccountModule(new MyAccountModule(this))
                .build().inject(this);
        return R.layout.activity_complete_profile;
    }




    /**
     * Called from fillViews after the title and bottom line are set, so subclasses can rely on
     * both.
     */
    abstract protected void initSubViews();

    @Override
    protected void fillViews() {
        super.fillViews();
        mTvTitle.setText(getString(R.string.str_common_complete_profile));
        mBottomLine.setVisibility(View.VISIBLE);
        initSubViews();
    }


    @OnClick(R.id.goal_view)
    public void onGoalClick() {
        Intent intent = new Intent(this, SwingGoalsActivity.class);
        intent.setAction("action_swing_goals_register");
        intent.putExtra("request_complete_user", user);
        startActivityForResult(intent, REQUEST_SWING_GOALS);
    }

    @OnClick(R.id.club_view)
    public void onClubsClick() {
        // Uses the user held by UserManager, not this screen's user field.
        ActivityLauncher.openClubs(context, UserManager.getInstance().getCurrentUser());
    }

    @OnClick(R.id.btn_done)
    public void onDoneButtonClick() {
        // Stops at the first failed check and shows a warning naming that field, checking in this
        // order: height text, age text, goals, clubs, role. Height, birth year and gender are
        // written onto the user before the role check, so they are set even when role 0 blocks the
        // submit.
        String height = mTvHeight.getText().toString().trim();
        String age = mTvAge.getText().toString().trim();
        if (TextUtils.isEmpty(height)) {
            MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_height)));
        } else if (TextUtils.isEmpty(age)) {
            MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_age)));
        } else if (TextUtils.isEmpty(user.getGoals())) {
            MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_goals)));
        } else if (DBManager.getInstance().getClubsByUser(user) == null) {
            MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_clubs)));
        } else {
            user.setHeight(this.height);
            user.setBirth_year(birthYear);
            user.setGender(gender);
            if (role == 0) {
                MessageDialogs.showIconToast(context, R.drawable.toast_warning, getString(R.string.str_var_can_not_be_empty, getString(R.string.str_common_role)));
            } else {
                user.setUser_role(role);
                // Any handed value other than HANDED_LEFT is stored as HANDED_RIGHT.
                if (BaseballStorage.BaseballSettings2.HANDED_LEFT == handed) {
                    user.setHanded(BaseballStorage.BaseballSettings2.HANDED_LEFT);
                } else {
                    user.setHanded(BaseballStorage.BaseballSettings2.HANDED_RIGHT);
                }
                user.setReady_to_swing(1);
                presenter.showUser(user);
            }
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog2();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    @Override
    public void finishView() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back key event, so back does nothing on this screen. Repeat events
        // from holding the key, and all other keys, go to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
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


}
