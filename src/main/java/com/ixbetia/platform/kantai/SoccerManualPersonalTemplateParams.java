/*
 * Parameter bundle for a manual personal soccer collection: caption, author and date as text, plus
 * the sub-video list and background music. Values are stored once and returned unchanged by the
 * getters.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerManualPersonalTemplateParams {
    /**
     *  Caption.
     */
    final String caption;
    /**
     *  Video Creator.
     */
    final String author;
    /**
     *  Video Create Date.
     */
    final String date;
    /**
     *  Sub Videos.
     */
    final ArrayList<CollectionSubVideoInfo> subVideos;
    /**
     *  Background Music.
     */
    final CollectionAudioInfo backgroundMusic;
    /**
     * No validation happens here: date stays a String and is never parsed. The subVideos list is
     * kept by reference, so later changes the caller makes to it show through getSubVideos.
     */
    public SoccerManualPersonalTemplateParams(String caption,String author,String date,ArrayList<CollectionSubVideoInfo> subVideos,CollectionAudioInfo backgroundMusic) {
        this.caption = caption;
        this.author = author;
        this.date = date;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
    }

    /**
     *  Caption.
     */
    public String getCaption() {
        return caption;
    }

    /**
     *  Video Creator.
     */
    public String getAuthor() {
        return author;
    }

    /**
     *  Video Create Date.
     */
    public String getDate() {
        return date;
    }

    /**
     *  Sub Videos.
     */
    public ArrayList<CollectionSubVideoInfo> getSubVideos() {
        return subVideos;
    }

    /**
     *  Background Music.
     */
    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

}
