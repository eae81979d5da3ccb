/*
 * Value object holding nine float measures of one swing, from score and tempo through plane, speed
 * and hip rotation figures, each fixed in the constructor and exposed by a getter.
 */
package com.ixbetia.platform;

public final class GolfSwing {
    
    /**
     * All nine fields are final floats with no range check, so whatever the producer passes, NaN
     * or negative values included, is returned unchanged.
     */
    final float score;
    
    final float tempo;

    final float backswing;

    final float clubPlane;

    final float handPlane;

    final float clubSpeed;

    final float handSpeed;

    final float hipRotationBefore;

    final float hipRotationAfter;

    /**
     * Every parameter is a float, so the compiler can't catch two swapped arguments; keep call
     * sites in step with this order.
     */
    public GolfSwing(float score,
                     float tempo,
                     float backswing,
                     float clubPlane,
                     float handPlane,
                     float clubSpeed,
                     float handSpeed,
                     float hipRotationBefore,
                     float hipRotationAfter) {
        this.score = score;
        this.tempo = tempo;
        this.backswing = backswing;
        this.clubPlane = clubPlane;
        this.handPlane = handPlane;
        this.clubSpeed = clubSpeed;
        this.handSpeed = handSpeed;
        this.hipRotationBefore = hipRotationBefore;
        this.hipRotationAfter = hipRotationAfter;
    }

    public float getScore() {
        return score;
    }

    public float getTempo() {
        return tempo;
    }

    public float getBackswing() {
        return backswing;
    }

    public float getClubPlane() {
        return clubPlane;
    }

    public float getHandPlane() {
        return handPlane;
    }

    public float getClubSpeed() {
        return clubSpeed;
    }

    public float getHandSpeed() {
        return handSpeed;
    }

    public float getHipRotationBefore() {
        return hipRotationBefore;
    }

    public float getHipRotationAfter() {
        return hipRotationAfter;
    }

}
