package com.ixbetia.eagle.net.request;

/**
 * Sends a store receipt for a pro player's content so the server can check the purchase.
 */
public class VerifyGooglePlayPurchasedStateRequest {
    private String app_id;
    private String proplayer_id;
    private String receipt;

    public VerifyGooglePlayPurchasedStateRequest(String app_id, String proplayer_id, String receipt) {
        this.app_id = app_id;
        this.proplayer_id = proplayer_id;
        this.receipt = receipt;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getProplayer_id() {
        return proplayer_id;
    }

    public String getReceipt() {
        return receipt;
    }
}
