/*
 * Immutable carrier for one player's movement and passing figures. Every figure is held as a
 * String, so units and formatting are fixed by whoever builds it, and the getters return the
 * stored values unchanged.
 */
package com.ixbetia.platform.kantai;

/**
 * Declared final, so no subclass can change what the getters return.
 */
public final class PlayerGameData {
    /**
     *  Max Speed.
     */
    final String maxSpeed;
    /**
     *  Total Distance.
     */
    final String totalDistance;
    /**
     *  Walks Distance.
     */
    final String walkDistance;
    /**
     *  Run Distance.
     */
    final String runDistance;
    /**
     *  Sprint Distance.
     */
    final String sprintDistance;
    /**
     *  Distance Summary.
     */
    final String distanceSummary;
    /**
     *  Total Passes.
     */
    final String totalPasses;
    /**
     *  Total Sprints.
     */
    final String totalSprints;
    /**
     * Stores each argument as given, with no parsing, range check or null check; a null passed
     * here comes back from the matching getter.
     */
    public PlayerGameData(String maxSpeed,String totalDistance,String walkDistance,String runDistance,String sprintDistance,String distanceSummary,String totalPasses,String totalSprints) {
        this.maxSpeed = maxSpeed;
        this.totalDistance = totalDistance;
        this.walkDistance = walkDistance;
        this.runDistance = runDistance;
        this.sprintDistance = sprintDistance;
        // Like totalDistance, distanceSummary comes from the caller and is not derived from
        // walkDistance, runDistance and sprintDistance. Keeping these values consistent is left to
        // the caller.
        this.distanceSummary = distanceSummary;
        this.totalPasses = totalPasses;
        this.totalSprints = totalSprints;
    }

    /**
     *  Max Speed.
     */
    public String getMaxSpeed() {
        return maxSpeed;
    }

    /**
     *  Total Distance.
     */
    public String getTotalDistance() {
        return totalDistance;
    }

    /**
     *  Walks Distance.
     */
    public String getWalkDistance() {
        return walkDistance;
    }

    /**
     *  Run Distance.
     */
    public String getRunDistance() {
        return runDistance;
    }

    /**
     *  Sprint Distance.
     */
    public String getSprintDistance() {
        return sprintDistance;
    }

    /**
     *  Distance Summary.
     */
    public String getDistanceSummary() {
        return distanceSummary;
    }

    /**
     *  Total Passes.
     */
    public String getTotalPasses() {
        return totalPasses;
    }

    /**
     *  Total Sprints.
     */
    public String getTotalSprints() {
        return totalSprints;
    }

}
