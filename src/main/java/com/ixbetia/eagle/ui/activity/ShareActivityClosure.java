/*
 * Runnable that shows a tip anchored to the activity's mTvPublic view and records in AppSettings
 * that the tip was shown, unless the activity is already finishing.
 */
package com.ixbetia.eagle.ui.activity;

import unnamed.AppSettings;
import unnamed.LoadingDialogManager;

class ShareActivityClosure
  implements Runnable
{
  final ShareActivity activity;

  ShareActivityClosure(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if (!this.activity.isFinishing()) {
      LoadingDialogManager.getInstance().show(this.activity, this.activity.mTvPublic, this.activity.getString(2131231096));
      AppSettings.getInstance().setPublicTipShown();
    }
  }
}
