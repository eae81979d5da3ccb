package com.ixbetia.platform;

/**
 * One stored swing as the report generator takes it; lineDrive marks a swing counted in the
 * line-drive ratio.
 */
public final class BaseballSwing {
    /*package*/ final float preImpactBatVel;
    /*package*/ final float maxHandVel;
    /*package*/ final float timeToImpact;
    /*package*/ final float impactVel;
    /*package*/ final float attackAngle;
    /*package*/ final boolean lineDrive;

    /**
     * The first five arguments follow the same names and order as BaseballReportGrowth.
     */
    public BaseballSwing(
            float preImpactBatVel,
            float maxHandVel,
            float timeToImpact,
            float impactVel,
            float attackAngle,
            boolean lineDrive) {
        // Stored as given, with no units or ranges checked.
        this.preImpactBatVel = preImpactBatVel;
        this.maxHandVel = maxHandVel;
        this.timeToImpact = timeToImpact;
        this.impactVel = impactVel;
        this.attackAngle = attackAngle;
        this.lineDrive = lineDrive;
    }

    public float getPreImpactBatVel() {
        return preImpactBatVel;
    }

    public float getMaxHandVel() {
        return maxHandVel;
    }

    public float getTimeToImpact() {
        return timeToImpact;
    }

    public float getImpactVel() {
        return impactVel;
    }

    public float getAttackAngle() {
        return attackAngle;
    }

    public boolean getLineDrive() {
        return lineDrive;
    }
}
