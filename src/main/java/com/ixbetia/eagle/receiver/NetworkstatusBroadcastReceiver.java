/*
 * On each broadcast it receives, it logs, then asks FeedUploader to sync everything, but only if
 * NetworkUtil reports a network available; otherwise it does nothing.
 */
package com.ixbetia.eagle.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FeedUploader;
import unnamed.Logger2;
import unnamed.NetworkUtil;

public class NetworkstatusBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = NetworkstatusBroadcastReceiver.class.getCanonicalName();

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.logDebug(TAG, "onReceive");
        if (NetworkUtil.isNetworkAvailable(context)) {
            FeedUploader.getInstance().syncAll();
        }
    }
}
