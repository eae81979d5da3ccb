/*
 * Holds nine float averages for a swing report as one immutable value. The constructor sets every
 * final field once, and each getter returns its field unchanged. GolfReport carries one instance
 * beside a GolfReportGrowth, and GolfReportGenerator.generateReport takes one back as its
 * lastAvgReport argument.
 */
package com.ixbetia.platform;

public final class GolfAvgReport {
    /*package*/ final float avgScore;
    /*package*/ final float avgTempo;
    /*package*/ final float avgBackswing;
    /*package*/ final float avgClubPlane;
    /*package*/ final float avgHandPlane;
    /*package*/ final float avgClubSpeed;
    /*package*/ final float avgHandSpeed;
    /*package*/ final float avgHipRotationBefore;
    /*package*/ final float avgHipRotationAfter;

    /**
     * All nine parameters are positional floats, so the compiler cannot catch two swapped
     * arguments; callers must pass them in exactly this order.
     */
    public GolfAvgReport(
            float avgScore,
            float avgTempo,
            float avgBackswing,
            float avgClubPlane,
            float avgHandPlane,
            float avgClubSpeed,
            float avgHandSpeed,
            float avgHipRotationBefore,
            float avgHipRotationAfter) {
        this.avgScore = avgScore;
        this.avgTempo = avgTempo;
        this.avgBackswing = avgBackswing;
        this.avgClubPlane = avgClubPlane;
        this.avgHandPlane = avgHandPlane;
        this.avgClubSpeed = avgClubSpeed;
        this.avgHandSpeed = avgHandSpeed;
        this.avgHipRotationBefore = avgHipRotationBefore;
        this.avgHipRotationAfter = avgHipRotationAfter;
    }

    /**
     * No equals or hashCode is defined, so two reports holding the same averages are still unequal
     * under equals.
     */
    public float getAvgScore() {
        return avgScore;
    }

    public float getAvgTempo() {
        return avgTempo;
    }

    public float getAvgBackswing() {
        return avgBackswing;
    }

    public float getAvgClubPlane() {
        return avgClubPlane;
    }

    public float getAvgHandPlane() {
        return avgHandPlane;
    }

    public float getAvgClubSpeed() {
        return avgClubSpeed;
    }

    public float getAvgHandSpeed() {
        return avgHandSpeed;
    }

    public float getAvgHipRotationBefore() {
        return avgHipRotationBefore;
    }

    public float getAvgHipRotationAfter() {
        return avgHipRotationAfter;
    }

}
