/*
 * Holds the per-swing result of the baseball algorithm in final fields that only the constructor
 * sets, so an instance never changes after creation. The fields are package-private, so code in
 * com.ixbetia.platform can read them directly as well as through the getters.
 */
package com.ixbetia.platform;

/**
 * Per-swing results of the baseball algorithm. Angles are in degrees, times in milliseconds and
 * speeds in mph; noSwingReason is NONE for a swing.
 */
public final class BaseballMetaInfo {
    /*package*/ final long timeStamp;
    /*package*/ final boolean isStrike;
    /*package*/ final NoSwingReason noSwingReason;
    /*package*/ final float impactAtk;
    /*package*/ final float impactAzm;
    /*package*/ final float impactElv;
    /*package*/ final int time2maxhand;
    /*package*/ final int time2maxbat;
    /*package*/ final int timeInzone;
    /*package*/ final int time2impact;
    /*package*/ final float maxHandVel;
    /*package*/ final float maxBatVel;
    /*package*/ final float impactHandVel;
    /*package*/ final float impactBatVel;
    /*package*/ final float postimpactHandVel;

    /**
     * Takes all fifteen values in field order and stores each one unchecked, so a null
     * noSwingReason or any number is kept as given. The compiler cannot catch two float or int
     * arguments passed in the wrong order.
     */
    public BaseballMetaInfo(
            long timeStamp,
            boolean isStrike,
            NoSwingReason noSwingReason,
            float impactAtk,
            float impactAzm,
            float impactElv,
            int time2maxhand,
            int time2maxbat,
            int timeInzone,
            int time2impact,
            float maxHandVel,
            float maxBatVel,
            float impactHandVel,
            float impactBatVel,
            float postimpactHandVel) {
        this.timeStamp = timeStamp;
        this.isStrike = isStrike;
        this.noSwingReason = noSwingReason;
        this.impactAtk = impactAtk;
        this.impactAzm = impactAzm;
        this.impactElv = impactElv;
        this.time2maxhand = time2maxhand;
        this.time2maxbat = time2maxbat;
        this.timeInzone = timeInzone;
        this.time2impact = time2impact;
        this.maxHandVel = maxHandVel;
        this.maxBatVel = maxBatVel;
        this.impactHandVel = impactHandVel;
        this.impactBatVel = impactBatVel;
        this.postimpactHandVel = postimpactHandVel;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Named getIsStrike after the field rather than isStrike, so callers read it under that name.
     */
    public boolean getIsStrike() {
        return isStrike;
    }

    public NoSwingReason getNoSwingReason() {
        return noSwingReason;
    }

    /**
     * The three impact angles are in degrees, as the class comment states.
     */
    public float getImpactAtk() {
        return impactAtk;
    }

    public float getImpactAzm() {
        return impactAzm;
    }

    public float getImpactElv() {
        return impactElv;
    }

    /**
     * This getter and the next three return whole milliseconds as ints.
     */
    public int getTime2maxhand() {
        return time2maxhand;
    }

    public int getTime2maxbat() {
        return time2maxbat;
    }

    public int getTimeInzone() {
        return timeInzone;
    }

    public int getTime2impact() {
        return time2impact;
    }

    /**
     * This getter and the four that follow return speeds in mph. Max, impact and post-impact
     * values are kept apart, so no one of them is derived from another.
     */
    public float getMaxHandVel() {
        return maxHandVel;
    }

    public float getMaxBatVel() {
        return maxBatVel;
    }

    public float getImpactHandVel() {
        return impactHandVel;
    }

    public float getImpactBatVel() {
        return impactBatVel;
    }

    public float getPostimpactHandVel() {
        return postimpactHandVel;
    }
}
