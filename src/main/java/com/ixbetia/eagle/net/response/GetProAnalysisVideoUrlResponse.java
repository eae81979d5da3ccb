/*
 * Carries one public url field alongside what BaseResponse holds.
 */
package com.ixbetia.eagle.net.response;

public class GetProAnalysisVideoUrlResponse extends BaseResponse{
    public String url;
}
