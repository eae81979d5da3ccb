// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory (old WeChat SDK: sign-in and share, a service that can't be
// had here). The api it makes talks to no WeChat client: it tells whether the WeChat app is installed, refuses
// to send while none is (or the app id is not registered), and turns a reply intent's extras into the
// response that handleIntent hands to the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public final class WXAPIFactory {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String EXTRA_TYPE = "_wxapi_command_type";
    public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    public static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    public static final String EXTRA_AUTH_CODE = "_wxapi_sendauth_resp_token";
    public static final String EXTRA_AUTH_STATE = "_wxapi_sendauth_resp_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here; the WeChat SDK uses it to verify the installed WeChat
        // app's signature.
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private final String appId;
        private String registered;

        Api(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            if (id == null || id.isEmpty() || (appId != null && !appId.equals(id))) return false;
            registered = id;
            return true;
        }

        @Override
        public void unregisterApp() {
            registered = null;
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // True here starts nothing; the SDK hands the request to the WeChat app.
            return registered != null && req != null && req.checkArgs() && isWXAppInstalled();
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra(EXTRA_TYPE)) return false;
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                auth.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                resp = auth;
            } else if (type == SendMessageToWX.TYPE) {
                resp = new SendMessageToWX.Resp();
            } else {
                return false;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
