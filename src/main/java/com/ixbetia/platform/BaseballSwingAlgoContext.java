/*
 * Holds the user and bat settings that the swing processor reads. Only the constructor sets them,
 * so replacing a setting means building a new instance.
 */
package com.ixbetia.platform;

/**
 * User and bat settings handed to the swing processor. Lengths are in metres, the hoist angle in
 * degrees.
 */
public final class BaseballSwingAlgoContext {
    /*package*/ final float batLength;
    /*package*/ final HandSide handSide;
    /*package*/ final float height;
    /*package*/ final BaseballBatMaterial batMaterial;
    /*package*/ final float hoistAngle;
    /*package*/ final int sensitivity;
    /*package*/ final int filterType;
    /*package*/ final float offset;
    /*package*/ final int impactFilterType;

    /**
     * Stores the nine settings unchecked, in field order.
     */
    public BaseballSwingAlgoContext(
            float batLength,
            HandSide handSide,
            float height,
            BaseballBatMaterial batMaterial,
            float hoistAngle,
            int sensitivity,
            int filterType,
            float offset,
            int impactFilterType) {
        this.batLength = batLength;
        this.handSide = handSide;
        this.height = height;
        this.batMaterial = batMaterial;
        this.hoistAngle = hoistAngle;
        this.sensitivity = sensitivity;
        this.filterType = filterType;
        this.offset = offset;
        this.impactFilterType = impactFilterType;
    }

    /**
     * Bat length and player height are in metres, as the class comment states.
     */
    public float getBatLength() {
        return batLength;
    }

    public HandSide getHandSide() {
        return handSide;
    }

    public float getHeight() {
        return height;
    }

    public BaseballBatMaterial getBatMaterial() {
        return batMaterial;
    }

    /**
     * In degrees.
     */
    public float getHoistAngle() {
        return hoistAngle;
    }

    /**
     * sensitivity, filterType and impactFilterType are int codes whose meanings this class does
     * not define.
     */
    public int getSensitivity() {
        return sensitivity;
    }

    public int getFilterType() {
        return filterType;
    }

    public float getOffset() {
        return offset;
    }

    public int getImpactFilterType() {
        return impactFilterType;
    }
}
