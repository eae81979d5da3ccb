package com.ixbetia.platform.kantai;

import java.util.ArrayList;

/**
 * Params for a personal highlight collection. This class has no team or score fields; those travel
 * per clip in PersonalHighlightVideoInfo. The list is stored by reference.
 */
public final class PersonalHighlightTemplateParams {
    /**
     *  The Maker.
     */
    final NameAvatarPair maker;
    /**
     *  Caption.
     */
    final String caption;
    /**
     *  A List of Personal Highlight Video Information.
     */
    final ArrayList<PersonalHighlightVideoInfo> subVideos;
    /**
     *  Background Music.
     */
    final CollectionAudioInfo backgroundMusic;
    public PersonalHighlightTemplateParams(NameAvatarPair maker,String caption,ArrayList<PersonalHighlightVideoInfo> subVideos,CollectionAudioInfo backgroundMusic) {
        this.maker = maker;
        this.caption = caption;
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
    }

    /**
     *  The Maker.
     */
    public NameAvatarPair getMaker() {
        return maker;
    }

    /**
     *  Caption.
     */
    public String getCaption() {
        return caption;
    }

    /**
     *  A List of Personal Highlight Video Information.
     */
    public ArrayList<PersonalHighlightVideoInfo> getSubVideos() {
        return subVideos;
    }

    /**
     *  Background Music.
     */
    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

}
