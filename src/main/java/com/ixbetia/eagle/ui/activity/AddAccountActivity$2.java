/*
 * Receives the picture AvatarLoader reports after picking. A non-null Uri is shown in mUserIcon
 * through ImageLoader and also decoded into avatarBitmap, which onSignUpSuccess later uploads. A
 * null Uri or a failed decode leaves the previous bitmap in place.
 */
package com.ixbetia.eagle.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import unnamed.ImageLoader;
import unnamed.AvatarLoader;
import unnamed.PictureCutListener;

class AddAccountActivity$2 implements PictureCutListener {
    final AddAccountActivity activity;

    AddAccountActivity$2(AddAccountActivity addAccountActivity) {
        this.activity = addAccountActivity;
    }

    @Override
    public void onPictureReady(Uri pictureUri) {
        if (pictureUri != null) {
            ImageLoader.with(this.activity).loadUri(pictureUri).into(this.activity.mUserIcon);
            Bitmap bitmap = AvatarLoader.getInstance().decodeBitmap(pictureUri);
            if (bitmap != null) {
                this.activity.avatarBitmap = bitmap;
            }
        }
    }
}
