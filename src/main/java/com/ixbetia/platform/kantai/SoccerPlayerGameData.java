/*
 * Carries one player's game statistics as a read-only bundle: the constructor takes every value
 * once, and the getters hand them back unchanged. Most figures are kept as preformatted strings,
 * so no arithmetic or parsing happens here, and the caller who builds the object fixes their
 * formatting. Goal times are the only numeric data, held as a list of Integer.
 */
package com.ixbetia.platform.kantai;

import java.util.ArrayList;

public final class SoccerPlayerGameData {
    /**
     * Fields have package access, so code in this package can read them directly without going
     * through the getters.
     */
    final  String totalShots;

    final  String totalDistance;

    final  String totalPasses;

    final  String totalSprints;

    final  String score;

    final  String goalConversionRate;

    final  String walkDistance;

    final  String runDistance;

    final  String sprintDistance;

    final  String distanceSummary;

    final  String maxSpeed;

    final  String kickSpeed;

    final  String activeTime;

    /**
     * Stored by reference: the constructor keeps the caller's list and getGoalTimeList returns
     * that same object, so final stops reassignment but not edits to its contents, which every
     * holder of the list will see.
     */
    final  ArrayList<Integer> goalTimeList;

    public SoccerPlayerGameData(
            String totalShots,
            String totalDistance,
            String totalPasses,
            String totalSprints,
            String score,
            String goalConversionRate,
            String walkDistance,
            String runDistance,
            String sprintDistance,
            String distanceSummary,
            String maxSpeed,
            String kickSpeed,
            String activeTime,
            ArrayList<Integer> goalTimeList) {
        this.totalShots = totalShots;
        this.totalDistance = totalDistance;
        this.totalPasses = totalPasses;
        this.totalSprints = totalSprints;
        this.score = score;
        this.goalConversionRate = goalConversionRate;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        this.distanceSummary = distanceSummary;
        this.maxSpeed = maxSpeed;
        this.kickSpeed = kickSpeed;
        this.activeTime = activeTime;
        this.goalTimeList = goalTimeList;
    }

    public String getTotalShots() {
        return totalShots;
    }

    public String getTotalDistance() {
        return totalDistance;
    }

    public String getTotalPasses() {
        return totalPasses;
    }

    public String getTotalSprints() {
        return totalSprints;
    }

    public String getScore() {
        return score;
    }

    public String getGoalConversionRate() {
        return goalConversionRate;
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

    public String getMaxSpeed() {
        return maxSpeed;
    }

    public String getKickSpeed() {
        return kickSpeed;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public ArrayList<Integer> getGoalTimeList() {
        return goalTimeList;
    }
}
