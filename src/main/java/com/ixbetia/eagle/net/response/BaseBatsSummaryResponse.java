package com.ixbetia.eagle.net.response;

/**
 * Status and message of a bat summary answer.
 */
public class BaseBatsSummaryResponse extends BaseResponse {
}
