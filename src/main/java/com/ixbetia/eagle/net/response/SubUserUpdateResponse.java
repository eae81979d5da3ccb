/*
 * Adds nothing to the base sub-user update reply.
 */
package com.ixbetia.eagle.net.response;

public class SubUserUpdateResponse extends BaseSubUserUpdateResponse {

}
