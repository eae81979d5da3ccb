package com.ixbetia.eagle.ui.activity;

import rx.functions.Action1;

/**
 * Subscriber for the avatar upload started in saveAndExit; it ignores any emitted value, so the
 * chain runs only for its side effect.
 */
class MyAccountActivity$3 implements Action1<Object> {

  final MyAccountActivity activity;

  MyAccountActivity$3(MyAccountActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object aVoid) {
  }
}
