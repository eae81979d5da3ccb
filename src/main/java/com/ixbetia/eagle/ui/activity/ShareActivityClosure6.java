/*
 * Facebook share callback that only logs, under the ShareActivity tag, whether the share was
 * cancelled, failed or succeeded; it changes nothing on the activity it holds.
 */
package com.ixbetia.eagle.ui.activity;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import unnamed.Logger;

class ShareActivityClosure6
  implements FacebookCallback<Sharer.Result>
{
  final ShareActivity activity;

  ShareActivityClosure6(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel()
  {
    Logger.w("ShareActivity", "facebook share cancel");
  }
  
  @Override
  public void onError(FacebookException paramFacebookException)
  {
    Logger.w("ShareActivity", "facebook share error");
  }
  
  @Override
  public void onSuccess(Sharer.Result paramResult)
  {
    Logger.w("ShareActivity", "facebook share success");
  }
}
