/*
 * Pairs one player with the list of that player's goal times.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerGoalInfo {
    /**
     *  Player Information.
     */
    final PlayerInfo player;
    /**
     *  Goal Time List.
     */
    final ArrayList<Integer> goalTimeList;
    /**
     * Keeps the caller's list itself, not a copy; its Integer elements are boxed, so null entries
     * are possible.
     */
    public SoccerGoalInfo(PlayerInfo player,ArrayList<Integer> goalTimeList) {
        this.player = player;
        this.goalTimeList = goalTimeList;
    }

    /**
     *  Player Information.
     */
    public PlayerInfo getPlayer() {
        return player;
    }

    /**
     *  Goal Time List.
     */
    public ArrayList<Integer> getGoalTimeList() {
        return goalTimeList;
    }

}
