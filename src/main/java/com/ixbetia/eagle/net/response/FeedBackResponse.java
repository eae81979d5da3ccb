/*
 * Adds no fields; the answer is read only through what BaseResponse holds.
 */
package com.ixbetia.eagle.net.response;

public class FeedBackResponse extends BaseResponse {
}
