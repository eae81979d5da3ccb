/*
 * Immutable result record for one badminton swing event, returned by
 * BadmintonSwingDataProcessor.parseData and gameRallyEndedByTimer. It bundles the swing
 * classification (side and type), racquet and shuttle speeds, an impact region with a 2D impact
 * position, the sensor id, rally start and end flags with their own timestamps, and a validity
 * flag. Every value is set once in the constructor, and the getters return it unchanged.
 */
package com.ixbetia.platform;

public final class BadmintonMetaInfo {

    public BadmintonMetaInfo(
        BadmintonSwingSide swingSide,
        BadmintonSwingType swingType,
        float racquetSpeed,
        float shuttleSpeed,
        BadmintonImpactResgion impactResgion,
        Vector2 impactPosition,
        int sensorId,
        double timestamp,
        boolean rallyStart,
        boolean rallyEnd,
        double timestampRallyStart,
        double timestampRallyEnd,
        boolean validSwing) {
        this.swingSide = swingSide;
        this.swingType = swingType;
        this.racquetSpeed = racquetSpeed;
        this.shuttleSpeed = shuttleSpeed;
        this.impactResgion = impactResgion;
        this.impactPosition = impactPosition;
        this.sensorId = sensorId;
        this.timestamp = timestamp;
        this.rallyStart = rallyStart;
        this.rallyEnd = rallyEnd;
        this.timestampRallyStart = timestampRallyStart;
        this.timestampRallyEnd = timestampRallyEnd;
        this.validSwing = validSwing;
    }
    final BadmintonSwingSide swingSide;
    final BadmintonSwingType swingType;
    final float racquetSpeed;
    final float shuttleSpeed;
    final BadmintonImpactResgion impactResgion;
    /**
     * The Vector2 is stored by reference, so its getter returns the same object that was passed
     * in.
     */
    final Vector2 impactPosition;
    final int sensorId;
    /**
     * This is a double, although parseData receives its timestamp as a long.
     */
    final double timestamp;
    /**
     * The rally flags and the two rally timestamps are independent fields, and nothing here
     * requires a rally timestamp to carry a value only when its flag is set.
     */
    final boolean rallyStart;
    final boolean rallyEnd;
    final double timestampRallyStart;
    final double timestampRallyEnd;
    final boolean validSwing;

    public BadmintonSwingSide getSwingSide() {
        return swingSide;
    }

    public BadmintonSwingType getSwingType() {
        return swingType;
    }

    public float getRacquetSpeed() {
        return racquetSpeed;
    }

    public float getShuttleSpeed() {
        return shuttleSpeed;
    }

    public BadmintonImpactResgion getImpactResgion() {
        return impactResgion;
    }

    public Vector2 getImpactPosition() {
        return impactPosition;
    }

    public int getSensorId() {
        return sensorId;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public boolean getRallyStart() {
        return rallyStart;
    }

    public boolean getRallyEnd() {
        return rallyEnd;
    }

    public double getTimestampRallyStart() {
        return timestampRallyStart;
    }

    public double getTimestampRallyEnd() {
        return timestampRallyEnd;
    }

    public boolean getValidSwing() {
        return validSwing;
    }
}
