/*
 * Shows one stored user's profile: name, role, avatar or initials, a sync-by-email section and a
 * profile summary, with tiles that lead to goals, history, bats and account screens. onCreate
 * binds the views, builds the dependency component that supplies the presenter, and takes the user
 * id from UserManager. Each onResume runs loadUser, which reads the user from the database, fills
 * the header and attaches listeners, and then refreshUser, which re-reads the row and rebuilds the
 * sync views and profile data. The presenter is started and stopped with the activity, which gives
 * it the ProfileView and SyncView methods such as showLoading, showError and refreshUser.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.UserProfileEntity;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityComponent;
import unnamed.ActivityModule5;
import unnamed.AvatarLoader;
import unnamed.ConfirmDialog;
import unnamed.LoadingDialog2;
import unnamed.Navigator;
import unnamed.ProfileIconProvider;
import unnamed.ProfileTextProvider;
import unnamed.ProfileView;
import unnamed.SyncCallback;
import unnamed.SyncView;
import unnamed.ServerApi;
import unnamed.ToastHelper;
import unnamed.UserProfilePresenter;

public class SubUserProfileActivity extends BaseActivity implements ProfileView, SyncView {

    /**
     * Stays -1 when there is no current user, so loadUser then takes its goBack branch on every
     * resume.
     */
    private long userId = -1L;
    /**
     * Nothing shown here assigns it, so it stays empty; refreshUser writes it to the user, the
     * local store and the server only when it is non-empty.
     */
    private String goals = "";
    /**
     * Package-visible so the switch and send-button listeners can read the email and hand the user
     * to the presenter; refreshUser swaps it for a fresh database copy.
     */
    User user;
    private UserProfileEntity profileEntity;
    /**
     * Filled by the component built in onCreate, so any use before that step would find null.
     */
    @Inject
    public UserProfilePresenter profilePresenter;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog2 loadingDialog;
    /**
     * Starts at 0, so the first empty-feed check always passes, because any current time is far
     * more than 30000 ms past zero.
     */
    private long lastFeedsRequestTime;
    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;
    @InjectView(R.id.iv_top_bar_right_tv)
    public TextView iv_top_bar_right_tv;
    @InjectView(R.id.player_switch_sync_email)
    public EditText player_switch_sync_email;
    @InjectView(R.id.player_switch_sync_swing)
    public ShSwitchView player_switch_sync_swing;
    @InjectView(R.id.player_sync_info)
    public ImageView player_sync_info;
    @InjectView(R.id.player_sync_tv)
    public TextView player_sync_tv;
    @InjectView(R.id.profile_info_01_iv)
    ImageView profile_info_01_iv;
    @InjectView(R.id.profile_info_01_tv)
    TextView profile_info_01_tv;
    @InjectView(R.id.profile_info_03_iv)
    ImageView profile_info_03_iv;
    @InjectView(R.id.profile_info_03_tv)
    FontTextView profile_info_03_tv;
    @InjectView(R.id.sub_user_profile_avatar)
    CircleImageView sub_user_profile_avatar;
    @InjectView(R.id.sub_user_profile_img_tv)
    TextView sub_user_profile_img_tv;
    /**
     * Bound to the sync_email_editText id even though the field has a different name.
     */
    @InjectView(R.id.sync_email_editText)
    public EditText sub_user_sync_email_editText;
    @InjectView(R.id.sync_email_send_btn)
    public TextView sub_user_sync_email_send_btn;
    @InjectView(R.id.sub_user_sync_email_view)
    public LinearLayout sub_user_sync_email_view;
    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;
    @InjectView(R.id.tv_user_name)
    public TextView tv_user_name;
    @InjectView(R.id.tv_user_role)
    public TextView tv_user_role;
    @InjectView(R.id.user_profile_info_view)
    UserProfileInfoView user_profile_info_view;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout has to be set before ButterKnife.inject, because injection looks every view
        // up in it and throws on a missing one.
        setContentView(2130968679);
        ButterKnife.inject(this);
        // Dependency injection runs after the views are bound and supplies profilePresenter,
        // through a module that is given this activity.
        ActivityComponent.builder()
                .appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .activityModule5(new ActivityModule5(this))
                .build()
                .inject(this);
        // Only the id is kept here; loadUser reads the row itself again on each resume.
        if (UserManager.getInstance().getCurrentUser() != null) {
            userId = UserManager.getInstance().getCurrentUser().getId();
        } else {
            // userId is left at -1 here, so if the activity still reaches onResume, loadUser takes
            // its goBack branch as well.
            goBack();
        }
    }

    public void loadUser() {
        // A test of > 0 treats both the -1 default and an id of zero as having no user.
        if (userId > 0L) {
            // The row may be absent; the screen is then left.
            user = DBManager.getInstance().getUserById(userId);
            if (user == null) {
                goBack();
                return;
            }
            // The first three resources are fixed, while the third info row takes its icon and its
            // upper-cased text from the two providers.
            iv_top_bar_left.setImageResource(2130837844);
            profile_info_01_iv.setImageResource(2130838375);
            profile_info_01_tv.setText(2131231551);
            profile_info_03_iv.setImageResource(ProfileIconProvider.getIconRes());
            profile_info_03_tv.setText(ProfileTextProvider.getText().toUpperCase());
            String role;
            // Roles 1 to 4 each pick a string; role 1 and any other value, for example 0 or 5,
            // share the same string.
            switch (user.getUser_role()) {
                case 1:
                    role = getString(2131231624);
                    break;
                case 2:
                    role = getString(2131231448);
                    break;
                case 3:
                    role = getString(2131231564);
                    break;
                case 4:
                    role = getString(2131231615);
                    break;
                default:
                    role = getString(2131231624);
                    break;
            }
            tv_user_role.setText(role);
            String first_name = user.getFirst_name();
            String last_name = user.getLast_name();
            // An empty or null last name leaves only the first name, with no trailing space;
            // otherwise both parts are joined by one space, for example Anna and Lee give Anna
            // Lee.
            if (TextUtils.isEmpty(last_name)) {
                tv_top_bar_title.setText(first_name);
                tv_user_name.setText(first_name);
            } else {
                tv_top_bar_title.setText(first_name + " " + last_name);
                tv_user_name.setText(first_name + " " + last_name);
            }
            // getAvatar only decides which view is visible; loadAvatar then fills the circular
            // image.
            if (AvatarLoader.getInstance().getAvatar(user) != null) {
                sub_user_profile_img_tv.setVisibility(View.GONE);
                sub_user_profile_avatar.setVisibility(View.VISIBLE);
                AvatarLoader.getInstance().loadAvatar(this, user, sub_user_profile_avatar);
            } else {
                // No avatar: show the user's initials instead.
                sub_user_profile_avatar.setVisibility(View.GONE);
                String initials = "";
                // Each name part is checked on its own, so a missing part adds nothing: Anna Lee
                // gives AL, Anna with no last name gives A, and when both are empty the label is
                // empty.
                if (!TextUtils.isEmpty(first_name)) {
                    initials = "" + String.valueOf(first_name.toUpperCase().charAt(0));
                }
                String fullInitials = !TextUtils.isEmpty(last_name)
                        ? initials + String.valueOf(last_name.toUpperCase().charAt(0)) : initials;
                sub_user_profile_img_tv.setText(fullInitials);
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Stored feeds are looked up by the current user's id from UserManager, while the
            // request below uses the loaded user's generated id.
            List<ActionFeeds> list = DBManager.getInstance().getActionFeeds(UserManager.getInstance().getCurrentUserId(), 4);
            // Request the feeds when none are stored, at most once every 30 seconds.
            if ((list == null || list.size() <= 0) && currentTimeMillis - lastFeedsRequestTime > 30000L) {
                profilePresenter.loadActionFeeds(user.getGenerated_id());
                // Example: a request at 100000 ms blocks the next one until the time passes 130000
                // ms, because the difference must be greater than 30000, and equal is not enough.
                lastFeedsRequestTime = currentTimeMillis;
            }
            // Listeners are attached only after user is loaded, since both of them read it.
            setListeners();
        } else {
            goBack();
        }
    }

    public void setListeners() {
        // This runs on every successful loadUser, so each resume creates new listener objects;
        // setOnClickListener replaces the earlier one on the send button.
        player_switch_sync_swing.setOnSwitchStateChangeListener(new SubUserProfileActivity$1(this));
        sub_user_sync_email_send_btn.setOnClickListener(new SubUserProfileActivity$2(this));
    }

    /**
     * "input_method" is the value of Context.INPUT_METHOD_SERVICE; the method is package-private
     * so the listener classes in this package can call it.
     */
    final void hideKeyboard() {
        ((InputMethodManager) getSystemService("input_method"))
                .hideSoftInputFromWindow(sub_user_sync_email_editText.getWindowToken(), 0);
    }

    final void showKeyboard() {
        ((InputMethodManager) getSystemService("input_method")).showSoftInput(sub_user_sync_email_editText, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // loadUser has to run first, because refreshUser does nothing while user is null and
        // loadUser is what sets it.
        loadUser();
        refreshUser();
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
            loadingDialog.setMessage(2131231738);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run, since the dialog only exists after that.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void refreshUser() {
        // Pending goals are written before the re-read so the fresh copy includes them; the sync
        // views and profile data are then rebuilt from that copy.
        if (user != null) {
            if (!TextUtils.isEmpty(goals)) {
                user.setGoals(goals);
                DBManager.getInstance().updateUser(user);
                // With a null callback the result of the server update is not observed here.
                ServerApi.getInstance().updateUser(user, (SyncCallback) null);
            }
            user = DBManager.getInstance().getUserById(user.getId());
            updateSyncState();
            loadProfileEntity();
        }
    }

    @Override
    public void showError(String message) {
        ToastHelper.show(this, 2130838475, message);
    }

    private void updateSyncState() {
        // Both email views get the stored email and the edit panel is collapsed, so each refresh
        // drops any text that was typed but not sent.
        player_switch_sync_email.setText(user.getEmail());
        sub_user_sync_email_editText.setText(user.getEmail());
        if (user.getSynced() == 1) {
            player_switch_sync_swing.setOn(true);
        } else {
            player_switch_sync_swing.setOn(false);
        }
        sub_user_sync_email_view.setVisibility(View.GONE);

        // Show the sync state text and the matching views.
        if (user.getConnected() == 0 && user.getSynced() == 0) {
            // Not connected and not synced: only the switch is shown, so syncing can be turned on.
            player_sync_tv.setText(getResources().getString(2131231610));
            player_sync_info.setVisibility(View.GONE);
            player_switch_sync_email.setVisibility(View.GONE);
            player_switch_sync_swing.setVisibility(View.VISIBLE);
        } else if (user.getConnected() == 0 && user.getSynced() == 1) {
            // Synced but not connected is the pending state, and its text depends on whether
            // connection_confirmed is 0.
            if (user.getConnection_confirmed() == 0) {
                player_sync_tv.setText(getResources().getString(2131231619));
            } else {
                player_sync_tv.setText(2131231455);
            }
            player_sync_info.setVisibility(View.VISIBLE);
            player_switch_sync_email.setVisibility(View.VISIBLE);
            player_switch_sync_swing.setVisibility(View.GONE);
        } else if (user.getConnected() == 1) {
            // Connected 1 shows the synced email without the info icon, whatever the synced flag
            // is.
            player_sync_tv.setText(getResources().getString(2131231698));
            player_sync_info.setVisibility(View.GONE);
            player_switch_sync_email.setVisibility(View.VISIBLE);
            player_switch_sync_swing.setVisibility(View.GONE);
        } else if (user.getConnected() == 2) {
            // Connected 2 also shows the info icon; any connected value not handled here leaves
            // the text and visibilities as they were.
            player_sync_tv.setText(getResources().getString(2131231560));
            player_sync_info.setVisibility(View.VISIBLE);
            player_switch_sync_email.setVisibility(View.VISIBLE);
            player_switch_sync_swing.setVisibility(View.GONE);
        }
    }

    private void loadProfileEntity() {
        // The presenter returns the entity directly for the generated id, and it is shown at once.
        profileEntity = profilePresenter.getProfileEntity(user.getGenerated_id());
        user_profile_info_view.setData(profileEntity, 2);
    }


    @OnClick(R.id.profile_goals_widget)
    public void OnGoalsClick() {
        // The intent carries a fixed action and the local user id under the request_user extra.
        Intent intent = new Intent(this, SwingGoalsActivity.class);
        intent.setAction("action_swing_goals_subuser");
        intent.putExtra("request_user", user.getId());
        startActivity(intent);
    }

    @OnClick(R.id.profile_history_widget)
    public void OnHistoryClick() {
        Navigator.openHistory(this, -1, user);
    }

    @OnClick(R.id.profile_bats_widget)
    public void OnBatsClick() {
        Navigator.openBats(this, user);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void OnBack() {
        // close is shared by the back arrow, the system back key and an OK result from a started
        // screen.
        close();
    }

    @OnClick(R.id.btnStandards)
    public void OnAccountClickClick() {
        // Passes the avatar view as well as the user's id, unboxed to a long.
        Navigator.openUserAccount(this, sub_user_profile_avatar, user.getId().longValue());
    }

    @OnClick(R.id.player_sync_info)
    public void OnSyncInfoClick() {
        showSyncInfoDialog();
    }

    @OnClick(R.id.iv_top_bar_right_tv)
    public void OnAccountClick() {
        Navigator.openAccount(this);
    }

    public void showSyncInfoDialog() {
        // Title and message stay empty for states not handled below, such as connected 1 or not
        // synced, and the dialog is still shown.
        String title = "";
        String message = "";
        if (user.getConnected() == 2) {
            title = getString(2131231687);
            message = getString(2131231244);
        } else if (user.getConnected() == 0 && user.getSynced() == 1) {
            if (user.getConnection_confirmed() == 0) {
                title = getString(2131231688);
                // This message takes the user's email as its format argument.
                message = getString(2131230906, user.getEmail());
            } else {
                title = getString(2131231685);
                message = getString(2131231238);
            }
        }
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(title);
        dialog.setMessage((CharSequence) message);
        // The confirmed pending state only informs; the others offer an action.
        if (user.getConnected() != 0 || user.getSynced() != 1 || user.getConnection_confirmed() != 1) {
            // Example: connected 0, synced 1 and confirmed 0 fails the confirmed test, so the
            // button appears and a confirm resends the email through onConfirm.
            dialog.setPositiveButtonText(getString(2131231414));
            dialog.setOnConfirmListener(this);
        }
        dialog.show();
    }

    @Override
    public void onConfirm() {
        // Called through the dialog's positive button, which showSyncInfoDialog attaches only for
        // states that offer an action.
        profilePresenter.resendSyncEmail(user.getGenerated_id());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter starts after the activity's own onStart, and onStop stops it, so it tracks
        // the activity's visible lifetime.
        profilePresenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        profilePresenter.onStop();
    }

    public void close() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the back key goes through close just as the top-bar
        // arrow does.
        close();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK, so any started screen that returns OK closes this one,
        // whatever the request code.
        if (resultCode == -1) {
            close();
        }
    }

}
