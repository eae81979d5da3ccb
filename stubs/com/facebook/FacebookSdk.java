// Stand-in for com.facebook.FacebookSdk (Facebook Android SDK, a service that can't be had here): only
// remembers that the app initialized it.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context context;

    private FacebookSdk() {
    }

    /**
     * Unlike the SDK, this reads no app id from the manifest and starts nothing; it only keeps the
     * context.
     */
    public static synchronized void sdkInitialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
