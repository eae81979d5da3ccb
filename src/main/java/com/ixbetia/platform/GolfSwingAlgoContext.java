/*
 * Bundles the settings handed to the swing processors: club length, hand side, player height,
 * swing mode, grip values and four Vector3 zero references. GolfSwingDataProcessorFactory and
 * GolfSwingDataProcessorManager take it at creation, and updateSwingAlgoContext on both processor
 * types accepts a replacement later.
 */
package com.ixbetia.platform;

public final class GolfSwingAlgoContext {
    
    final float clubLength;
    
    /**
     * handSide and mode are enum references and may be null, because nothing here rejects that.
     */
    final HandSide handSide;

    final float playerHeight;

    final GolfSwingMode mode;

    final float gripPosition;

    final float gripPosture;

    final Vector3 accZero;

    final Vector3 lGyroZero;

    final Vector3 hGyroZero;

    final Vector3 zepp1GyroZero;

    /**
     * Six scalar and enum settings come first, then the four Vector3 zeros, which share a type and
     * so can be swapped without a compile error.
     */
    public GolfSwingAlgoContext(float clubLength,
                                HandSide handSide,
                                float playerHeight,
                                GolfSwingMode mode,
                                float gripPosition,
                                float gripPosture,
                                Vector3 accZero,
                                Vector3 lGyroZero,
                                Vector3 hGyroZero,
                                Vector3 zepp1GyroZero) {
        this.clubLength = clubLength;
        this.handSide = handSide;
        this.playerHeight = playerHeight;
        this.mode = mode;
        this.gripPosition = gripPosition;
        this.gripPosture = gripPosture;
        this.accZero = accZero;
        this.lGyroZero = lGyroZero;
        this.hGyroZero = hGyroZero;
        this.zepp1GyroZero = zepp1GyroZero;
    }

    public float getClubLength() {
        return clubLength;
    }

    public HandSide getHandSide() {
        return handSide;
    }

    public float getPlayerHeight() {
        return playerHeight;
    }

    public GolfSwingMode getMode() {
        return mode;
    }

    public float getGripPosition() {
        return gripPosition;
    }

    public float getGripPosture() {
        return gripPosture;
    }

    public Vector3 getAccZero() {
        return accZero;
    }

    public Vector3 getLGyroZero() {
        return lGyroZero;
    }

    public Vector3 getHGyroZero() {
        return hGyroZero;
    }

    public Vector3 getZepp1GyroZero() {
        return zepp1GyroZero;
    }

}
