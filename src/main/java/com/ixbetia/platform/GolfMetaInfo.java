/*
 * Holds thirty values for one swing as an immutable object: twenty-one floats, five ints, one long
 * timeStamp, two GolfAnimInfo references and a NoSwingReason. The constructor writes each final
 * field exactly once, and every getter returns its field unchanged, so primitive values read from
 * an instance cannot change after construction. Nothing here computes or validates; callers fill
 * every value in, and readers take them out again.
 */
package com.ixbetia.platform;

public final class GolfMetaInfo {
    /*package*/ final float upswingClubPost;
    /*package*/ final float upDownFit;
    /*package*/ final float twistRotRate;
    /*package*/ final float impactClubVel;
    /*package*/ final float impactHandVel;
    /*package*/ final float clubFaceGesture;
    /*package*/ final float endswingClubPost;
    /*package*/ final float upswingTimeA;
    /*package*/ final float upswingTimeB;
    /*package*/ final float topHoldingTime;
    /*package*/ final float twistTime;
    /*package*/ final float downswing2impactTime;
    /*package*/ final float endswingTime;
    /*package*/ final int  swingTraceDirect;
    /*package*/ final int  backswingRadNarrow;
    /*package*/ final int  downswingRadWide;
    /*package*/ final float backswingTempo;
    /*package*/ final int  transTempoFast;
    /*package*/ final float hipRotBeforeTrans;
    /*package*/ final float hipRotAfterTrans;
    /*package*/ final GolfAnimInfo firstHalfAnim;
    /*package*/ final GolfAnimInfo secondHalfAnim;
    /*package*/ final float maxClubVel;
    /*package*/ final float maxHandVel;
    /*package*/ final int impactFlg;
    /*package*/ final float handFit;
    /*package*/ final long timeStamp;
    /*package*/ final float handPlane;
    /*package*/ final float clubPlane;
    /*package*/ final NoSwingReason noSwingReason;

    /**
     * All thirty parameters are positional, and twenty-one of them are floats, so a swapped pair
     * of floats or ints compiles without complaint; every call must list the arguments in exactly
     * this order.
     */
    public GolfMetaInfo(
            float upswingClubPost,
            float upDownFit,
            float twistRotRate,
            float impactClubVel,
            float impactHandVel,
            float clubFaceGesture,
            float endswingClubPost,
            float upswingTimeA,
            float upswingTimeB,
            float topHoldingTime,
            float twistTime,
            float downswing2impactTime,
            float endswingTime,
            int swingTraceDirect,
            int backswingRadNarrow,
            int downswingRadWide,
            float backswingTempo,
            int transTempoFast,
            float hipRotBeforeTrans,
            float hipRotAfterTrans,
            GolfAnimInfo firstHalfAnim,
            GolfAnimInfo secondHalfAnim,
            float maxClubVel,
            float maxHandVel,
            int impactFlg,
            float handFit,
            long timeStamp,
            float handPlane,
            float clubPlane,
            NoSwingReason noSwingReason) {
        // Each assignment copies one parameter into the field of the same name, with no
        // validation, so NaN, infinite or negative floats are kept as passed.
        this.upswingClubPost = upswingClubPost;
        this.upDownFit = upDownFit;
        this.twistRotRate = twistRotRate;
        this.impactClubVel = impactClubVel;
        this.impactHandVel = impactHandVel;
        this.clubFaceGesture = clubFaceGesture;
        this.endswingClubPost = endswingClubPost;
        this.upswingTimeA = upswingTimeA;
        this.upswingTimeB = upswingTimeB;
        this.topHoldingTime = topHoldingTime;
        this.twistTime = twistTime;
        this.downswing2impactTime = downswing2impactTime;
        this.endswingTime = endswingTime;
        // These three ints, like transTempoFast and impactFlg, have no range check, so any int
        // value is accepted and returned.
        this.swingTraceDirect = swingTraceDirect;
        this.backswingRadNarrow = backswingRadNarrow;
        this.downswingRadWide = downswingRadWide;
        this.backswingTempo = backswingTempo;
        this.transTempoFast = transTempoFast;
        this.hipRotBeforeTrans = hipRotBeforeTrans;
        this.hipRotAfterTrans = hipRotAfterTrans;
        // The two GolfAnimInfo references are kept as passed, not copied, so any holder of the
        // same objects sees the same state; null is accepted.
        this.firstHalfAnim = firstHalfAnim;
        this.secondHalfAnim = secondHalfAnim;
        this.maxClubVel = maxClubVel;
        this.maxHandVel = maxHandVel;
        this.impactFlg = impactFlg;
        this.handFit = handFit;
        // timeStamp is a long, so it keeps exact integer values that a float would lose above
        // 16777216 (2^24).
        this.timeStamp = timeStamp;
        this.handPlane = handPlane;
        this.clubPlane = clubPlane;
        // A null noSwingReason is stored without a check and returned by getNoSwingReason().
        this.noSwingReason = noSwingReason;
    }

    /**
     * Primitive getters like this one return a value, never a reference into this object.
     */
    public float getUpswingClubPost() {
        return upswingClubPost;
    }

    public float getUpDownFit() {
        return upDownFit;
    }

    public float getTwistRotRate() {
        return twistRotRate;
    }

    public float getImpactClubVel() {
        return impactClubVel;
    }

    public float getImpactHandVel() {
        return impactHandVel;
    }

    public float getClubFaceGesture() {
        return clubFaceGesture;
    }

    public float getEndswingClubPost() {
        return endswingClubPost;
    }

    public float getUpswingTimeA() {
        return upswingTimeA;
    }

    public float getUpswingTimeB() {
        return upswingTimeB;
    }

    public float getTopHoldingTime() {
        return topHoldingTime;
    }

    public float getTwistTime() {
        return twistTime;
    }

    public float getDownswing2impactTime() {
        return downswing2impactTime;
    }

    public float getEndswingTime() {
        return endswingTime;
    }

    public int getSwingTraceDirect() {
        return swingTraceDirect;
    }

    public int getBackswingRadNarrow() {
        return backswingRadNarrow;
    }

    public int getDownswingRadWide() {
        return downswingRadWide;
    }

    public float getBackswingTempo() {
        return backswingTempo;
    }

    public int getTransTempoFast() {
        return transTempoFast;
    }

    public float getHipRotBeforeTrans() {
        return hipRotBeforeTrans;
    }

    public float getHipRotAfterTrans() {
        return hipRotAfterTrans;
    }

    /**
     * Returns the stored reference itself, so if GolfAnimInfo is mutable, changes made through it
     * reach every holder of this GolfMetaInfo.
     */
    public GolfAnimInfo getFirstHalfAnim() {
        return firstHalfAnim;
    }

    public GolfAnimInfo getSecondHalfAnim() {
        return secondHalfAnim;
    }

    public float getMaxClubVel() {
        return maxClubVel;
    }

    public float getMaxHandVel() {
        return maxHandVel;
    }

    /**
     * Returns the raw int that was passed in; callers decide what its values mean.
     */
    public int getImpactFlg() {
        return impactFlg;
    }

    public float getHandFit() {
        return handFit;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public float getHandPlane() {
        return handPlane;
    }

    public float getClubPlane() {
        return clubPlane;
    }

    public NoSwingReason getNoSwingReason() {
        return noSwingReason;
    }

}
