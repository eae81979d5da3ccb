/*
 * Shows one user's portrait full screen. The user id arrives in the intent extras, and the user
 * row is read through DBManager. The image comes from a locally stored bitmap when FileHelper
 * finds one, otherwise from the user's large avatar URL through Glide, otherwise from a bundled
 * default picture. With no matching user the activity finishes at once. Back finishes without a
 * transition animation.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.SmoothImageView;

import unnamed.FileHelper;
import com.bumptech.glide.Glide;
import unnamed.Logger2;

public class ImageDetailActivity extends BaseActivity {

    @InjectView(R.id.images_detail_smooth_image)
    SmoothImageView mSmoothImageView;

    @InjectView(R.id.images_detail_custom_image)
    ImageView images_detail_custom_image;

    private String imageUrl;
    private int thumbX, thumbY, thumbWidth, thumbHeight;
    private long imageId;
    private Bitmap cachedBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images_detail);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("INTENT_IMAGE_URL_TAG");
            thumbX = bundle.getInt("INTENT_IMAGE_X_TAG");
            thumbY = bundle.getInt("INTENT_IMAGE_Y_TAG");
            thumbWidth = bundle.getInt("INTENT_IMAGE_W_TAG");
            thumbHeight = bundle.getInt("INTENT_IMAGE_H_TAG");
            // A missing key yields -1; with no extras at all, imageId keeps the field default of
            // 0.
            imageId = bundle.getLong("IMGE_NAME", -1);
        }


        User user = DBManager.getInstance().getUserById(imageId);
        // The local bitmap is looked up by the decimal form of the id; for example, 42 becomes
        // "42".
        cachedBitmap = FileHelper.loadBitmap(String.valueOf(imageId));
        if (user == null) {
            finish();
            return;
        }

        // A stored bitmap wins over the remote URL. The default drawable is used only when there
        // is no bitmap and the URL is null or empty.
        if (cachedBitmap != null) {

            Logger2.info(TAG, "large_url= " + user.getLarge_avatar_url());
            images_detail_custom_image.setImageBitmap(cachedBitmap);

        } else if (!TextUtils.isEmpty(user.getLarge_avatar_url())) {
            // Glide shows the default portrait as a placeholder while loading and ties the request
            // to this activity's lifecycle.
            Glide.with(this).load(user.getLarge_avatar_url())
                    .placeholder(R.drawable.common_defaultportrait_640)
                    .into(images_detail_custom_image);

        } else {
            images_detail_custom_image.setImageResource(R.drawable.common_defaultportrait_640);
        }
    }

    @Override
    public void onBackPressed() {

        finish();
        // Zero animation ids turn off the exit transition, so the screen closes without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
