/*
 * Base for history screens. It holds the shared header views, the current user and the id shown,
 * and a static initialType, and it fills the header from a user. When a returned result carries a
 * different user, it reloads the header and asks the subclass to refresh through the abstract
 * hooks refreshAllFragments and refreshCurrentFragment. It also maps the shared
 * AnalyticsConfig.sortType to the header's sort icon.
 */
package com.ixbetia.eagle.ui.activity.history;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.Serializable;

import unnamed.ActivityLauncher;
import unnamed.AnalyticsConfig;
import unnamed.FileHelper;
import unnamed.Logger2;
import unnamed.MessageDialogs;

public abstract class HistoryBaseActivity extends BaseActivity {

    @InjectView(R.id.civ_user_pic)
    CircleImageView mCivUserPic;

    @InjectView(R.id.ftv_user_name)
    FontTextView mFtvUserName;

    @InjectView(R.id.iv_left_button)
    ImageView mIvLeftButton;

    @InjectView(R.id.ftv_delete)
    FontTextView mFtvDelete;

    @InjectView(R.id.ll_right_container)
    LinearLayout ll_right_container;

    @InjectView(R.id.iv_right_menu)
    ImageView iv_right_menu;

    @InjectView(R.id.bottom_line)
    View bottom_line;

    @InjectView(R.id.iv_arrow_down)
    ImageView iv_arraw_down;

    public int requestCode = 102;

    public User user;

    /**
     * Id of the user last shown in the header; onActivityResult compares a returned user against
     * it to detect a switch.
     */
    public long userId;

    /**
     * A null user leaves the header unchanged. The picture is loaded by the user's id as a string
     * (id 42 loads "42") and falls back to the default portrait. Updating userId here means a
     * repeated result for the same user will not reload again.
     */
    protected void showUser(User user) {
        if (user != null) {
            Bitmap bitmap = FileHelper.loadBitmap(String.valueOf(user.getId()));
            if (null == bitmap) {
                mCivUserPic.setImageResource(R.drawable.common_defaultportrait_640);
            } else {
                mCivUserPic.setImageBitmap(bitmap);
            }
            mFtvUserName.setText(user.getFirst_name() + " " + user.getLast_name());
            userId = user.getId();
            updateSortIcon();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        Logger2.debug(TAG, "onActivityResult," + "rquest_code = " + requestCode + " =resultCode= " + resultCode);

        // Checked before and apart from the data, so code 1004 with result 1 always goes back,
        // even when data is null.
        if (requestCode == 1004 && resultCode == 1) {
            goBack();
        }

        if (data != null) {

            Serializable serializable = data.getSerializableExtra("USER");

            // A returned user replaces the current one only when the extra is a User; otherwise
            // the earlier user stays.
            if (serializable != null && serializable instanceof User) {
                this.user = (User) serializable;
            }

            if (user != null) {
                // Another user was picked: reset cached counts and reload everything
                if (userId != user.getId()) {

                    // For code 1000 on day-report screens, the cached totals in the intent are
                    // reset to -1.
                    if (requestCode == 1000 && this instanceof HistoryDayReportListBaseActivity) {
                        getIntent().putExtra("TOTAL_SWING_COUNT", -1);
                        getIntent().putExtra("TOTAL_CLUB_COUNT", -1);
                    }

                    if (this instanceof HistoryDayReportListBaseActivity)
                        ((HistoryDayReportListBaseActivity) this).requestCode = 101;

                    // reloadUser must run before the refresh so that userId and the header match
                    // the new user.
                    reloadUser();
                    refreshAllFragments(user);
                }
                else if (requestCode == 3000 && resultCode == 101)
                    refreshCurrentFragment(user);

                else if (requestCode == 1002) {
                    if (resultCode == RESULT_OK)
                        goBack();
                } else if (data.getBooleanExtra("close_all_history", false))
                    goBack();
            }
        }
    }

    protected abstract void refreshCurrentFragment(User newUser);

    @OnClick(R.id.ll_user_info_container)
    public void changeUser() {

        // Because initialType is static, a negative value set by any screen disables user
        // switching for every history screen.
        if (initialType >= 0)
            ActivityLauncher.openSubUserList(this, user, true);
    }

    @OnClick(R.id.iv_left_button)
    public void closeHistory() {
        goBack();
    }

    @Override public void goBack() {

        super.goBack();
    }

    protected abstract void refreshAllFragments(User newUser);

    public void showNetworkError() {
        MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_error_network_conn);
    }


    /**
     * Shared by all instances; HistoryActivity sets it from its intent's type extra.
     */
    public static int initialType = 0;

    protected void reloadUser() {
        showUser(user);
    }

    /**
     * Each sort type gets its white header icon; BY_DAY and any other value show the list icon.
     */
    protected void updateSortIcon() {
        switch (AnalyticsConfig.sortType) {
            case BY_BATS:
                iv_right_menu.setImageResource(R.drawable.training_history_viewby_bats_white);
                break;
            case BY_FAVORITE:
                iv_right_menu.setImageResource(R.drawable.training_history_viewby_fav_white);
                break;
            case BY_CALENDAR:
                iv_right_menu.setImageResource(R.drawable.training_history_viewby_calendar_white);
                break;
            case BY_DAY:
                iv_right_menu.setImageResource(R.drawable.training_history_viewby_list_white);
                break;
            default:
                iv_right_menu.setImageResource(R.drawable.training_history_viewby_list_white);
        }
    }
}
