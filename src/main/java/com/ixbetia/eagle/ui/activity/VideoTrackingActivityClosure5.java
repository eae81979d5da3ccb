/*
 * Acts as a camera preview callback that wraps each frame buffer with the stored width and height
 * and queues it on the activity's impact detector. When the activity's settingsDismissed flag is
 * set, that frame is also saved once, as raw bytes and as a JPEG, and the flag is cleared.
 */
package com.ixbetia.eagle.ui.activity;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import com.ixbetia.platform.ImpactDetectionFrame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.FileUtils;
import unnamed.Logger;
import unnamed.StorageDirs;

class VideoTrackingActivityClosure5
  implements Camera.PreviewCallback
{
  /**
   * Width and height are fixed at construction and must match the preview size the camera
   * delivers.
   */
  final VideoTrackingActivity activity;
  final int width;
  final int height;

  VideoTrackingActivityClosure5(VideoTrackingActivity paramVideoTrackingActivity, int paramInt1, int paramInt2)
  {
    this.activity = paramVideoTrackingActivity;
    this.width = paramInt1;
    this.height = paramInt2;
  }
  
  @Override
  public void onPreviewFrame(byte[] data, Camera camera)
  {
    Logger.log(this.activity.logTag, "[onPreviewFrame]");
    this.activity.impactFrame = ImpactDetectionFrame.createImpactDetectionFrame();
    this.activity.impactFrame.setWidth(this.width);
    this.activity.impactFrame.setHeight(this.height);
    this.activity.impactFrame.setPixelData(data);
    this.activity.impactDetector.putFrame(this.activity.impactFrame);
    if (this.activity.settingsDismissed)
    {
      // Dump the raw preview frame and a JPEG copy of it to storage
      String filePath = StorageDirs.rootDir + File.separator + System.currentTimeMillis() + "-capture.txt";
      // Raw bytes go to <rootDir>/<millis>-capture.txt, and the JPEG below reuses that path with
      // .jpg appended.
      FileUtils.writeBytes(filePath, data);
      int imageFormat = 17;
      // The buffer is read as a YUV image of the given format code and size, so data must hold a
      // whole frame in that layout.
      YuvImage localYuvImage = new YuvImage(data, imageFormat, this.width, this.height, null);
      FileOutputStream localFileOutputStream = null;
      try
      {
        localFileOutputStream = new FileOutputStream(filePath + ".jpg");
        localYuvImage.compressToJpeg(new Rect(0, 0, this.width - 1, this.height - 1), 75, localFileOutputStream);
      }
      catch (FileNotFoundException localFileNotFoundException)
      {
        localFileNotFoundException.printStackTrace();
      }
      finally
      {
        if (localFileOutputStream != null) {
          try
          {
            localFileOutputStream.close();
          }
          catch (IOException localIOException4)
          {
            localIOException4.printStackTrace();
          }
        }
      }
      // The time is read again here, so it can be later than the timestamp in the file name.
      Logger.log(this.activity.logTag, "[onPreviewFrame] time = %d, frame w,h=%d,%d, data length = %d, save to file %s", new Object[] { Long.valueOf(System.currentTimeMillis()), Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(data.length), filePath });
      // Clearing the flag limits the dump to one frame each time the flag is set.
      this.activity.settingsDismissed = false;
    }
  }
}
