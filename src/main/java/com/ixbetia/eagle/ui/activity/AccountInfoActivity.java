/*
 * Shared profile editor. loadUserInfo fills the name, age, height, sport and grip widgets from the
 * user object, using defaults for unset grip values, and then installs the grip and sport select
 * listeners. Grip choices return through onActivityResult and are written both to the fields and
 * to user. The avatar flow (camera, gallery, crop) also passes through onActivityResult and
 * AvatarLoader, with isCropping marking a crop in progress. Name edits keep mAccountName showing
 * "first last" while the user types.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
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

import unnamed.AppSettings;
import unnamed.AvatarLoader;
import unnamed.GripDefaults;
import unnamed.ImageLoader;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.OnSelectListener;
import unnamed.PictureCutListener;
import unnamed.StorageDirs;
import unnamed.ToastHelper;

/**
 * User information setting.
 */
public abstract class AccountInfoActivity extends BaseAccountActivity {

    private final int maxLength = 10;

    /**
     * Set in loadUserInfo from user or from defaults, then replaced by picker results; they are
     * displayed truncated to int.
     */
    protected float gripPositionX;
    protected float gripPositionY;
    protected float gripPosture;

    /**
     * avatarUri and hasCustomAvatar are set together only when a crop returns a non-null uri, and
     * hasValidAvatar requires both.
     */
    Uri avatarUri;
    boolean hasCustomAvatar;
    @InjectView(R.id.user_icon)
    ImageView mUserIcon;

    @InjectView(R.id.iv_top_bar_left)
    ImageView mTopBarBack;

    //user info
    @InjectView(R.id.account_firstname_edittext)
    TextView mFirstName;
    @InjectView(R.id.account_lastname_edittext)
    TextView mLastName;

    @InjectView(R.id.account_name_textview)
    TextView mAccountName;

    @InjectView(R.id.layout_name)
    LinearLayout mLayoutName;

    @InjectView(R.id.rl_grip_position)
    MyRadioView m3DView;
    @InjectView(R.id.rl_primary_sport)
    MyRadioView mSportView;

    @InjectView(R.id.layout_icon)
    RelativeLayout layout_icon;

    /**
     * Both hold trimmed text from the name watchers and start empty, so editing one field first
     * shows the other as blank in mAccountName.
     */
    protected String firstName = "";
    protected String lastName = "";
    /**
     * primarySport changes when a sport is selected and is what validation parses;
     * primarySportText is set only in loadUserInfo.
     */
    protected String primarySport = "";
    protected String primarySportText = "";

    /**
     * True from handing a gallery image to the cropper until the crop result arrives; a non-OK
     * result while it is true reopens picture choice.
     */
    private boolean isCropping = false;
    private File tempImageFile;

    @Override
    protected void loadUserInfo() {
        super.loadUserInfo();
        // This first call shows the grip values held before loading; the call at the end of the
        // method shows the loaded ones.
        updateGripDisplay();
        mTopBarBack.setImageResource(R.drawable.selector_top_bar_back_btn);

        //1.set account icon
        AvatarLoader.getInstance().loadAvatar(this, user, mUserIcon);

        //2.set account name
        mFirstName.setText(user.getFirst_name());
        mLastName.setText(user.getLast_name());
        //3.set account height
        mTvAge.setText("" + UserManager.getInstance().getAge(user.getBirth_year()));
        // A height of 0 counts as unset: the height text is left alone and the height field keeps
        // its current value.
        if (user.getHeight() != 0.0f) {
            height = user.getHeight();
            // With unit setting 1, the (int) cast shows 175.6 as "175" plus the unit string;
            // otherwise the two entries from cmToFeetInches are shown as feet'inches".
            int[] mHeight = cmToFeetInches(height);
            if (AppSettings.getInstance().getHeightUnit() == 1) {
                mTvHeight.setText((int) height + " " + getResources().getString(R.string.setting_unit_height));
            } else {
                mTvHeight.setText(mHeight[0] + "'" + mHeight[1] + "\"");
            }
        }

        // load sport and grip state
        primarySport = String.valueOf(user.getPrimary_sport());
        primarySportText = String.valueOf(user.getPrimary_sport());
        // Any stored value at or below 0 counts as unset; for example, a grip position of 0 shows
        // defaultGripPositionX instead.
        if (user.getGrip_position() <= 0.0f) {
            gripPositionX = GripDefaults.defaultGripPositionX;
        } else {
            gripPositionX = user.getGrip_position();
        }

        if (user.getGrip_position_y() <= 0.0f) {
            gripPositionY = GripDefaults.defaultGripPositionY;
        } else {
            gripPositionY = user.getGrip_position_y();
        }

        if (user.getGrip_posture() <= 0.0f) {
            gripPosture = GripDefaults.defaultGripPosture;
        } else {
            gripPosture = user.getGrip_posture();
        }
        // Radio 1 is selected only when the sport equals firstSportId; any other id, including an
        // unknown one, selects radio 2.
        if (user.getPrimary_sport() == Integer.parseInt(GripDefaults.firstSportId)) {
            updateSportSelection(1);
        } else {
            updateSportSelection(2);
        }

        updateGripDisplay();
        // Despite its name, this call only installs the grip and sport select listeners; it shows
        // no dialog.
        showHeightDialog();
    }

    private void updateSportSelection(int selected) {
        mSportView.setSelected(selected);
    }

