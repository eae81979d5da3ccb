// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq (old WeChat SDK: sign-in and share, a service that can't be had here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
