/*
 * Edits an existing sub-user on top of the shared user-form base class. setupViews reloads the
 * selected user from the database, and loadUserInfo shows the avatar and locks inputs according to
 * the user's connected and synced values. goBack saves on an IO thread and closes at once, except
 * for users with connected value 2, who leave without saving. The remove button opens a
 * confirmation dialog whose positive action asks syncManager to delete the user. onSaveResult
 * shows a toast on failure or closes with RESULT_OK on success.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.util.UserManager;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.AvatarCache;
import unnamed.AvatarLoader;
import unnamed.ConfirmDialog2;
import unnamed.EmailValidator;
import unnamed.Logger;
import unnamed.ToastHelper;

public class UpdateSubUserInfoActivity extends AbsSubUserInfoActivity {

	@Override
	protected int getLayoutId() {
		return super.getLayoutId();
	}

	@Override
	public void setupViews() {
		super.setupViews();
		// Reloads the chosen (selected) user from the database by id.
		currentUser = DBManager.getInstance().getUserById(UserManager.getInstance().getSelectedUser().getId());
		Logger.debug("UpdateSubUserInfoActivity", "user_id= " + currentUser.getId());
	}

	@Override
	protected void loadUserInfo() {
		super.loadUserInfo();
		// Runs after the base fill-in, switching the top bar from a done button to a right-hand
		// icon.
		layout_icon.setVisibility(View.VISIBLE);
		btn_done.setVisibility(View.GONE);
		iv_top_bar_right.setVisibility(View.VISIBLE);
		iv_top_bar_right.setImageResource(2130837882);
		// The avatar cache is keyed by the user id as a string; without a cached bitmap a default
		// image is shown.
		Bitmap bitmap = AvatarCache.getAvatar(String.valueOf(currentUser.getId()));
		if (bitmap != null) {
			mUserIcon.setImageBitmap(bitmap);
		} else {
			mUserIcon.setImageResource(2130837762);
		}

		// 已经连接的无法编辑
		if (currentUser.getConnected() > 0) {
			mEmail.setEnabled(false);
			// Primary sport 2 maps to selector index 1 and 4 to index 2; any other value leaves
			// the selection as the base set it.
			if (currentUser.getPrimary_sport() == 2) {
				mSportView.setSelected(1);
			} else if (currentUser.getPrimary_sport() == 4) {
				mSportView.setSelected(2);
			}
			mRoleView.setSelected(currentUser.getUser_role());
			// Handed and gender are stored from 0 while the selectors count from 1, so handed 0
			// selects item 1.
			mHandedView.setSelected(currentUser.getHanded() + 1);
			mGenderView.setSelected(currentUser.getGender() + 1);
			layout_icon.setEnabled(false);
			mFirstName.setEnabled(false);
			mLastName.setEnabled(false);
			mTvAge.setEnabled(false);
			mTvHeight.setEnabled(false);
			// Connected value 2 also locks every selector; other positive values keep them
			// editable while names, age, height, avatar and email stay locked.
			if (currentUser.getConnected() == 2) {
				mHandedView.setEnabled(false);
				mGenderView.setEnabled(false);
				mSportView.setEnabled(false);
				mRoleView.setEnabled(false);
				m3DView.setEnabled(false);
			} else {
				mHandedView.setEnabled(true);
				mGenderView.setEnabled(true);
				mSportView.setEnabled(true);
				mRoleView.setEnabled(true);
				m3DView.setEnabled(true);
			}
		} else {

			// For users who are not connected, email can be edited only while synced is not 1.
			if (currentUser.getSynced() == 1) {
				mEmail.setEnabled(false);
			} else {
				mEmail.setEnabled(true);
			}
			if (currentUser.getPrimary_sport() == 2) {
				mSportView.setSelected(1);
			} else if (currentUser.getPrimary_sport() == 4) {
				mSportView.setSelected(2);
			}
			mRoleView.setSelected(currentUser.getUser_role());
			mHandedView.setSelected(currentUser.getHanded() + 1);
			mGenderView.setSelected(currentUser.getGender() + 1);
			mSportView.setEnabled(true);
			mRoleView.setEnabled(true);
			mGenderView.setEnabled(true);
			mHandedView.setEnabled(true);
			m3DView.setEnabled(true);
		}
	}

	@OnClick(R.id.btn_remove)
	public void removeSubUser() {
		// Users without a positive generated id cannot be removed, and the click does nothing.
		if (currentUser.getGenerated_id() > 0) {
			showRemoveDialog();
		}
	}

	public void showRemoveDialog() {
		final ConfirmDialog2 dialog = new ConfirmDialog2(context);
		dialog.setTitle(context.getString(2131231833));
		dialog.prepare();
		String confirmMessage = getString(2131231982);
		// The message template is filled with first and last name joined by a space.
		String message = String.format(confirmMessage, currentUser.getFirst_name() + " " + currentUser.getLast_name());
		dialog.setMessage(message);
		dialog.setPositiveText(2131231641);
		dialog.setNegativeText(2131230927);
		dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		dialog.setNegativeListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		dialog.setPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog is closed before the delete request is handed to syncManager.
				syncManager.deleteUser(currentUser.getGenerated_id());
			}

		});
		dialog.show();
	}

	@Override
	public void onSaveResult(String message, boolean success) {
		if (!success) {
			if (!TextUtils.isEmpty(message)) {
				ToastHelper.show(this, 2130838475, message);
			} else {
				// With no message from the save, a fixed string resource is shown instead.
				ToastHelper.show(this, 2130838475, 2131231757);
			}
		} else {
			setResult(Activity.RESULT_OK);
			// Calls the base goBack directly so this class's goBack does not start another save.
			super.goBack();
		}
	}

	@Override
	public void onSyncResult(String message, boolean success) {}

	@Override
	public boolean validateAndSave() {
		// When base validation passes, the in-memory current user is updated if it has the same
		// s_id, then the user is saved through syncManager; the method returns false either way.
		if (super.validateAndSave()) {
			if (currentUser.getS_id() == UserManager.getInstance().getCurrentUser().getS_id()) {
				UserManager.getInstance().updateUser(currentUser);
			}
			syncManager.saveUser(currentUser);
		}
		return false;
	}

	@Override
	public void goBack() {
		// Fully connected users have every input locked, so they leave without saving.
		if (currentUser != null && currentUser.getConnected() == 2) {
			super.goBack();
		} else {
			// Proceeds when the email is empty or valid; otherwise a toast is shown and the screen
			// stays open.
			if (TextUtils.isEmpty(mEmail.getText().toString()) || EmailValidator.isValid(mEmail.getText().toString())) {
				Observable observable = Observable.create(new Observable.OnSubscribe() {
					@Override
					public void call(Object o) {
						runSave((Subscriber) o);
					}

					// Validation, save and any avatar upload all run here, on the IO thread chosen
					// below, without emitting to the subscriber.
					public void runSave(Subscriber<? super Object> subscriber) {
						validateAndSave();
						if (hasValidAvatar()) {
							AvatarLoader.getInstance().upload(AvatarLoader.getInstance().toKey(getAvatarUri()),
									currentUser);
						}
					}
				});
				observable.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Action1<Object>() {

							@Override
							public void call(Object o) {
							}

						});

				// The screen closes with RESULT_CANCELED right away, without waiting for the
				// background save to finish.
				setResult(Activity.RESULT_CANCELED);
				super.goBack();
			} else {
				ToastHelper.show(context, 2130838475, getString(2131231565));
			}
		}
	}

}
