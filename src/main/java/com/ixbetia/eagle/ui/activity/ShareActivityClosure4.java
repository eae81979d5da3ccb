/*
 * Background task that copies an app resource to ShareActivity.SHARE_IMAGE_PATH, where the
 * resource is named by a URI whose path is "/" followed by its id. onPostExecute points the
 * activity's imageUri at that file, or sets it to null when the copy returned -1, and then
 * dismisses the progress dialog.
 */
package com.ixbetia.eagle.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;

import unnamed.FileUtils;
import unnamed.StorageConstants;

class ShareActivityClosure4
  extends AsyncTask<String, Integer, Integer>
{
  final ShareActivity activity;
  final String resourceUrl;

  ShareActivityClosure4(ShareActivity activity, String resourceUrl)
  {
    this.activity = activity;
    this.resourceUrl = resourceUrl;
  }
  
  @Override
  protected Integer doInBackground(String... params)
  {
    String path = Uri.parse(this.resourceUrl).getPath();
    // the path of the uri is "/<resource id>"
    int resourceId = Integer.valueOf(path.substring(1, path.length()));
    try
    {
      File localFile = new File(StorageConstants.IMAGE_DIRECTORY);
      if (!localFile.exists())
      {
        localFile.mkdirs();
        localFile = new File(ShareActivity.SHARE_IMAGE_PATH);
        if (!localFile.exists()) {
          localFile.createNewFile();
        }
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    // onPostExecute treats a result of -1 as failure and any other value as success.
    return Integer.valueOf(FileUtils.copyResourceToFile(resourceId, ShareActivity.SHARE_IMAGE_PATH, this.activity));
  }
  
  @Override
  protected void onPostExecute(Integer result)
  {
    if (result.intValue() != -1) {
      this.activity.imageUri = Uri.fromFile(new File(ShareActivity.SHARE_IMAGE_PATH));
    } else {
      this.activity.imageUri = null;
    }
    this.activity.dismissProgressDialog();
  }
}
