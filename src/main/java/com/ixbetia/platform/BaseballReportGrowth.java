/*
 * Holds five change values that only the constructor sets. They are named after the five measured
 * values of a BaseballSwing.
 */
package com.ixbetia.platform;

/**
 * Change of each average against the last average report.
 */
public final class BaseballReportGrowth {
    /*package*/ final float growthPreImpactBatVel;
    /*package*/ final float growthMaxHandVel;
    /*package*/ final float growthTimeToImpact;
    /*package*/ final float growthImpactVel;
    /*package*/ final float growthAttackAngle;

    /**
     * Stores the changes exactly as given: this class computes none of them and checks none of
     * them.
     */
    public BaseballReportGrowth(
            float growthPreImpactBatVel,
            float growthMaxHandVel,
            float growthTimeToImpact,
            float growthImpactVel,
            float growthAttackAngle) {
        this.growthPreImpactBatVel = growthPreImpactBatVel;
        this.growthMaxHandVel = growthMaxHandVel;
        this.growthTimeToImpact = growthTimeToImpact;
        this.growthImpactVel = growthImpactVel;
        this.growthAttackAngle = growthAttackAngle;
    }

    public float getGrowthPreImpactBatVel() {
        return growthPreImpactBatVel;
    }

    public float getGrowthMaxHandVel() {
        return growthMaxHandVel;
    }

    public float getGrowthTimeToImpact() {
        return growthTimeToImpact;
    }

    public float getGrowthImpactVel() {
        return growthImpactVel;
    }

    public float getGrowthAttackAngle() {
        return growthAttackAngle;
    }
}
