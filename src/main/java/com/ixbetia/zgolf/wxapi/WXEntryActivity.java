/*
 * Receives results from the WeChat SDK. Each incoming intent, whether at creation or when the
 * activity is reused, goes to the application's shared WeChat API object, which calls back into
 * onReq or onResp. A successful login passes its authorization code to a static listener, and a
 * successful share posts an event. Every non-OK error code sends a null code to the listener
 * instead, and the activity then finishes itself.
 */
package com.ixbetia.zgolf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.ixbetia.eagle.ZeppApplication;

import unnamed.Logger;
import unnamed.EventDispatcher;
import unnamed.ShareSuccessEvent;
import unnamed.WxLoginListener;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private String tag = WXEntryActivity.class.getSimpleName();
    /**
     * Static, so every instance of the activity shares one listener; while it is null, login
     * results and errors are dropped.
     */
    private static WxLoginListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug(tag, "WXEntryActivity oncreate");
        ZeppApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug(tag, "WXEntryActivity onNewIntent");
        // Stores the new intent so that later getIntent calls see the latest WeChat callback, not
        // the one that first created the activity.
        setIntent(intent);
        ZeppApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) { // 微信发送的请求将回调到 onReq 方法中
        Logger.debug(tag, "WXEntryActivity onReq");

        baseReq.getType();
    }

    @Override
    public void onResp(BaseResp baseResp) {

        Logger.debug(tag, "WXEntryActivity onResp");

        switch (baseResp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
            if(baseResp instanceof SendAuth.Resp){ // 微信登录
                try {
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    if (callback != null) {
                        // Hands the authorization code, together with ERR_OK, to the listener.
                        callback.onResult(resp == null ? null : resp.code, baseResp.errCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if(baseResp instanceof SendMessageToWX.Resp){ // 分享成功
                Logger.info(tag, "share success");
                EventDispatcher.getInstance().post(new ShareSuccessEvent());
            }
            break;
        // There is no break here, so a cancel is logged and then falls through to default, where
        // the listener gets a null code with the cancel error code.
        case BaseResp.ErrCode.ERR_USER_CANCEL:
            Logger.info(tag, "user cancel");
        default:
            if (callback != null) {
                callback.onResult(null, baseResp.errCode);
            }
            break;
        }
        // Runs after every branch, so the activity closes once it has handled a single response.
        finish();
    }
}
