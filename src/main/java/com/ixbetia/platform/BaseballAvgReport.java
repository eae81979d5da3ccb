/*
 * Immutable set of five averaged baseball swing metrics: pre-impact bat velocity, maximum hand
 * velocity, time to impact, impact velocity and attack angle. All five are floats, stored exactly
 * as the constructor receives them, with no validation and no derived fields.
 */
package com.ixbetia.platform;

public final class BaseballAvgReport {

    public BaseballAvgReport(
        float avgPreImpactBatVel,
        float avgMaxHandVel,
        float avgTimeToImpact,
        float avgImpactVel,
        float avgAttackAngle) {
        this.avgPreImpactBatVel = avgPreImpactBatVel;
        this.avgMaxHandVel = avgMaxHandVel;
        this.avgTimeToImpact = avgTimeToImpact;
        this.avgImpactVel = avgImpactVel;
        this.avgAttackAngle = avgAttackAngle;
    }
    final float avgPreImpactBatVel;
    final float avgMaxHandVel;
    final float avgTimeToImpact;
    final float avgImpactVel;
    final float avgAttackAngle;

    public float getAvgPreImpactBatVel() {
        return avgPreImpactBatVel;
    }

    public float getAvgMaxHandVel() {
        return avgMaxHandVel;
    }

    public float getAvgTimeToImpact() {
        return avgTimeToImpact;
    }

    public float getAvgImpactVel() {
        return avgImpactVel;
    }

    public float getAvgAttackAngle() {
        return avgAttackAngle;
    }
}
