/*
 * Observer for the sharing upload. onNext logs the returned sharing's id and client_created value.
 * onCompleted dismisses the progress dialog, clears isSharing and finishes the activity. onError
 * dismisses the dialog and shows a "Network error" toast.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.net.response.PostSharingResponse;

import rx.Observer;

import unnamed.Logger;
import unnamed.ToastHelper;

class ShareActivityClosure9
  implements Observer<PostSharingResponse>
{
  final ShareActivity activity;

  ShareActivityClosure9(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onNext(PostSharingResponse response)
  {
    Logger.w("ShareActivity", "uploadSharing:onNext sharing id =%d, client_created = %d", new Object[] { response.getSharing().getId(), response.getSharing().getClient_created() });
  }
  
  @Override
  public void onCompleted()
  {
    Logger.w("ShareActivity", "uploadSharing:onCompleted");
    this.activity.dismissProgressDialog();
    this.activity.isSharing = false;
    this.activity.finish();
  }
  
  @Override
  public void onError(Throwable paramThrowable)
  {
    // On error the activity is not finished and isSharing is not changed here.
    Logger.w("ShareActivity", "uploadSharing:onError  error = %s", new Object[] { paramThrowable.getMessage() });
    this.activity.dismissProgressDialog();
    ToastHelper.show(this.activity, 2130837776, "Network error");
  }
}
