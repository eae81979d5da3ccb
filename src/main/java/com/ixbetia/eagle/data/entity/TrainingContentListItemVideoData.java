/*
 * Extends the training-content list entry with a video's sport type, index code, descriptive
 * strings, image and video URLs, hash and subtitle path.
 */
package com.ixbetia.eagle.data.entity;

public class TrainingContentListItemVideoData extends TrainingContentListItemData {

    public int sport_type;
    public String topicString;
    public String starringString;
    public String titleString;
    public int index_code;

    public String video_img_url;
    public String video_url;
    public String unique_hashString;
    public String subTitlePath;
}
