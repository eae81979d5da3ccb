// Stand-in for com.tencent.mm.sdk.modelmsg.WXMediaMessage (old WeChat SDK: share, a service that can't be had here).
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public interface IMediaObject {
        boolean checkArgs();
    }
}