    protected void updateGripDisplay() {
        mBottomLine.setVisibility(View.VISIBLE);
        m3DView.setArraw1Resource(R.drawable.icon_setting_arraw);
        m3DView.setArraw2Resource(R.drawable.icon_setting_arraw);
        // Shown as "x_y" with both parts truncated; for example, 3.7 and 2.2 appear as "3_2".
        m3DView.setArrawText1((int) gripPositionX + "_" + (int) gripPositionY);
        m3DView.setArrawText2(String.valueOf((int) gripPosture));
    }

    @OnTextChanged(R.id.account_firstname_edittext)
    public void onTextChanged(CharSequence text) {
        firstName = text.toString().trim();
        mAccountName.setText(firstName + " " + lastName);
    }

    @OnTextChanged(R.id.account_lastname_edittext)
    void OnLastNameTextChange(CharSequence text) {
        lastName = text.toString().trim();
        mAccountName.setText(firstName + " " + lastName);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onTopBackClick() {
        finish();
    }

    public void showHeightDialog() {
        m3DView.setOnClickListener(new OnSelectListener() {

            @Override
            public void onSelect(int whith) {
                // Selection 1 opens the position picker with both coordinates; any other value
                // opens the posture picker.
                if (whith == 1) {
                    Navigator.startGripPosition(AccountInfoActivity.this, gripPositionX, gripPositionY, handed);
                } else {
                    Navigator.startGripPosture(AccountInfoActivity.this, gripPosture, handed);
                }
            }
        });

        mSportView.setOnClickListener(new OnSelectListener() {

            @Override
            public void onSelect(int id) {
                // An id other than 1 or 2 leaves primarySport unchanged.
                if (id == 1) {
                    primarySport = GripDefaults.firstSportId;

                } else if (id == 2) {
                    primarySport = GripDefaults.secondSportId;

                }
            }
        });

    }

    public boolean hasValidAvatar() {
        return hasCustomAvatar && avatarUri != null;
    }

    public Uri getAvatarUri() {
        return avatarUri;
    }

    /**
     * Change user icon listener
     */
    @OnClick(R.id.layout_icon)
    public void onUserIconClick() {
        Logger.d(tag, "onUserIconClick");
        AvatarLoader.getInstance().showPicturePicker(this, new PictureCutListener() {
            @Override
            public void onPictureCut(Uri croppedUri) {
                Logger.d(tag, "onPictureCutDown");
                // A null crop result leaves the image, hasCustomAvatar and avatarUri unchanged.
                if (croppedUri != null) {
                    ImageLoader.with(AccountInfoActivity.this).load(croppedUri).into(mUserIcon);
                    hasCustomAvatar = true;
                    avatarUri = croppedUri;

                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 returns the grip position and 1002 returns the posture; the values come
        // back as int extras, and the (int) casts drop any fraction from the fallback defaults.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            gripPositionX = data.getIntExtra(BoxPositionActivity.gripPositionExtra, (int) GripDefaults.defaultGripPositionX);
            gripPositionY = data.getIntExtra(BoxPositionActivity.gripYPositionExtra, (int) GripDefaults.defaultGripPositionY);
            m3DView.setArrawText1((int) gripPositionX + "_" + (int) gripPositionY);
            user.setGrip_position(gripPositionX);
            user.setGrip_position_y(gripPositionY);

        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            gripPosture = data.getIntExtra("request_bat_position", (int) GripDefaults.defaultGripPosture);
            m3DView.setArrawText2(String.valueOf((int) gripPosture));
            user.setGrip_posture(gripPosture);

        } else if (resultCode == Activity.RESULT_OK) {

            //拍照
            if (requestCode == 0) {

                // Throws before a file path is built from a negative temp id.
                if (AvatarLoader.getInstance().tempImageId < 0) {
                    throw new RuntimeException();
                }

                // The capture is expected at this path under StorageDirs.imageDir, named from
                // AvatarLoader's temp id, and is then sent to the cropper.
                tempImageFile = new File(StorageDirs.imageDir + File.separator + AvatarLoader.getInstance().tempImageId + "_temp_user_img.png");

                if (tempImageFile != null) {
                    Uri tempImageUri = Uri.fromFile(tempImageFile);
                    AvatarLoader.getInstance().cropCapturedImage(tempImageUri);
                }

                //选择已有照片
            } else if (requestCode == 1) {
                // Set before handing the picked image to the cropper, so a cancelled crop can fall
                // back to choosing again.
                isCropping = true;
                AvatarLoader.getInstance().cropPickedImage(data);

                //前面的Crop成功进入
            } else if (requestCode == 2) {
                isCropping = false;
                // The crop result carries its image under the "uri" extra, and it is passed on to
                // AvatarLoader.
                Uri uri = data.getParcelableExtra("uri");
                AvatarLoader.getInstance().onImageCropped(uri);

                //打开相册
            } else if (requestCode == 10) {
                // Request 10 only shows a toast asking the user to choose a picture.
                ToastHelper.show(context, R.drawable.ic_toast_done, getString(R.string.choose_a_pic));
            }
        } else {
            // Any non-OK result, including cancelled grip pickers, lands here; only an interrupted
            // crop triggers a new choice.
            if (isCropping) {
                //crop is failed, to choose image
                AvatarLoader.getInstance().choosePicture();
                // Cleared after reopening the picker, so one cancelled crop triggers at most one
                // new choice.
                isCropping = false;
            }
        }
    }
}
