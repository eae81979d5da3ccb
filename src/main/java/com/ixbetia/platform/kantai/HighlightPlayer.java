package com.ixbetia.platform.kantai;

/**
 * One highlighted player: identity, game stats and highlight category, each stored as passed
 * without null checks.
 */
public final class HighlightPlayer {
    /**
     *  Player Information.
     */
    final PlayerInfo info;
    /**
     *  Player Game Data.
     */
    final PlayerGameData gameData;
    /**
     *  Highlight Type of Player.
     */
    final HighlightPlayerType highlightType;
    public HighlightPlayer(PlayerInfo info,PlayerGameData gameData,HighlightPlayerType highlightType) {
        this.info = info;
        this.gameData = gameData;
        this.highlightType = highlightType;
    }

    /**
     *  Player Information.
     */
    public PlayerInfo getInfo() {
        return info;
    }

    /**
     *  Player Game Data.
     */
    public PlayerGameData getGameData() {
        return gameData;
    }

    /**
     *  Highlight Type of Player.
     */
    public HighlightPlayerType getHighlightType() {
        return highlightType;
    }

}
