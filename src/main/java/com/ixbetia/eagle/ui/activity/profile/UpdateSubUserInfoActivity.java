/*
 * Lets the user edit an existing sub-user profile and delete it. initData loads the selected user
 * from DBManager into the inherited user field, which fillViews, the delete flow and goBack all
 * read, so initData must run before them. fillViews locks inputs according to the user's connected
 * and synced values. The trash icon opens a confirm dialog whose confirm button calls the
 * presenter with the generated id, and onSubUserDeleted reports the outcome. goBack checks the
 * email, then saves the edited info and avatar on an io thread while closing the screen at once.
 */
package com.ixbetia.eagle.ui.activity.profile;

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
import rx.schedulers.Schedulers;

import unnamed.BitmapEncoder;
import unnamed.ConfirmDialog2;
import unnamed.FileHelper;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.UserAvatarPicker;

public class UpdateSubUserInfoActivity extends AbsSubUserInfoActivity {

    @Override
    protected int getLayoutId() {
        return super.getLayoutId();
    }

    @Override
    public void initData() {
        super.initData();
        // Reads the user by the selected user's id; every later method in this class reads this
        // field.
        user = DBManager.getInstance().getUserById(UserManager.getInstance().getSelectedUser().getId());
        Logger2.log("UpdateSubUserInfoActivity", "user_id= " + user.getId());
    }

    @Override
    protected void fillViews() {
        super.fillViews();
        // The trash icon is shown and the done button hidden, so edits are saved through goBack
        // rather than a done button.
        layout_icon.setVisibility(View.VISIBLE);
        btn_done.setVisibility(View.GONE);
        iv_top_bar_right.setVisibility(View.VISIBLE);
        iv_top_bar_right.setImageResource(R.drawable.common_trash);
        Bitmap bitmap = FileHelper.loadBitmap(String.valueOf(user.getId()));
        if (bitmap != null) {
            mUserIcon.setImageBitmap(bitmap);
        } else {
            mUserIcon.setImageResource(R.drawable.common_defaultportrait_640);
        }

        // Any connected value above zero locks email, avatar, names, age and height. A value of 2
        // also locks the sport, role, handed, gender and 3D selectors, while other positive values
        // leave them enabled. The early return skips the synced check below.
        if (user.getConnected() > 0) {
            mEmail.setEnabled(false);

            // Only stored sports 2 and 4 map to selector positions 1 and 2; any other value leaves
            // the selector as the base class set it.
            if (user.getPrimary_sport() == 2) {
                mSportView.setSelected(1);
            } else if (user.getPrimary_sport() == 4) {
                mSportView.setSelected(2);
            }
            mRoleView.setSelected(user.getUser_role());
            // Stored handed and gender values are shifted by one, so a stored 0 selects position
            // 1.
            mHandedView.setSelected(user.getHanded() + 1);
            mGenderView.setSelected(user.getGender() + 1);
            layout_icon.setEnabled(false);
            mFirstName.setEnabled(false);
            mLastName.setEnabled(false);
            mTvAge.setEnabled(false);
            mTvHeight.setEnabled(false);


            if (user.getConnected() == 2) {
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

            return;
        }

        // For a user that is not connected, the email stays editable only while synced is not 1.
        if (user.getSynced() == 1) {
            mEmail.setEnabled(false);
        } else {
            mEmail.setEnabled(true);
        }

        if (user.getPrimary_sport() == 2) {
            mSportView.setSelected(1);
        } else if (user.getPrimary_sport() == 4) {
            mSportView.setSelected(2);
        }
        mRoleView.setSelected(user.getUser_role());
        mHandedView.setSelected(user.getHanded() + 1);
        mGenderView.setSelected(user.getGender() + 1);

        mSportView.setEnabled(true);
        mRoleView.setEnabled(true);
        mHandedView.setEnabled(true);
        mGenderView.setEnabled(true);
        m3DView.setEnabled(true);
    }

    @OnClick(R.id.iv_top_bar_right)
    public void removeSubUser() {
        // Deletion is offered only when the generated id is above zero; for zero or a negative id
        // the icon does nothing.
        if (user.getGenerated_id() > 0) {
            showRemoveDialog();
        }
    }

    public void showRemoveDialog() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(context);
        dialog.setTitleText(context.getString(R.string.str_offline_discard_attention_title));
        dialog.setPrimaryStyle();
        // The message gets the full name joined by one space, e.g. "Ann Lee".
        dialog.setMessage((CharSequence) String.format(getString(R.string.str_var_profile_popup_removeuser), user.getFirst_name() + " " + user.getLast_name()));
        dialog.setPositiveText(R.string.str_common_remove);
        dialog.setCancelText(R.string.s_cancel);
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request, so it is already gone when
                // onSubUserDeleted shows a toast or closes the screen.
                dialog.dismiss();
                presenter.loadUserById(user.getGenerated_id());
            }
        });
        dialog.show();
    }

    @Override
    public void onSubUserDeleted(String errorMessage, boolean deleteSucceed) {
        // On failure the screen stays open and shows the returned message, or a generic network
        // error if the message is empty. On success it returns RESULT_OK to the caller.
        if (!deleteSucceed) {
            if (!TextUtils.isEmpty(errorMessage)) {
                MessageDialogs.showToast(this, R.drawable.toast_warning, errorMessage);
            } else {
                MessageDialogs.showToast(this, R.drawable.toast_warning, R.string.str_error_network_conn);
            }
        } else {
            setResult(Activity.RESULT_OK);
            super.goBack();
        }
    }

    @Override
    public void onSubUserAdded(String errorMessage, boolean updateSucceed) {

    }

    @Override
    public boolean collectUserInfo() {
        // 检查用户输入信息
        if (super.collectUserInfo()) {
            // If the edited sub-user has the current user's s_id, the current user is replaced
            // with it. The method returns false in every case, including after the update request.
            if(user.getS_id() == UserManager.getInstance().getCurrentUser().getS_id()) {
                UserManager.getInstance().setCurrentUser(user);
            }
            // 更新用户信息
            presenter.blockUser(user);
        }
        return false;
    }

    @Override
    public void goBack() {
        // Users with connected equal to 2 have every input locked, so there is nothing to save and
        // the screen closes directly.
        if (user != null && user.getConnected() == 2) {
            super.goBack();
            return;
        }
        // A blank email passes. A non-empty email that fails validation keeps the screen open and
        // shows a toast.
        if (!TextUtils.isEmpty(mEmail.getText().toString())) {
            if (!BitmapEncoder.isValidEmail(mEmail.getText().toString())) {
                MessageDialogs.showToast(context, R.drawable.toast_warning, getString(R.string.str_common_invalid_email));
                return;
            }
        }

        // collectUserInfo and the avatar save run on an io thread. The screen closes right after
        // subscribing with RESULT_CANCELED, without waiting for the work to finish. The subscriber
        // callbacks are empty, so nothing is reported back to the screen.
        Observable.create(new Observable.OnSubscribe<Object>() {

            @Override
            public void call(Subscriber<? super Object> subscriber) {
                collectUserInfo();
                if (hasCustomIcon()) {
                    UserAvatarPicker.getInstance().saveUserAvatar(UserAvatarPicker.getInstance().decodeSampledBitmap(getIconUri()), user);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
        setResult(Activity.RESULT_CANCELED);
        super.goBack();

    }
}
