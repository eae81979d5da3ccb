/*
 * Cancel listener for a dialog; it does nothing when the dialog is cancelled.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

class ShareActivityClosure8
  implements DialogInterface.OnCancelListener
{
  final ShareActivity activity;

  ShareActivityClosure8(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(DialogInterface paramDialogInterface) {}
}
