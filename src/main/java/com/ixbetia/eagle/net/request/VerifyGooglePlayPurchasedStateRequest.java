package com.ixbetia.eagle.net.request;

/**
 * Sends a store receipt for a pro player's content so the server can check the purchase.
 */
public class VerifyGooglePlayPurchasedStateRequest {
    /**
     * There are no Gson annotations, so the JSON keys are the field names. Only the constructor
     * sets these three fields.
     */
    private String device_identifier;
    private String proplayer_id;
    private String receipt;

    public VerifyGooglePlayPurchasedStateRequest(String device_identifier, String proplayer_id, String receipt) {
        this.device_identifier = device_identifier;
        this.proplayer_id = proplayer_id;
        this.receipt = receipt;
    }

    public String getDevice_identifier() {
        return device_identifier;
    }

    public String getProplayer_id() {
        return proplayer_id;
    }

    public String getReceipt() {
        return receipt;
    }
}
