/*
 * Extends a content-list row with video, subtitle and picture paths, identifiers and score text,
 * plus purchase and source flags that default to false.
 */
package com.ixbetia.eagle.ui.view_model.content;

public class TrainingContentListItemProData extends TrainingContentListItemData {
    public String itemTitle;
    public String score;
    public String videoPath;
    public String videoHash;
    public String subtitlePath;
    public String swing_id;
    public String video_id;
    public String pic_path;
    public String back_pic_path;
    public boolean isPurchased = false;
    public boolean isZeppVideo = false;
}
