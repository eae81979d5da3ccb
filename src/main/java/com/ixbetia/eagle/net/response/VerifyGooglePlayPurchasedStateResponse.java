/*
 * Adds a single result string to the fields of BaseResponse for a Google Play purchase check.
 */
package com.ixbetia.eagle.net.response;

public class VerifyGooglePlayPurchasedStateResponse extends BaseResponse
{
    public String result;
}
