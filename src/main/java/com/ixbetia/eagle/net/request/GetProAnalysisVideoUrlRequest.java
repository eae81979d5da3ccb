/*
 * Adds an analysis video id to the package id and context that are passed to the base constructor.
 */
package com.ixbetia.eagle.net.request;

public class GetProAnalysisVideoUrlRequest extends ProVideoBaseRequest{

    public String analysis_video_id;

    public GetProAnalysisVideoUrlRequest(String pro_package_id, String analysis_video_id, int context) {
        super(pro_package_id, context);
        this.analysis_video_id = analysis_video_id;
    }


}
