/*
 * Settings for a badminton session: the match type plus four boolean flags, one for each of the
 * sensor slots A1, A2, B1 and B2. Instances go to BadmintonSwingDataProcessor.setMatchConfig, and
 * nothing here ties which flags are set to the chosen match type.
 */
package com.ixbetia.platform;

public final class BadmintonGameConfig {

    public BadmintonGameConfig(
        BadmintonMatchType matchType,
        boolean sensorA1,
        boolean sensorA2,
        boolean sensorB1,
        boolean sensorB2) {
        this.matchType = matchType;
        this.sensorA1 = sensorA1;
        this.sensorA2 = sensorA2;
        this.sensorB1 = sensorB1;
        this.sensorB2 = sensorB2;
    }
    final BadmintonMatchType matchType;
    final boolean sensorA1;
    final boolean sensorA2;
    final boolean sensorB1;
    final boolean sensorB2;

    public BadmintonMatchType getMatchType() {
        return matchType;
    }

    public boolean getSensorA1() {
        return sensorA1;
    }

    public boolean getSensorA2() {
        return sensorA2;
    }

    public boolean getSensorB1() {
        return sensorB1;
    }

    public boolean getSensorB2() {
        return sensorB2;
    }
}
