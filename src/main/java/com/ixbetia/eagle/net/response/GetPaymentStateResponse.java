/*
 * Carries the paid state as a raw string that nothing here interprets.
 */
package com.ixbetia.eagle.net.response;

public class GetPaymentStateResponse extends BaseResponse {

    public String paid;
}
