// Stand-in for com.facebook.share.model.SharePhotoContent (Facebook Android SDK: share, a service that can't be had here).
package com.facebook.share.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This stub's builder adds photos only one at a time through addPhoto, while the Facebook SDK's
 * builder also takes a whole list through addPhotos and setPhotos.
 */
public final class SharePhotoContent extends ShareContent {
    private final List<SharePhoto> photos;

    private SharePhotoContent(List<SharePhoto> photos) {
        this.photos = Collections.unmodifiableList(photos);
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) photos.add(photo);
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(new ArrayList<>(photos));
        }
    }
}
