/*
 * Binds SubUserProfileActivity's views and click handlers to its layout for ButterKnife. inject
 * looks up each view by id in source, casts it into the matching field, and attaches one of the
 * seven debounced listener classes wherever a handler is declared. The activity's
 * ButterKnife.inject(this) call passes the activity as both target and source. reset sets the
 * injected fields back to null but leaves the listeners attached to their views.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meg7.widget.CircleImageView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.z3a.common.view.FontTextView;

public class SubUserProfileActivity$$ViewInjector {

    /**
     * findRequiredView throws with the given description when an id is not found in source, so one
     * absent view stops injection partway, leaving the fields before it already set and those
     * after it untouched.
     */
    public static void inject(ButterKnife.Finder finder, SubUserProfileActivity target, Object source) {
        target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
        // This view is both a field and a click target, so a single lookup fills the field and
        // receives the listener.
        View view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'OnBack'");
        target.iv_top_bar_left = (ImageView) view;
        view.setOnClickListener(new SubUserProfileActivity$$ViewInjector$1(target));
        view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'OnAccountClick'");
        target.iv_top_bar_right_tv = (TextView) view;
        view.setOnClickListener(new SubUserProfileActivity$$ViewInjector$2(target));
        target.tv_user_name = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_role = (TextView) finder.findRequiredView(source, R.id.tv_user_role, "field 'tv_user_role'");
        target.sub_user_profile_img_tv = (TextView) finder.findRequiredView(source, R.id.sub_user_profile_img_tv, "field 'sub_user_profile_img_tv'");
        target.sub_user_profile_avatar = (CircleImageView) finder.findRequiredView(source, R.id.sub_user_profile_avatar, "field 'sub_user_profile_avatar'");
        target.player_switch_sync_swing = (ShSwitchView) finder.findRequiredView(source, R.id.player_switch_sync_swing, "field 'player_switch_sync_swing'");
        target.player_sync_tv = (TextView) finder.findRequiredView(source, R.id.player_sync_tv, "field 'player_sync_tv'");
        view = finder.findRequiredView(source, R.id.player_sync_info, "field 'player_sync_info' and method 'OnSyncInfoClick'");
        target.player_sync_info = (ImageView) view;
        view.setOnClickListener(new SubUserProfileActivity$$ViewInjector$3(target));
        target.player_switch_sync_email = (EditText) finder.findRequiredView(source, R.id.player_switch_sync_email, "field 'player_switch_sync_email'");
        // Here and for the send button the field name differs from the id; the description text
        // names the field, so an error points at the Java side.
        target.sub_user_sync_email_editText = (EditText) finder.findRequiredView(source, R.id.sync_email_editText, "field 'sub_user_sync_email_editText'");
        target.sub_user_sync_email_view = (LinearLayout) finder.findRequiredView(source, R.id.sub_user_sync_email_view, "field 'sub_user_sync_email_view'");
        target.sub_user_sync_email_send_btn = (TextView) finder.findRequiredView(source, R.id.sync_email_send_btn, "field 'sub_user_sync_email_send_btn'");
        target.user_profile_info_view = (UserProfileInfoView) finder.findRequiredView(source, R.id.user_profile_info_view, "field 'user_profile_info_view'");
        target.profile_info_01_iv = (ImageView) finder.findRequiredView(source, R.id.profile_info_01_iv, "field 'profile_info_01_iv'");
        target.profile_info_01_tv = (TextView) finder.findRequiredView(source, R.id.profile_info_01_tv, "field 'profile_info_01_tv'");
        target.profile_info_03_iv = (ImageView) finder.findRequiredView(source, R.id.profile_info_03_iv, "field 'profile_info_03_iv'");
        target.profile_info_03_tv = (FontTextView) finder.findRequiredView(source, R.id.profile_info_03_tv, "field 'profile_info_03_tv'");
        // These four views get a listener but no field, which is why reset has nothing to clear
        // for them.
        finder.findRequiredView(source, R.id.profile_goals_widget, "method 'OnGoalsClick'").setOnClickListener(new SubUserProfileActivity$$ViewInjector$4(target));
        finder.findRequiredView(source, R.id.profile_history_widget, "method 'OnHistoryClick'").setOnClickListener(new SubUserProfileActivity$$ViewInjector$5(target));
        finder.findRequiredView(source, R.id.profile_bats_widget, "method 'OnBatsClick'").setOnClickListener(new SubUserProfileActivity$$ViewInjector$6(target));
        finder.findRequiredView(source, R.id.btnStandards, "method 'OnAccountClickClick'").setOnClickListener(new SubUserProfileActivity$$ViewInjector$7(target));
    }

    /**
     * Nulls the same 19 fields that inject set; the listeners stay on the views and keep their
     * reference to the target.
     */
    public static void reset(SubUserProfileActivity target) {
        target.tv_top_bar_title = null;
        target.iv_top_bar_left = null;
        target.iv_top_bar_right_tv = null;
        target.tv_user_name = null;
        target.tv_user_role = null;
        target.sub_user_profile_img_tv = null;
        target.sub_user_profile_avatar = null;
        target.player_switch_sync_swing = null;
        target.player_sync_tv = null;
        target.player_sync_info = null;
        target.player_switch_sync_email = null;
        target.sub_user_sync_email_editText = null;
        target.sub_user_sync_email_view = null;
        target.sub_user_sync_email_send_btn = null;
        target.user_profile_info_view = null;
        target.profile_info_01_iv = null;
        target.profile_info_01_tv = null;
        target.profile_info_03_iv = null;
        target.profile_info_03_tv = null;
    }
}
