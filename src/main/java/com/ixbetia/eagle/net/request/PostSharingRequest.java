/*
 * Bundles a post's creation time, text, image path, visibility flag, sns code and sport type. The
 * fields are package-private and have no accessors, so in the shown code the constructor is the
 * only place that sets them.
 */
package com.ixbetia.eagle.net.request;

public class PostSharingRequest extends BaseRequest {
    long client_created;
    String content;
    String image_path;
    boolean is_public;
    int sns;
    int sport_type;


    public PostSharingRequest(long clientCreated, String content, String imagePath, boolean isPublic, int sns,
                              int sportType) {
        this.client_created = clientCreated;
        this.content = content;
        this.image_path = imagePath;
        this.is_public = isPublic;
        this.sns = sns;
        this.sport_type = sportType;
    }
}
