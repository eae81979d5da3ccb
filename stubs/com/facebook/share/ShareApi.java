// Stand-in for com.facebook.share.ShareApi (Facebook Android SDK: share, a service that can't be had here).
// Posting needs a signed-in Facebook session and its servers, so every share ends in onError.
package com.facebook.share;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

public final class ShareApi {
    private ShareApi() {
    }

    public static void share(ShareContent content, FacebookCallback<Sharer.Result> callback) {
        if (callback == null) return;
        if (content == null) {
            callback.onError(new FacebookException("nothing to share"));
        } else {
            callback.onError(new FacebookException("Facebook sharing is not available"));
        }
    }
}
