// Stand-in for com.facebook.share.model.SharePhoto (Facebook Android SDK: share, a service that can't be had here).
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * This stub holds only a bitmap and a caption, while the Facebook SDK's SharePhoto can also be
 * built from an image URL and marked as user-generated.
 */
public final class SharePhoto {
    private final Bitmap bitmap;
    private final String caption;

    private SharePhoto(Builder b) {
        bitmap = b.bitmap;
        caption = b.caption;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCaption() {
        return caption;
    }

    public static class Builder {
        private Bitmap bitmap;
        private String caption;

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setCaption(String caption) {
            this.caption = caption;
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto(this);
        }
    }
}
