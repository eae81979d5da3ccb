package com.ixbetia.platform.kantai;

/**
 * One clip in a personal highlight. Each clip carries its own game time, team names and
 * isValidScore, so one list may mix clips that differ in these values.
 */
public final class PersonalHighlightVideoInfo {
    /**
     *  Is Local Video?
     */
    final boolean isLocalVideo;
    /**
     *  Is the Score Valid.
     */
    final boolean isValidScore;
    /**
     *  Game Time.
     */
    final String gameTime;
    /**
     *  Host Team Name.
     */
    final String hostTeamName;
    /**
     *  Guest Team Name.
     */
    final String guestTeamName;
    /**
     *  Video Information.
     */
    final CollectionSubVideoInfo videoInfo;
    /**
     * Two booleans lead the parameter list and the two team names are adjacent Strings, so swapped
     * arguments compile unnoticed.
     */
    public PersonalHighlightVideoInfo(boolean isLocalVideo,boolean isValidScore,String gameTime,String hostTeamName,String guestTeamName,CollectionSubVideoInfo videoInfo) {
        this.isLocalVideo = isLocalVideo;
        this.isValidScore = isValidScore;
        this.gameTime = gameTime;
        this.hostTeamName = hostTeamName;
        this.guestTeamName = guestTeamName;
        this.videoInfo = videoInfo;
    }

    /**
     *  Is Local Video?
     */
    public boolean getIsLocalVideo() {
        return isLocalVideo;
    }

    /**
     *  Is the Score Valid.
     */
    public boolean getIsValidScore() {
        return isValidScore;
    }

    /**
     *  Game Time.
     */
    public String getGameTime() {
        return gameTime;
    }

    /**
     *  Host Team Name.
     */
    public String getHostTeamName() {
        return hostTeamName;
    }

    /**
     *  Guest Team Name.
     */
    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     *  Video Information.
     */
    public CollectionSubVideoInfo getVideoInfo() {
        return videoInfo;
    }

}
