package com.ixbetia.platform.kantai;

import java.util.ArrayList;

/**
 * Parameter holder for one game recap collection. Fields are final and set once, but the lists and
 * objects are kept by reference, not copied.
 */
public final class GameRecapTemplateParams {
    /**
     *  Host Team Name.
     */
    final String hostTeamName;
    /**
     *  Host Team Logo.
     */
    final String hostTeamAvatarPath;
    /**
     *  Guest Team Name.
     */
    final String guestTeamName;
    /**
     *  Guest Team Logo.
     */
    final String guestTeamAvatarPath;
    /**
     *  Final Score of Host Team.
     */
    final String hostScore;
    /**
     *  Final Score of Guest Team.
     */
    final String guestScore;
    /**
     *  Caption.
     */
    final String caption;
    /**
     *  Sub Videos.
     */
    final ArrayList<CollectionSubVideoInfo> subVideos;
    /**
     *  Background Music.
     */
    final CollectionAudioInfo backgroundMusic;
    /**
     *  Show List of Players.
     */
    final ArrayList<NameAvatarPair> relatedPlayers;
    /**
     *  The Maker.
     */
    final NameAvatarPair maker;
    /**
     *  Is the Score Valid.
     */
    final boolean isValidScore;
    /**
     *  Whether to Show Real Time Score or Not.
     */
    final boolean displayRealtimeScore;
    /**
     *  Game Time.
     */
    final String gameTime;
    /**
     *  Host Team Players Information.
     */
    final ArrayList<NameAvatarPair> hostTeamPlayers;
    /**
     *  Guest Team Players Information.
     */
    final ArrayList<NameAvatarPair> guestTeamPlayers;
    /**
     *  Game Score Information.
     */
    final ArrayList<ScoreInfo> gameScores;
    /**
     * Arguments map to fields in declaration order. Several neighbouring parameters share a type:
     * four team Strings, two score Strings and three player lists. A swapped argument therefore
     * compiles without notice, and no argument is checked for null.
     */
    public GameRecapTemplateParams(String hostTeamName,String hostTeamAvatarPath,String guestTeamName,String guestTeamAvatarPath,String hostScore,String guestScore,String caption,ArrayList<CollectionSubVideoInfo> subVideos,CollectionAudioInfo backgroundMusic,ArrayList<NameAvatarPair> relatedPlayers,NameAvatarPair maker,boolean isValidScore,boolean displayRealtimeScore,String gameTime,ArrayList<NameAvatarPair> hostTeamPlayers,ArrayList<NameAvatarPair> guestTeamPlayers,ArrayList<ScoreInfo> gameScores) {
        this.hostTeamName = hostTeamName;
        this.hostTeamAvatarPath = hostTeamAvatarPath;
        this.guestTeamName = guestTeamName;
        this.guestTeamAvatarPath = guestTeamAvatarPath;
        // Final scores are kept as text exactly as passed; the per-entry int score pairs travel
        // separately in gameScores.
        this.hostScore = hostScore;
        this.guestScore = guestScore;
        this.caption = caption;
        // The list reference itself is stored. Later changes by the caller to subVideos,
        // relatedPlayers, hostTeamPlayers, guestTeamPlayers or gameScores show through this
        // object.
        this.subVideos = subVideos;
        this.backgroundMusic = backgroundMusic;
        this.relatedPlayers = relatedPlayers;
        this.maker = maker;
        // The constructor does not relate isValidScore or displayRealtimeScore to the score
        // strings or to each other.
        this.isValidScore = isValidScore;
        this.displayRealtimeScore = displayRealtimeScore;
        this.gameTime = gameTime;
        this.hostTeamPlayers = hostTeamPlayers;
        this.guestTeamPlayers = guestTeamPlayers;
        this.gameScores = gameScores;
    }

    /**
     *  Host Team Name.
     */
    public String getHostTeamName() {
        return hostTeamName;
    }

    /**
     *  Host Team Logo.
     */
    public String getHostTeamAvatarPath() {
        return hostTeamAvatarPath;
    }

    /**
     *  Guest Team Name.
     */
    public String getGuestTeamName() {
        return guestTeamName;
    }

    /**
     *  Guest Team Logo.
     */
    public String getGuestTeamAvatarPath() {
        return guestTeamAvatarPath;
    }

    /**
     *  Final Score of Host Team.
     */
    public String getHostScore() {
        return hostScore;
    }

    /**
     *  Final Score of Guest Team.
     */
    public String getGuestScore() {
        return guestScore;
    }

    /**
     *  Caption.
     */
    public String getCaption() {
        return caption;
    }

    /**
     *  Sub Videos.
     */
    public ArrayList<CollectionSubVideoInfo> getSubVideos() {
        // Returns the stored list, not a copy; changes made through it alter these params.
        return subVideos;
    }

    /**
     *  Background Music.
     */
    public CollectionAudioInfo getBackgroundMusic() {
        return backgroundMusic;
    }

    /**
     *  Show List of Players.
     */
    public ArrayList<NameAvatarPair> getRelatedPlayers() {
        return relatedPlayers;
    }

    /**
     *  The Maker.
     */
    public NameAvatarPair getMaker() {
        return maker;
    }

    /**
     *  Is the Score Valid.
     */
    public boolean getIsValidScore() {
        return isValidScore;
    }

    /**
     *  Whether to Show Real Time Score or Not.
     */
    public boolean getDisplayRealtimeScore() {
        return displayRealtimeScore;
    }

    /**
     *  Game Time.
     */
    public String getGameTime() {
        return gameTime;
    }

    /**
     *  Host Team Players Information.
     */
    public ArrayList<NameAvatarPair> getHostTeamPlayers() {
        return hostTeamPlayers;
    }

    /**
     *  Guest Team Players Information.
     */
    public ArrayList<NameAvatarPair> getGuestTeamPlayers() {
        return guestTeamPlayers;
    }

    /**
     *  Game Score Information.
     */
    public ArrayList<ScoreInfo> getGameScores() {
        return gameScores;
    }

}
