/*
 * Extends the training-content list entry with pro-content fields: picture paths, score, swing and
 * video ids, video, hash and subtitle locations.
 */
package com.ixbetia.eagle.data.entity;

public class TrainingContentListItemProData extends TrainingContentListItemData {

    public boolean isPurchased = false;
    public boolean isZeppVideo = false;
    public String pic_path;
    public String back_pic_path;
    public String score;
    public String itemTitle;
    public String swing_id;
    public String video_id;
    public String videoPath;
    public String videoHash;
    public String subtitlePath;
}
