/*
 * Player profile given to the badminton processor at creation and again through setUserInfo. It
 * holds height, swing hand, racquet model and string tension, stored as given with no range
 * checks.
 */
package com.ixbetia.platform;

public final class BadmintonUserInfo {

    public BadmintonUserInfo(
        float height,
        HandSide swingHand,
        UserGender racquetModel,
        int stringTension) {
        this.height = height;
        this.swingHand = swingHand;
        this.racquetModel = racquetModel;
        this.stringTension = stringTension;
    }
    final float height;
    final HandSide swingHand;
    final UserGender racquetModel;
    final int stringTension;

    public float getHeight() {
        return height;
    }

    public HandSide getSwingHand() {
        return swingHand;
    }

    public UserGender getRacquetModel() {
        return racquetModel;
    }

    public int getStringTension() {
        return stringTension;
    }
}
