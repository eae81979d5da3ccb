/*
 * Shared base for the history screens: it shows the chosen user's avatar and name, sets the
 * toolbar sort icon from AppConfig.sortType, and handles results that carry a user. When a result
 * brings a User whose id differs from userId, it rebinds the header and calls the subclass's
 * onUserChanged. Otherwise, particular request and result codes lead to refreshData or goBack.
 * Subclasses supply refreshData and onUserChanged, and must inject views before calling bindUser.
 */
package com.ixbetia.eagle.ui.activity;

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
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.Serializable;

import unnamed.AppConfig;
import unnamed.AvatarCache;
import unnamed.Navigator;
import unnamed.ToastHelper;

public abstract class HistoryBaseActivity extends BaseActivity {

    @InjectView(R.id.civ_user_pic) CircleImageView mCivUserPic;
    @InjectView(R.id.ftv_user_name) FontTextView mFtvUserName;
    @InjectView(R.id.iv_left_btn) ImageView mIvLeftButton;
    @InjectView(R.id.ftv_delete) FontTextView mFtvDelete;
    @InjectView(R.id.ll_right_container) LinearLayout ll_right_container;
    @InjectView(R.id.iv_right_menu) ImageView iv_right_menu;
    @InjectView(R.id.bottom_line) View bottom_line;
    @InjectView(R.id.iv_arraw_down) ImageView iv_arraw_down;

    public User user;
    /**
     * Id of the last bound user; onActivityResult compares an incoming user's id against it to
     * detect a change.
     */
    public long userId;
    /**
     * Static, so one value is shared by every instance. HistoryActivity sets it from its intent,
     * and changeUser opens the picker only while it is 0 or above.
     */
    public static int startPage = 0;
    public int resultCode = 102;


    /**
     * A null user leaves the header as it was. The avatar is read from the cache by the id as a
     * string, for example "42" for id 42, and falls back to the default avatar. The name is shown
     * as first name, a space and last name.
     */
    protected void bindUser(User user) {

        if (user == null) {
            return;
        }

        Bitmap bitmap = AvatarCache.getBitmap(String.valueOf(user.getId()));

        if (bitmap == null) {
            mCivUserPic.setImageResource(R.drawable.default_avatar_blue);
        } else {
            mCivUserPic.setImageBitmap(bitmap);
        }

        mFtvUserName.setText(user.getFirst_name() + " " + user.getLast_name());

        // Recording the id here means that after refreshUser rebinds, a later result carrying the
        // same user takes the unchanged branch.
        userId = user.getId();

        updateSortIcon();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            Serializable serializable = data.getSerializableExtra("USER");
            // The field is replaced only when the extra holds a User; otherwise the current user
            // is compared.
            if (serializable != null && serializable instanceof User) {
                this.user = (User) serializable;
            }

            if (this.user != null) {
                if (userId != user.getId()) { //user changed

                    // When a day report list gets a new user from request 1000, its total swing
                    // and club counts in the intent are reset to -1.
                    if (requestCode == 1000 &&
                            this instanceof HistoryDayReportListBaseActivity) {
                        getIntent().putExtra("TOTAL_SWING_COUNT", -1);
                        getIntent().putExtra("TOTAL_CLUB_COUNT", -1);
                    }

                    if (this instanceof HistoryDayReportListBaseActivity) {
                        ((HistoryDayReportListBaseActivity) this).resultCode = 101;
                    }

                    refreshUser();
                    onUserChanged(this.user);
                } else {
                    // Same user: request 3000 with result 101 refreshes data; request 1002 closes
                    // on RESULT_OK; any other request closes only if "close_all_history" is set.
                    if (requestCode == 3000
                            && resultCode == 101) {
                        refreshData(user);
                    } else if (requestCode == 1002) {
                        if (resultCode == RESULT_OK) {
                            goBack();
                        }
                    } else if (data.getBooleanExtra("close_all_history", false)) {
                        goBack();
                    }
                }
            }
        }
    }


    @OnClick(R.id.ll_choose_target) public void changeUser() {
        if (startPage >= 0) {
            Navigator.openUserPicker(this, user, true);
        }
    }

    @OnClick(R.id.iv_left_btn) public void closeHistory() {
        goBack();
    }

    @Override public void goBack() {
        super.goBack();
    }

    protected abstract void refreshData(User user);

    protected abstract void onUserChanged(User user);

    public void showTip() {
        ToastHelper.show(this, R.drawable.ic_warning, R.string.edit_swing_tips);
    }

    protected void refreshUser() {
        bindUser(user);
    }

    /**
     * BY_DAY and any unlisted type both show the calendar icon.
     */
    protected void updateSortIcon() {
        switch (AppConfig.sortType) {
            case BY_DAY:
                iv_right_menu.setImageResource(R.drawable.ic_toolbar_calendar);
                break;
            case BY_BATS:
                iv_right_menu.setImageResource(R.drawable.ic_toolbar_sortbybat);
                break;
            case BY_CALENDAR:
                iv_right_menu.setImageResource(R.drawable.ic_toolbar_timeline);
                break;
            case BY_FAVORITE:
                iv_right_menu.setImageResource(R.drawable.ic_toolbar_favorite);
                break;
            default:
                iv_right_menu.setImageResource(R.drawable.ic_toolbar_calendar);
                break;
        }
    }
}
