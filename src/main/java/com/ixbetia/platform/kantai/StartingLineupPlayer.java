/*
 * Pairs a PlayerInfo with a PlayerPosition; both references are set once by the constructor and
 * exposed through getters.
 */
package com.ixbetia.platform.kantai;

public final class StartingLineupPlayer {
    final  PlayerInfo info;

    final  PlayerPosition position;

    public StartingLineupPlayer(PlayerInfo info, PlayerPosition position) {
        this.info = info;
        this.position = position;
    }

    public PlayerInfo getInfo() {
        return info;
    }

    public PlayerPosition getPosition() {
        return position;
    }
}
