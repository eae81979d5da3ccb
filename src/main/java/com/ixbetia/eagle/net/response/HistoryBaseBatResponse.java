/*
 * Adds no members; it is the parent that SingleBatResponse extends for bat replies.
 */
package com.ixbetia.eagle.net.response;

public class HistoryBaseBatResponse extends BaseResponse{
}
