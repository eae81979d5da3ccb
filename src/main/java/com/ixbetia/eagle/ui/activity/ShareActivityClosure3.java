package com.ixbetia.eagle.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

import unnamed.FileUtils;
import unnamed.StorageConstants;

class ShareActivityClosure3
  extends AsyncTask<String, Integer, Boolean>
{
  final ShareActivity activity;
  final String assetUrl;

  ShareActivityClosure3(ShareActivity activity, String assetUrl)
  {
    this.activity = activity;
    this.assetUrl = assetUrl;
  }
  
  /**
   * Copies a bundled asset into SHARE_IMAGE_PATH off the main thread.
   */
  @Override
  protected Boolean doInBackground(String... params)
  {
    String assetPath = this.assetUrl.substring("file:///android_asset/".length(), this.assetUrl.length());
    // A failure to create the folder is only logged; the copy below then reports the result.
    try
    {
      File dir = new File(StorageConstants.IMAGE_DIRECTORY);
      if (!dir.exists()) {
        dir.mkdirs();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return Boolean.valueOf(FileUtils.copyAssetToFile(assetPath, ShareActivity.SHARE_IMAGE_PATH));
  }
  
  @Override
  protected void onPostExecute(Boolean result)
  {
    if (result.booleanValue()) {
      this.activity.imageUri = Uri.fromFile(new File(ShareActivity.SHARE_IMAGE_PATH));
    } else {
      // On a failed copy imageUri becomes null, so later steps must check it.
      this.activity.imageUri = null;
    }
    this.activity.dismissProgressDialog();
  }
}
