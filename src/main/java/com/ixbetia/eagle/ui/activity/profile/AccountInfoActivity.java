/*
 * Abstract account form shared by the profile screens. fillViews loads name, age, height, sport
 * and grip values from user into the views and fields, and replaces grip values that are zero or
 * negative with defaults. The radio views either open the grip pickers or set primarySportId.
 * onActivityResult writes the picked grip values back into user and its views. The avatar flow
 * starts in onUserIconClick. onActivityResult then steps through the camera, pick and crop results
 * using request codes 0, 1 and 2 together with pendingCrop, and the result listener records
 * iconUri for hasCustomIcon.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.MyRadioView;
import com.ixbetia.eagle.util.UserManager;

import java.io.File;

import unnamed.AppPreferences;
import unnamed.ActivityLauncher;
import unnamed.BaseballStorage;
import unnamed.BaseballStorage.BaseballSettings2;
import com.bumptech.glide.Glide;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.UserAvatarPicker;

public abstract class AccountInfoActivity extends BaseAccountActivity {
    @InjectView(R.id.civ_user_icon) ImageView mUserIcon;
    @InjectView(R.id.iv_top_bar_left) ImageView mTopBarBack;
    @InjectView(R.id.tv_firstName) TextView mFirstName;
    @InjectView(R.id.tv_lastName) TextView mLastName;
    @InjectView(R.id.tv_account_name)
    TextView mAccountName;
    @InjectView(R.id.layout_name) LinearLayout mLayoutName;
    @InjectView(R.id.view_3D) MyRadioView m3DView;
    @InjectView(R.id.view_sport) MyRadioView mSportView;
    @InjectView(R.id.layout_icon) RelativeLayout layout_icon;

    /**
     * These hold the trimmed text of the two name fields and are joined with a space to form the
     * account name label.
     */
    protected String firstName = "";
    protected String lastName = "";

    private Uri iconUri;
    private boolean iconChanged;

    /**
     * Grip values are stored as floats but arrive as int extras and are cut to ints in the labels.
     */
    protected float gripPosition;
    protected float gripPositionY;
    protected float gripPosture;
    /**
     * Holds a numeric sport id as text. It is set from the stored sport or from the sport
     * constants and is parsed back to an int when saving.
     */
    protected String primarySportId = "";

    private File tempImageFile;
    /**
     * Set when a request-1 result is handled. If the next result is not OK, the gallery is opened
     * again.
     */
    private boolean pendingCrop = false;
    private final int fixedValue = 10;
    protected String primarySportText = "";

    @Override
    protected void fillViews() {
        super.fillViews();
        // This first call shows whatever grip values the fields hold before user is read, which is
        // 0 at first. The second call further down shows the loaded values.
        refreshGripViews();
        mTopBarBack.setImageResource(R.drawable.common_topnav_back);
        UserAvatarPicker.getInstance().loadUserAvatar(this, user, mUserIcon);
        mFirstName.setText(user.getFirst_name());
        mLastName.setText(user.getLast_name());
        int age = user.getBirth_year();
        mTvAge.setText("" + UserManager.getInstance().getAge(age));
        // Height is shown only when it is non-zero. Unit config 1 shows whole centimetres, so
        // 175.6 becomes "175 cm". Any other config shows feet and inches from heightToFeetInches,
        // so a result of {5, 9} becomes 5'9".
        if (user.getHeight() != 0) {
            height = user.getHeight();
            int[] temp = heightToFeetInches(height);
            if (AppPreferences.getInstance().getUnitConfig() == 1) {
                mTvHeight.setText((int) height + " " + getResources().getString(R.string.str_unit_cm));
            } else {
                mTvHeight.setText(temp[0] + "'" + temp[1] + "\"");
            }
        }
        // The id and the text both get the same numeric string, for example "1".
        primarySportId = String.valueOf(user.getPrimary_sport());
        primarySportText = String.valueOf(user.getPrimary_sport());

        // Each grip value that is zero or negative falls back to its BaseballSettings2 default.
        if (user.getGrip_position() <= 0) {
            gripPosition = BaseballSettings2.DEFAULT_GRIP_POSITION;
        } else {
            gripPosition = user.getGrip_position();
        }
        if (user.getGrip_position_y() <= 0) {
            gripPositionY = BaseballSettings2.DEFAULT_GRIP_POSITION_Y;
        } else {
            gripPositionY = user.getGrip_position_y();
        }
        if (user.getGrip_posture() <= 0) {
            gripPosture = BaseballSettings2.DEFAULT_GRIP_POSTURE;
        } else {
            gripPosture = user.getGrip_posture();
        }
        // Sport position 1 matches SPORT_BASEBALL, and every other stored sport selects position 2.
        if (user.getPrimary_sport() == Integer.parseInt(BaseballSettings2.SPORT_BASEBALL)) {
            setSportSelection(1);
        } else {
            setSportSelection(2);
        }

        refreshGripViews();
        setupClickListeners();
    }

    private void setSportSelection(int pos) {
        mSportView.setSelected(pos);
    }

    protected void refreshGripViews() {
        mBottomLine.setVisibility(View.VISIBLE);
        m3DView.setArraw1Resource(R.drawable.common_switcharrow_right);
        m3DView.setArraw2Resource(R.drawable.common_switcharrow_right);
        // The first label is "x_y" built from the truncated values, so 3.7 and 2.0 give "3_2".
        m3DView.setArrawText1((int) gripPosition + "_" + (int) gripPositionY);
        m3DView.setArrawText2(String.valueOf((int) gripPosture));
    }

    public void setupClickListeners() {
        m3DView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int which) {
                // Item 1 opens the box-position screen with both grip coordinates. Any other item
                // opens the bat-position screen. Both pass handed.
                if (which == 1) {
                    ActivityLauncher.openBoxPosition(AccountInfoActivity.this, gripPosition, gripPositionY, handed);
                } else {
                    ActivityLauncher.openBatPosition(AccountInfoActivity.this, gripPosture, handed);
                }
            }
        });
        mSportView.setOnClickListener(new MyRadioView.OnItemSelectListener() {
            @Override
            public void onItemSelected(int which) {
                // Only items 1 and 2 change the sport; any other index leaves primarySportId as it
                // was.
                if (which == 1) {
                    primarySportId = BaseballSettings2.SPORT_BASEBALL;
                } else if (which == 2){
                    primarySportId = BaseballSettings2.SPORT_SOFTBALL;
                }
            }
        });
    }


    @OnClick(R.id.iv_top_bar_left)
    public void onTopBackClick() {
        // This finishes directly. AbsSubUserInfoActivity overrides it to go through goBack.
        this.finish();
    }

    public boolean hasCustomIcon() {
        // In this class iconChanged is set only together with a non-null uri, so true means an
        // image was picked.
        return iconChanged && iconUri != null;
    }

    public Uri getIconUri() {
        return iconUri;
    }

    @OnClick(R.id.layout_icon)
    public void onUserIconClick() {
        Logger2.debug(TAG, "onUserIconClick");
        UserAvatarPicker.getInstance().showImageSourceDialog(this, new UserAvatarPicker.CropResultListener() {
            @Override
            public void onImageResult(Uri imageUri) {
                Logger2.debug(TAG, "onPictureCutDown");
                if (imageUri != null) {
                    Glide.with(AccountInfoActivity.this).load(imageUri).into(mUserIcon);
                    iconChanged = true;
                    iconUri = imageUri;
                }
            }
        });
    }

    @OnTextChanged(R.id.tv_firstName)
    public void onTextChanged(CharSequence s) {
        firstName = s.toString().trim();
        mAccountName.setText(firstName + " " + lastName);
    }

    @OnTextChanged(R.id.tv_lastName)
    void OnLastNameTextChange(CharSequence sequence) {
        lastName = sequence.toString().trim();
        mAccountName.setText(firstName + " " + lastName);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 returns box-position grip coordinates as int extras; a missing extra falls
        // back to its default. Both the label and user are updated.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            gripPosition = data.getIntExtra(BoxPositionActivity.gripPositionExtra, (int) BaseballSettings2.DEFAULT_GRIP_POSITION);
            gripPositionY = data.getIntExtra(BoxPositionActivity.gripYPositionExtra, (int) BaseballSettings2.DEFAULT_GRIP_POSITION_Y);
            m3DView.setArrawText1((int) gripPosition + "_" + (int) gripPositionY);
            user.setGrip_position(gripPosition);
            user.setGrip_position_y(gripPositionY);
        } else if (resultCode == RESULT_OK && requestCode == 1002) {
            // Request 1002 returns the bat posture under a literal key, with the same default
            // fallback.
            gripPosture = data.getIntExtra("request_bat_position", (int) BaseballSettings2.DEFAULT_GRIP_POSTURE);
            m3DView.setArrawText2(String.valueOf((int) gripPosture));
            user.setGrip_posture(gripPosture);
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // Photo taken with the camera: crop the saved temp image
                if (UserAvatarPicker.getInstance().captureTime < 0) {
                    throw new RuntimeException();
                }
                // The path joins BASE_DIR, captureTime and a fixed suffix, and cropping starts on
                // that file.
                tempImageFile = new File(BaseballStorage.BASE_DIR + File.separator + UserAvatarPicker.getInstance().captureTime + "_temp_user_img.png");
                if (tempImageFile != null) {
                    Uri imageUri = Uri.fromFile(tempImageFile);
                    UserAvatarPicker.getInstance().startCrop(imageUri);
                }
            } else if (requestCode == 1) {
                // Request 1 hands the result data to UserAvatarPicker and marks a crop as pending.
                pendingCrop = true;
                UserAvatarPicker.getInstance().handleActivityResult(data);
            } else if (requestCode == 2) {
                // Request 2 clears the pending flag and passes the uri extra to
                // notifyImageSelected.
                pendingCrop = false;
                Uri imageUri = data.getParcelableExtra("uri");
                UserAvatarPicker.getInstance().notifyImageSelected(imageUri);
            } else if (requestCode == 10) {
                // Request 10 only shows a confirmation toast.
                MessageDialogs.showToast(context, R.drawable.toast_confirm, getString(R.string.str_change_pwd_success));
            }
        } else {
            // Any non-OK result while a crop is pending reopens the gallery and clears the flag,
            // so this happens once.
            if (pendingCrop) {
                UserAvatarPicker.getInstance().pickFromGallery();
                pendingCrop = false;
            }
        }
    }
}
