/*
 * Binds the profile screen's layout views to the activity's fields and wires their click handlers
 * through ButterKnife's Finder. inject must run after the layout is set, because every lookup goes
 * through finder against source, and reset clears the same fields afterwards. A view with a
 * handler is fetched once, stored in its field when the activity keeps one, and given a
 * DebouncingOnClickListener that calls the matching activity method. Four views,
 * profile_info_02_view, profile_info_01_view, profile_info_03_view and fl_container, are looked up
 * only for their handler and get no field.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.sevenheaven.iosswitch.ShSwitchView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.z3a.common.view.FontTextView;

public class SubUserProfileActivity$$ViewInjector
{
	/**
	 * Each findRequiredView call throws if the id is absent from source, and the quoted
	 * description names the field or method in that error. A layout missing any of these ids
	 * therefore fails here, not later through a null field.
	 */
	public static void inject(ButterKnife.Finder finder, final com.ixbetia.eagle.ui.activity.profile.SubUserProfileActivity target, Object source)
	{
		target.tv_top_bar_title = (TextView) finder.findRequiredView(source, R.id.tv_top_bar_title, "field 'tv_top_bar_title'");
		// Reused for each view that needs both a field and a listener, so one lookup feeds both
		// the cast and the setOnClickListener call.
		View view;
		view = finder.findRequiredView(source, R.id.iv_top_bar_left, "field 'iv_top_bar_left' and method 'OnBack'");
		target.iv_top_bar_left = (ImageView) view;
		// The debouncing listener drops further clicks until the current one has been handled and
		// clicks are re-enabled on the main thread, so a quick double tap on back runs OnBack
		// once.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnBack();
			}
		});
		view = finder.findRequiredView(source, R.id.iv_top_bar_right_tv, "field 'iv_top_bar_right_tv' and method 'OnAccountClick'");
		target.iv_top_bar_right_tv = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnAccountClick();
			}
		});
		target.tv_user_name = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
		target.tv_user_role = (TextView) finder.findRequiredView(source, R.id.tv_user_role, "field 'tv_user_role'");
		target.sub_user_profile_img_tv = (TextView) finder.findRequiredView(source, R.id.sub_user_profile_img_tv, "field 'sub_user_profile_img_tv'");
		target.sub_user_profile_avatar = (CircleImageView) finder.findRequiredView(source, R.id.sub_user_profile_avatar, "field 'sub_user_profile_avatar'");
		target.player_switch_sync_swing = (ShSwitchView) finder.findRequiredView(source, R.id.player_switch_sync_swing, "field 'player_switch_sync_swing'");
		target.player_sync_tv = (TextView) finder.findRequiredView(source, R.id.player_sync_tv, "field 'player_sync_tv'");
		view = finder.findRequiredView(source, R.id.player_sync_info, "field 'player_sync_info' and method 'OnSyncInfoClick'");
		target.player_sync_info = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnSyncInfoClick();
			}
		});
		target.player_switch_sync_email = (EditText) finder.findRequiredView(source, R.id.player_switch_sync_email, "field 'player_switch_sync_email'");
		target.sub_user_sync_email_editText = (EditText) finder.findRequiredView(source, R.id.sub_user_sync_email_editText, "field 'sub_user_sync_email_editText'");
		target.sub_user_sync_email_view = (LinearLayout) finder.findRequiredView(source, R.id.sub_user_sync_email_view, "field 'sub_user_sync_email_view'");
		target.sub_user_sync_email_send_btn = (TextView) finder.findRequiredView(source, R.id.sub_user_sync_email_send_btn, "field 'sub_user_sync_email_send_btn'");
		target.user_profile_info_view = (UserProfileInfoView) finder.findRequiredView(source, R.id.user_profile_info_view, "field 'user_profile_info_view'");
		target.profile_info_01_iv = (ImageView) finder.findRequiredView(source, R.id.profile_info_01_iv, "field 'profile_info_01_iv'");
		target.profile_info_01_tv = (TextView) finder.findRequiredView(source, R.id.profile_info_01_tv, "field 'profile_info_01_tv'");
		target.profile_info_03_iv = (ImageView) finder.findRequiredView(source, R.id.profile_info_03_iv, "field 'profile_info_03_iv'");
		target.profile_info_03_tv = (FontTextView) finder.findRequiredView(source, R.id.profile_info_03_tv, "field 'profile_info_03_tv'");
		// Only a handler is bound here. The activity holds no field for this view, so reset has
		// nothing to clear for it.
		view = finder.findRequiredView(source, R.id.profile_info_02_view, "method 'OnGoalsClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnGoalsClick();
			}
		});
		view = finder.findRequiredView(source, R.id.profile_info_01_view, "method 'OnHistoryClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnHistoryClick();
			}
		});
		view = finder.findRequiredView(source, R.id.profile_info_03_view, "method 'OnBatsClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnBatsClick();
			}
		});
		view = finder.findRequiredView(source, R.id.fl_container, "method 'OnAccountClickClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.OnAccountClickClick();
			}
		});
	}

	/**
	 * Sets back to null the same nineteen fields that inject assigned. The four handler-only views
	 * have no field to clear.
	 */
	public static void reset(com.ixbetia.eagle.ui.activity.profile.SubUserProfileActivity target)
	{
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
