/*
 * Shows one sub-user's profile: name, role, avatar or initials, sync status with an e-mail
 * invitation form, and info tiles that open the history, goals and bats screens. onCreate injects
 * the views and the Dagger-built presenter and records the sub-user id from UserManager. Each
 * onResume then runs loadProfile, which reads the User row and fills the header, followed by
 * refreshData, which rereads the row and redraws the sync views and the profile info. subUser is
 * shared state that the click handlers, the dialog and the callbacks all read, so they rely on
 * loadProfile having found a row. The activity serves as the presenter's view through showLoading,
 * hideLoading, refreshData and showError.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.Activity;
import android.app.Service;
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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.BatsText;
import unnamed.BitmapEncoder;
import unnamed.CloudService;
import unnamed.DaggerSubUserProfileComponent;
import unnamed.LoadingDialog;
import unnamed.MessageDialogs;
import unnamed.NetworkUtil;
import unnamed.ActivityLauncher;
import unnamed.ProfileImageResource;
import unnamed.ScreenshotDialog;
import unnamed.SubUserProfileModule;
import unnamed.UserAvatarPicker;
import unnamed.UserProfileView;
import unnamed.UserProfileView2;
import unnamed.CompareChooseDaySwingInteractor;

public class SubUserProfileActivity extends BaseActivity implements UserProfileView2,
		ScreenshotDialog.ActionCallback
{
	@InjectView(R.id.tv_top_bar_title)
	public TextView tv_top_bar_title;

	@InjectView(R.id.iv_top_bar_left)
	public ImageView iv_top_bar_left;

	@InjectView(R.id.iv_top_bar_right_tv)
	public TextView iv_top_bar_right_tv;

	@InjectView(R.id.profile_info_01_iv)
	ImageView profile_info_01_iv;

	@InjectView(R.id.profile_info_01_tv)
	TextView profile_info_01_tv;

	@InjectView(R.id.profile_info_03_iv)
	ImageView profile_info_03_iv;

	@InjectView(R.id.profile_info_03_tv)
	FontTextView profile_info_03_tv;

	@InjectView(R.id.tv_user_name)
	public TextView tv_user_name;

	@InjectView(R.id.tv_user_role)
	public TextView tv_user_role;

	@InjectView(R.id.sub_user_profile_img_tv)
	TextView sub_user_profile_img_tv;

	@InjectView(R.id.sub_user_profile_avatar)
	CircleImageView sub_user_profile_avatar;

	@InjectView(R.id.player_switch_sync_swing)
	public ShSwitchView player_switch_sync_swing;

	@InjectView(R.id.player_sync_tv)
	public TextView player_sync_tv;

	@InjectView(R.id.player_sync_info)
	public ImageView player_sync_info;

	@InjectView(R.id.player_switch_sync_email)
	public EditText player_switch_sync_email;

	@InjectView(R.id.sub_user_sync_email_editText)
	public EditText sub_user_sync_email_editText;

	@InjectView(R.id.sub_user_sync_email_view)
	public LinearLayout sub_user_sync_email_view;

	@InjectView(R.id.sub_user_sync_email_send_btn)
	public TextView sub_user_sync_email_send_btn;

	@InjectView(R.id.user_profile_info_view)
	UserProfileInfoView user_profile_info_view;

	// Init params by dagger
	@Inject public UserProfileView subUserPresenter;

	// from database
	private User subUser;

	// user id
	private long userId = -1L;

	// goals to store on the user
	private String goals = "";
	/**
	 * Created on the first showLoading and then reused, so repeated loads show the same dialog
	 * instead of stacking new ones.
	 */
	private LoadingDialog waitingDialog;
	/**
	 * Time in milliseconds of the last refreshProfile request. It starts at zero, so the first
	 * loadProfile that finds no feeds always qualifies for a refresh.
	 */
	private long lastSyncTime;
	/**
	 * Last result from the presenter's getUserProfile, kept after it is bound to
	 * user_profile_info_view.
	 */
	private UserProfileEntity profileEntity;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sub_user_profile);
		// ButterKnife.inject must follow setContentView so the ids resolve, and the Dagger
		// injection must finish before onStart uses subUserPresenter.
		ButterKnife.inject(this);

		DaggerSubUserProfileComponent.builder()
				.setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
				.setSubUserProfileModule(new SubUserProfileModule(this))
				.build()
				.inject(this);

		// With no sub-user picked the screen closes at once, and userId stays -1 so loadProfile also
		// goes back.
		if (UserManager.getInstance().getSubUser() != null)
		{
			userId = UserManager.getInstance().getSubUser().getId();
		}
		else
		{
			goBack();
		}
	}

	/**
	 * Only ids above zero are looked up, so the -1 default, or an id of zero, goes to goBack. On
	 * success it fills the header from the row, may request a server refresh, and binds the sync
	 * listeners. It runs on every resume, so those listeners are set again each time.
	 */
	public void loadProfile()
	{
		if (userId > 0)
		{
			// The row may be absent; the screen is then left.
			subUser = DBManager.getInstance().getUserById(userId);
			if (subUser == null)
			{
				goBack();
				return;
			}

			iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);

			profile_info_01_iv.setImageResource(R.drawable.profile_history);
			profile_info_01_tv.setText(R.string.str_common_history);

			profile_info_03_iv.setImageResource(ProfileImageResource.getBatIconResId());
			profile_info_03_tv.setText(BatsText.getBatsLabel().toUpperCase());

			String role;
			// Roles 1 to 4 map to player, coach, instructor and parent. Any other value, such as 0
			// or 7, falls back to player.
			switch (subUser.getUser_role())
			{
				case 1:
					role = getString(R.string.str_common_player);
					break;

				case 2:
					role = getString(R.string.str_common_coach);
					break;

				case 3:
					role = getString(R.string.str_common_instructor);
					break;

				case 4:
					role = getString(R.string.str_common_parent);
					break;

				default:
					role = getString(R.string.str_common_player);
					break;

			}
			tv_user_role.setText(role);

			String firstName = subUser.getFirst_name();
			String lastName = subUser.getLast_name();

			// With no last name the title is the first name alone, with no trailing space. For
			// example, "Ann" and "Lee" show "Ann Lee".
			if (TextUtils.isEmpty(lastName))
			{
				tv_top_bar_title.setText(firstName);
				tv_user_name.setText(firstName);
			}
			else
			{
				tv_top_bar_title.setText(firstName + " " + lastName);
				tv_user_name.setText(firstName + " " + lastName);
			}

			// When an avatar URI exists, the image replaces the initials text. Otherwise the
			// initials are the upper-cased first letters of each name part: "ann" and "lee" give
			// "AL", a missing part is skipped, and two empty parts leave the badge empty.
			if(UserAvatarPicker.getInstance().getAvatarUri(subUser) != null)
			{
				sub_user_profile_img_tv.setVisibility(View.GONE);
				sub_user_profile_avatar.setVisibility(View.VISIBLE);
				UserAvatarPicker.getInstance().loadUserAvatar(SubUserProfileActivity.this, subUser,
						sub_user_profile_avatar);
			}
			else
			{
				sub_user_profile_avatar.setVisibility(View.GONE);
				String temp = "";
				if (!TextUtils.isEmpty(firstName))
				{
					temp += String.valueOf(firstName.toUpperCase().charAt(0));
				}
				if (!TextUtils.isEmpty(lastName))
				{
					temp += String.valueOf(lastName.toUpperCase().charAt(0));
				}
				sub_user_profile_img_tv.setText(temp);
			}

			long nowTime = System.currentTimeMillis();
			List<ActionFeeds> localGlist = DBManager.getInstance().getActionFeeds(
					UserManager.getInstance().getCurrentUserId(), 4);

			// A refresh is requested only when no local feeds exist and more than 30000 ms (30 s)
			// have passed since the last request. For example, a resume 10 s after a refresh skips
			// it, while one 45 s later sends a new request.
			if ((null == localGlist || localGlist.size() <= 0) && ((nowTime - lastSyncTime) > 30000))
			{
				subUserPresenter.refreshProfile(subUser.getGenerated_id());
				// Stamped only when a request is actually sent, so the 30 s window counts from the
				// last real refresh.
				lastSyncTime = nowTime;
			}

			bindSyncListeners();
		}
		else
		{
			goBack();
		}
	}

	/**
	 * The switch only shows or hides the invitation form. The send button checks connectivity
	 * first, then requires a non-empty trimmed address that passes BitmapEncoder.isValidEmail
	 * before it hands subUser and the address to the presenter.
	 */
	public void bindSyncListeners()
	{
		player_switch_sync_swing.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener()
		{
			@Override
			public void onSwitchStateChange(boolean value)
			{
				if (value)
				{
					sub_user_sync_email_view.setVisibility(View.VISIBLE);
				}
				else
				{
					sub_user_sync_email_view.setVisibility(View.GONE);
				}
			}
		});

		sub_user_sync_email_send_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (!NetworkUtil.isNetworkAvailable(SubUserProfileActivity.this))
				{
					MessageDialogs.showToast(SubUserProfileActivity.this, R.drawable.toast_warning,
							getString(R.string.str_error_network_conn));
				}
				else
				{
					// Trimmed so that surrounding spaces neither count as content nor reach the
					// validator.
					String email = sub_user_sync_email_editText.getText().toString().trim();
					if (!TextUtils.isEmpty(email) && BitmapEncoder.isValidEmail(email))
					{
						subUserPresenter.updateProfile(subUser, email);
						// The keyboard is hidden only after a valid send, so after an error toast
						// the user can keep typing.
						hideKeyboard();
					}
					else
					{
						MessageDialogs.showToast(SubUserProfileActivity.this, R.drawable.toast_warning,
								getString(R.string.str_common_invalid_email));
					}
				}
			}
		});
	}

	private void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(sub_user_sync_email_editText.getWindowToken(), 0);
	}

	/**
	 * Order matters: loadProfile sets subUser, which refreshData needs. If the row is missing,
	 * loadProfile leaves subUser null and refreshData skips its work.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		loadProfile();

		refreshData();
	}

	@Override
	public void showLoading()
	{
		if (waitingDialog == null)
		{
			waitingDialog = new LoadingDialog(this);
			waitingDialog.setMessage(R.string.str_common_waiting);
		}
		waitingDialog.show();
	}

	@Override
	public void hideLoading()
	{
		if (null != waitingDialog)
		{
			waitingDialog.dismiss();
		}
	}

	/**
	 * Rereads the row by id after any goal write, so the sync views and the profile info reflect
	 * the stored user, then redraws both.
	 */
	@Override
	public void refreshData()
	{
		if (null != subUser)
		{
			if (!TextUtils.isEmpty(goals))
			{
				subUser.setGoals(goals);
				DBManager.getInstance().updateUser(subUser);

				CloudService.getInstance().fetchSwings(subUser, (CompareChooseDaySwingInteractor.Callback) null);
			}

			// Reload the user from the database
			subUser = DBManager.getInstance().getUserById(subUser.getId());

			updateSyncViews();
			updateProfileInfo();
		}
	}

	@Override
	public void showError(String error)
	{
		MessageDialogs.showToast(this, R.drawable.toast_warning, error);
	}

	/**
	 * Chooses a status from connected and synced. 0/0 shows not synced; 0/1 shows pending or
	 * confirmed depending on connection_confirmed; connected 1 shows synced; connected 2 shows
	 * inactive. Any other combination leaves the status text unchanged. The info icon is made
	 * visible only in the 0/1 and connected 2 cases, which are the states where showSyncInfoDialog
	 * has text. The invitation form is hidden first on each call.
	 */
	private void updateSyncViews()
	{
		player_switch_sync_email.setText(subUser.getEmail());

		if (subUser.getSynced() == 1)
		{
			player_switch_sync_swing.setOn(true);
		}
		else
		{
			player_switch_sync_swing.setOn(false);
		}

		sub_user_sync_email_view.setVisibility(View.GONE);
		if (subUser.getConnected() == 0 && subUser.getSynced() == 0)
		{
			player_sync_tv.setText(getResources().getString(R.string.str_common_notsynced));
			player_sync_info.setVisibility(View.GONE);
			player_switch_sync_swing.setOn(true);
		}
		else if (subUser.getConnected() == 0 && subUser.getSynced() == 1)
		{
			if (subUser.getConnection_confirmed() == 0)
			{
				player_sync_tv.setText(getResources().getString(R.string.str_common_pending));
			}
			else
			{
				player_sync_tv.setText(com.ixbetia.eagle.R.string.str_common_confirmed);
			}

			player_sync_info.setVisibility(View.VISIBLE);
			player_switch_sync_email.setVisibility(View.VISIBLE);
			player_switch_sync_swing.setVisibility(View.GONE);
		}
		else if (subUser.getConnected() == 1)
		{
			player_sync_tv.setText(getResources().getString(R.string.str_common_synced));
			player_sync_info.setVisibility(View.GONE);
			player_switch_sync_email.setVisibility(View.VISIBLE);
			player_switch_sync_swing.setVisibility(View.GONE);
		}
		else if (subUser.getConnected() == 2)
		{
			player_sync_tv.setText(getResources().getString(R.string.str_common_inactive));
			player_sync_info.setVisibility(View.VISIBLE);
			player_switch_sync_email.setVisibility(View.VISIBLE);
			player_switch_sync_swing.setVisibility(View.GONE);
		}
	}

	/**
	 * Fetches the entity by the generated id, not the row id, and binds it to the info view with
	 * the value 2.
	 */
	private void updateProfileInfo()
	{
		profileEntity = subUserPresenter.getUserProfile(subUser.getGenerated_id());
		user_profile_info_view.bindProfile(profileEntity, 2);
	}

	/**
	 * The action string and the request_user extra carry the sub-user's row id to
	 * SwingGoalsActivity.
	 */
	@OnClick(R.id.profile_info_02_view)
	public void OnGoalsClick()
	{
		Intent intent = new Intent(this, SwingGoalsActivity.class);
		intent.setAction("action_swing_goals_subuser");
		intent.putExtra("request_user", subUser.getId());
		startActivity(intent);
	}

	@OnClick(R.id.profile_info_01_view)
	public void OnHistoryClick()
	{
		ActivityLauncher.openHistory(this, -1, subUser);
	}

	@OnClick(R.id.profile_info_03_view)
	public void OnBatsClick()
	{
		ActivityLauncher.openClubs(this, subUser);
	}

	@OnClick (R.id.iv_top_bar_left)
	public void OnBack()
	{
		closeActivity();
	}

	/**
	 * Passes the avatar view along with the row id to openImageDetail.
	 */
	@OnClick (R.id.fl_container)
	public void OnAccountClickClick()
	{
		ActivityLauncher.openImageDetail(this, sub_user_profile_avatar, subUser.getId().longValue());
	}

	@OnClick (R.id.player_sync_info)
	public void OnSyncInfoClick()
	{
		showSyncInfoDialog();
	}

	@OnClick (R.id.iv_top_bar_right_tv)
	public void OnAccountClick()
	{
		ActivityLauncher.openUpdateSubUserInfo(this);
	}

	/**
	 * Text is set for the inactive state (connected 2) and for the invited state (connected 0,
	 * synced 1), which is split by whether the invitation was confirmed. Every other state gets an
	 * empty title and body. The resend button, with this activity as its callback, is added in
	 * every state except the confirmed one, and tapping it leads to onAction.
	 */
	public void showSyncInfoDialog()
	{

		String title = "";
		String msg = "";

		if (subUser.getConnected() == 2)
		{
			title = getString(R.string.str_common_subuser_inactive_status);
			msg = getString(R.string.s_this_user_has_stopped_sharing);
		}
		else if (subUser.getConnected() == 0 && subUser.getSynced() == 1)
		{
			if (subUser.getConnection_confirmed() == 0)
			{
				title = getString(R.string.str_common_subuser_pending_status);
				msg = getString(R.string.s_an_invitation_has_been_sent_to,subUser.getEmail());
			}
			else
			{
				title = getString(R.string.str_common_subuser_confirmed_status);
				msg = getString(R.string.s_this_contact_has_accepted_your);
			}

		}

		ScreenshotDialog invitationDialog = new ScreenshotDialog(this);
		invitationDialog.setTitleText(title);
		invitationDialog.setBodyText(msg);
		// No resend button once the invitation has been accepted
		if (subUser.getConnected() != 0 || subUser.getSynced() != 1 || subUser.getConnection_confirmed() != 1)
		{
			invitationDialog.setButtonText(getString(R.string.str_common_button_resend_invitation));
			invitationDialog.setCallback(this);
		}
		invitationDialog.show();
	}

	/**
	 * Reached only from the dialog's resend button, because the callback is set only together with
	 * that button. It asks the presenter to load the profile by generated id.
	 */
	@Override
	public void onAction()
	{
		subUserPresenter.loadProfile(subUser.getGenerated_id());
	}

	/**
	 * The presenter's onStart and onStop calls match the activity's visible period.
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		subUserPresenter.onStart();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		subUserPresenter.onStop();
	}

	/**
	 * Shared exit for the back arrow, the system back key and an OK result.
	 */
	public void closeActivity()
	{
		finish();
	}

	@Override
	public void onBackPressed()
	{
		closeActivity();
	}

	/**
	 * Any activity that returns RESULT_OK closes this screen, whatever the request code. Other
	 * results keep the screen open, and the onResume that follows reloads the profile.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
		{
			closeActivity();
		}
	}
}
