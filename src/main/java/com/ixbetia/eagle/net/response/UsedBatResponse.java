/*
 * Adds no members of its own to BaseResponse.
 */
package com.ixbetia.eagle.net.response;

public class UsedBatResponse extends BaseResponse {

}
