/*
 * Holds nine float growth values, matching GolfAvgReport's averages in the same order, as the
 * immutable second half of a GolfReport. The constructor sets each final field once, and each
 * getter returns it.
 */
package com.ixbetia.platform;

public final class GolfReportGrowth {
    /*package*/ final float growthScore;
    /*package*/ final float growthTempo;
    /*package*/ final float growthBackswing;
    /*package*/ final float growthClubPlane;
    /*package*/ final float growthHandPlane;
    /*package*/ final float growthClubSpeed;
    /*package*/ final float growthHandSpeed;
    /*package*/ final float growthHipRotationBefore;
    /*package*/ final float growthHipRotationAfter;

    /**
     * Like GolfAvgReport's constructor, this takes nine positional floats, so a swapped pair
     * compiles; keeping both parameter lists in the same order keeps the two classes matched field
     * for field.
     */
    public GolfReportGrowth(
            float growthScore,
            float growthTempo,
            float growthBackswing,
            float growthClubPlane,
            float growthHandPlane,
            float growthClubSpeed,
            float growthHandSpeed,
            float growthHipRotationBefore,
            float growthHipRotationAfter) {
        // Values are stored unchecked, so a negative, zero or NaN growth is kept as given.
        this.growthScore = growthScore;
        this.growthTempo = growthTempo;
        this.growthBackswing = growthBackswing;
        this.growthClubPlane = growthClubPlane;
        this.growthHandPlane = growthHandPlane;
        this.growthClubSpeed = growthClubSpeed;
        this.growthHandSpeed = growthHandSpeed;
        this.growthHipRotationBefore = growthHipRotationBefore;
        this.growthHipRotationAfter = growthHipRotationAfter;
    }

    /**
     * No equals or hashCode exists, so compare growth reports value by value through these
     * getters.
     */
    public float getGrowthScore() {
        return growthScore;
    }

    public float getGrowthTempo() {
        return growthTempo;
    }

    public float getGrowthBackswing() {
        return growthBackswing;
    }

    public float getGrowthClubPlane() {
        return growthClubPlane;
    }

    public float getGrowthHandPlane() {
        return growthHandPlane;
    }

    public float getGrowthClubSpeed() {
        return growthClubSpeed;
    }

    public float getGrowthHandSpeed() {
        return growthHandSpeed;
    }

    public float getGrowthHipRotationBefore() {
        return growthHipRotationBefore;
    }

    public float getGrowthHipRotationAfter() {
        return growthHipRotationAfter;
    }

}
