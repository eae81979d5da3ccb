/*
 * Listener that hands the Uri of a cut picture straight to the activity's loadBitmapFromUri.
 */
package com.ixbetia.eagle.ui.activity;

import android.net.Uri;

import unnamed.PictureCutListener;

class ShareActivityClosure2
  implements PictureCutListener
{
  final ShareActivity activity;

  ShareActivityClosure2(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPictureCut(Uri uri)
  {
    this.activity.loadBitmapFromUri(uri);
  }
}
