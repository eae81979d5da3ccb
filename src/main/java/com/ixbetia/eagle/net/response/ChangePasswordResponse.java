package com.ixbetia.eagle.net.response;

/**
 * Status and message only; the message is shown when the old password is refused.
 */
public class ChangePasswordResponse extends BaseResponse {
}
