/*
 * Holds one team's game statistics as a fixed set of references: thirteen string figures plus two
 * lists, one of SoccerGoalInfo entries and one of HighlightPlayer entries. The constructor only
 * assigns its arguments to the matching fields, with no validation, so null or empty values pass
 * straight through to the getters. Counts, distances and card totals all arrive as text, so
 * nothing here computes or checks them.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerTeamGameData {
    final  String totalShots;

    final  String goalConversionRate;

    final  String possessionTime;

    final  String totalDistance;

    final  String totalPasses;

    final  String walkDistance;

    final  String runDistance;

    final  String sprintDistance;

    final  String distanceSummary;

    final  String totalSave;

    final  String totalSprints;

    final  String yellowCard;

    final  String redCard;

    /**
     * Both lists are kept as passed in and returned as the same objects by their getters, so
     * adding or removing entries through any reference changes this record too.
     */
    final  ArrayList<SoccerGoalInfo> goalsInfo;

    final  ArrayList<HighlightPlayer> highlightPlayers;

    /**
     * Parameter order matters because neighbouring parameters share the String type; for example
     * possessionTime sits between goalConversionRate and totalDistance, and swapping two string
     * arguments compiles without error but mislabels the figures.
     */
    public SoccerTeamGameData(
            String totalShots,
            String goalConversionRate,
            String possessionTime,
            String totalDistance,
            String totalPasses,
            String walkDistance,
            String runDistance,
            String sprintDistance,
            String distanceSummary,
            String totalSave,
            String totalSprints,
            String yellowCard,
            String redCard,
            ArrayList<SoccerGoalInfo> goalsInfo,
            ArrayList<HighlightPlayer> highlightPlayers) {
        this.totalShots = totalShots;
        this.goalConversionRate = goalConversionRate;
        this.possessionTime = possessionTime;
        this.totalDistance = totalDistance;
        this.totalPasses = totalPasses;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.distanceSummary = distanceSummary;
        this.totalSave = totalSave;
        this.totalSprints = totalSprints;
        this.yellowCard = yellowCard;
        this.redCard = redCard;
        this.goalsInfo = goalsInfo;
        this.highlightPlayers = highlightPlayers;
    }

    public String getTotalShots() {
        return totalShots;
    }

    public String getGoalConversionRate() {
        return goalConversionRate;
    }

    public String getPossessionTime() {
        return possessionTime;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public String getTotalPasses() {
        return totalPasses;
    }

    public String getWalkDistance() {
        return walkDistance;
    }

    public String getRunDistance() {
        return runDistance;
    }

    public String getSprintDistance() {
        return sprintDistance;
    }

    public String getDistanceSummary() {
        return distanceSummary;
    }

    public String getTotalSave() {
        return totalSave;
    }

    public String getTotalSprints() {
        return totalSprints;
    }

    public String getYellowCard() {
        return yellowCard;
    }

    public String getRedCard() {
        return redCard;
    }

    public ArrayList<SoccerGoalInfo> getGoalsInfo() {
        return goalsInfo;
    }

    public ArrayList<HighlightPlayer> getHighlightPlayers() {
        return highlightPlayers;
    }
}
