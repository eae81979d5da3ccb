// Stand-in for com.facebook.share.widget.ShareDialog (Facebook Android SDK: share, a service that can't be had
// here). No Facebook app answers, so the dialog can show nothing: show() reports whether it could.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

public class ShareDialog {
    public enum Mode { AUTOMATIC, NATIVE, WEB, FEED }

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public boolean canShow(ShareContent content, Mode mode) {
        return false;
    }

    public void show(ShareContent content, Mode mode) {
        if (!canShow(content, mode)) {
            android.util.Log.i("ShareDialog", "Facebook share dialog is not available for " + activity);
        }
    }
}
