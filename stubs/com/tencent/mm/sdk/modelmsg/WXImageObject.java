// Stand-in for com.tencent.mm.sdk.modelmsg.WXImageObject (old WeChat SDK: share, a service that can't be had here).
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {
    public byte[] imageData;
    public String imagePath;

    public void setImagePath(String path) {
        imagePath = path;
    }

    @Override
    public boolean checkArgs() {
        return (imageData != null && imageData.length > 0) || (imagePath != null && !imagePath.isEmpty());
    }
}
