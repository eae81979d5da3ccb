// Stand-in for com.facebook.share.model.ShareContent (Facebook Android SDK: share, a service that can't be had here).
package com.facebook.share.model;

public abstract class ShareContent {
}
