/*
 * Runnable that sends the activity's current image to WeChat. It decodes imageUri, shrinks a
 * thumbnail until it fits the message, attaches the share.png image path and the description, and
 * sends the request through the application's WX API. The target ActivityInfo picks the scene: the
 * ShareImgUI chat screen gives 0 and any other target gives 1.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.ixbetia.eagle.ZeppApplication;

import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.StorageConstants;

class ShareActivityClosure7
  implements Runnable
{
  final ShareActivity activity;
  final String description;
  final ActivityInfo activityInfo;

  ShareActivityClosure7(ShareActivity activity, String description, ActivityInfo activityInfo)
  {
    this.activity = activity;
    this.description = description;
    this.activityInfo = activityInfo;
  }
  
  @Override
  public void run()
  {
    Bitmap bitmap = BitmapFactory.decodeFile(this.activity.imageUri.getPath());
    // decodeFile yields null when the path is not a readable image file, for example a content
    // URI; getBitmap then reads it through the content resolver.
    if (bitmap == null) {
      try
      {
        bitmap = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), this.activity.imageUri);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    // When neither decode produces a bitmap, nothing is sent.
    if (bitmap != null)
    {
      WXImageObject imageObject = new WXImageObject();
      WXMediaMessage message = new WXMediaMessage();
      byte[] thumbData = FileUtils.bitmapToBytes(bitmap);
      // This is the starting edge length in pixels for the scaled thumbnail. Each pass scales to
      // size by size and then lowers it by 5, so the passes use 125, 120, 115 and so on until the
      // bytes fit.
      int size = 125;
      // With null bytes the message gets no thumbnail and no media object, but the description is
      // still sent.
      if (thumbData != null)
      {
        // shrink the thumbnail until it takes at most 32768 bytes
        while (thumbData.length > 32768)
        {
          Bitmap thumb = FileUtils.scaleBitmap(bitmap, size, size);
          thumbData = FileUtils.bitmapToBytes(thumb);
          thumb.recycle();
          message.thumbData = thumbData;
          size -= 5;
          Logger.d("ShareActivity", "imageSize : " + size);
        }
        message.thumbData = thumbData;
        // The image object names the fixed share.png path in the image directory, not the imageUri
        // that the bitmap was read from.
        imageObject.setImagePath(StorageConstants.IMAGE_DIRECTORY + "share.png");
        message.mediaObject = imageObject;
      }
      message.description = this.description;
      SendMessageToWX.Req req = new SendMessageToWX.Req();
      // appendTimestamp builds the request's transaction string from "img".
      req.transaction = this.activity.appendTimestamp("img");
      req.message = message;
      if ((this.activityInfo.packageName.equals("com.tencent.mm")) && (this.activityInfo.name.equals("com.tencent.mm.ui.tools.ShareImgUI"))) {
        req.scene = 0;
      } else {
        req.scene = 1;
      }
      Logger.i("ShareActivity", "send share result " + ZeppApplication.getWxApi().sendReq(req));
    }
  }
}
