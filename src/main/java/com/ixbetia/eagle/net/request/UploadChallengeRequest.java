/*
 * Holds a challenge id, a float score and a month string for upload.
 */
package com.ixbetia.eagle.net.request;

public class UploadChallengeRequest {

    public int challenge_id;

    public float score;

    public String month_int;
}
