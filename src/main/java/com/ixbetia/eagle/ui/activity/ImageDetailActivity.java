/*
 * Shows a user's large avatar full screen. onCreate reads the user id and thumbnail geometry from
 * the extras, looks the user up and closes at once if none exists. The image comes from the avatar
 * cache, keyed by the id's string form. Failing that it is loaded from the user's large avatar URL
 * with the default avatar as placeholder, or else it is the default avatar itself. Back closes
 * with no transition animation.
 */
package com.ixbetia.eagle.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.SmoothImageView;

import unnamed.AvatarCache;
import unnamed.ImageLoader;
import unnamed.Logger;

/**
 * Fullscreen image display
 */
public class ImageDetailActivity extends BaseActivity {


    @InjectView(R.id.SmoothImageView)
    SmoothImageView mSmoothImageView;
    @InjectView(R.id.images_detail_custom_image)
    ImageView images_detail_custom_image;

    private String imageUrl;
    private int thumbX;
    private int thumbY;
    private int thumbWidth;
    private int thumbHeight;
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
            // A missing key gives -1; with no extras at all, imageId keeps its field default of 0.
            imageId = bundle.getLong("IMGE_NAME", -1);
        }
        User u = DBManager.getInstance().getUser(imageId);
        cachedBitmap = AvatarCache.getBitmap(String.valueOf(imageId));
        if (u == null) {
            finish();
            return;
        }
        if (cachedBitmap != null) {
            Logger.log(tag, "large_url= " + u.getLarge_avatar_url());
            images_detail_custom_image.setImageBitmap(cachedBitmap);
        } else if (!TextUtils.isEmpty(u.getLarge_avatar_url())) {
            ImageLoader.with(this).load(u.getLarge_avatar_url()).placeholder(R.drawable.default_avatar).into(images_detail_custom_image);
        } else {
            images_detail_custom_image.setImageResource(R.drawable.default_avatar);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Zero resource ids turn off the exit animation; the call follows finish so it applies to
        // this closing.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
