/*
 * Click listener for a two-item chooser dialog: item 0 picks from the gallery through
 * AvatarLoader, and item 1 takes a photo saved as share.png in the image directory. Every click,
 * whatever its index, dismisses the dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.DialogInterface;

import unnamed.AvatarLoader;
import unnamed.StorageConstants;

class ShareActivityClosure5
  implements DialogInterface.OnClickListener
{
  final ShareActivity activity;

  ShareActivityClosure5(ShareActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    if (which == 0) {
      AvatarLoader.getInstance().selectFromGallery();
    } else if (which == 1) {
      AvatarLoader.getInstance().takePhoto(this.activity, StorageConstants.IMAGE_DIRECTORY, "share.png");
    }
    dialog.dismiss();
  }
}
