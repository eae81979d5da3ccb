/*
 * Handles WeChat SDK results: each incoming intent, at creation or as a new intent, is passed to
 * the application's shared WeChat API object with this activity as handler, which leads to onReq
 * or onResp. onResp hands a successful login's auth code to the static callback and posts a
 * ShareEvent after a successful share. For any failure or cancel it gives the callback a null code
 * with the error code. The activity finishes after every response.
 */
package com.ixbetia.baseball.wxapi;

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
import unnamed.ResultListener;
import unnamed.ShareEvent;
import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private String TAG = WXEntryActivity.class.getSimpleName();
    /**
     * Static so a caller can register it through setCallback before this activity exists; it stays
     * registered until replaced, and while it is null login results are dropped.
     */
    private static ResultListener callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info(TAG, "WXEntryActivity oncreate");
        ZeppApplication.getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.info(TAG, "WXEntryActivity onNewIntent");
        // Replaces the stored intent so later getIntent calls see this newer one rather than the
        // one that started the activity.
        setIntent(intent);
        ZeppApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Logger.info(TAG, "WXEntryActivity onReq");
        switch (req.getType()) {

        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.debug(TAG, "WXEntryActivity onResp");
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    try {
                        final SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                        if (callback != null) {
                            callback.onResult((sendResp == null ? null : sendResp.code), resp.errCode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (resp instanceof SendMessageToWX.Resp) {
                    Logger.debug(TAG, "share success");
                    EventBus.getDefault().post(new ShareEvent());
                }
                break;
            // There is no break here: a cancel falls through to default, so the callback receives
            // a null code with the cancel error code.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Logger.debug(TAG, "user cancel");
            default:
                if (callback != null)
                    callback.onResult(null, resp.errCode);
                break;
        }
        finish();
    }

    public static void setCallback(ResultListener callback) {
        WXEntryActivity.callback = callback;
    }
}
