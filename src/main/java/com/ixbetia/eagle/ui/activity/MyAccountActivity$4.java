/*
 * Work body for the Observable created in MyAccountActivity.saveAndExit, which subscribes it on
 * the IO scheduler. When the activity reports a valid avatar, it decodes a bitmap from the avatar
 * URI and hands it to AvatarLoader together with the activity's user.
 */
package com.ixbetia.eagle.ui.activity;

import rx.Observable;
import rx.Subscriber;

import unnamed.AvatarLoader;

class MyAccountActivity$4 implements Observable.OnSubscribe<Object> {

  final MyAccountActivity activity;

  MyAccountActivity$4(MyAccountActivity activity) {
    this.activity = activity;
  }

  // uploads the chosen avatar for the current user
  @Override
  public void call(Subscriber<? super Object> subscriber) {
    // Without a valid avatar nothing is decoded or uploaded.
    if (activity.hasValidAvatar()) {
      AvatarLoader.getInstance().uploadAvatar(AvatarLoader.getInstance().loadBitmap(activity.getAvatarUri()), activity.user);
    }
  }
}
