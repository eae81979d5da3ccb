/*
 * Extends a content-list row with a sport type, an index code, video and image URLs, a subtitle
 * path and display strings.
 */
package com.ixbetia.eagle.ui.view_model.content;

public class TrainingContentListItemVideoData extends TrainingContentListItemData {
    public int sport_type;
    public int index_code;
    public String video_img_url;
    public String video_url;
    public String subTitlePath;
    public String titleString;
    public String topicString;
    public String starringString;
    public String unique_hashString;
}
