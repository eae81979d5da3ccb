package com.ixbetia.eagle.net.response;

/**
 * Status and message of a sub-user list answer.
 */
public class BaseSubUserResponse extends BaseResponse {
}
