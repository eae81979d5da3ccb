/*
 * Bundles an int swing score with three GolfEvalReportMetric grades into the immutable input that
 * GolfPlanGenerator.generateRecommendedPlanInEvalReport turns into a GolfPlan.
 */
package com.ixbetia.platform;

public final class GolfEvalReportMetrics {
    /*package*/ final int swingScore;
    /*package*/ final GolfEvalReportMetric clubSpeed;
    /*package*/ final GolfEvalReportMetric clubPlanePositive;
    /*package*/ final GolfEvalReportMetric clubPlaneNegative;

    /**
     * The three grade parameters share one type, so passing clubPlanePositive and
     * clubPlaneNegative in swapped order still compiles; nulls are stored unchecked.
     */
    public GolfEvalReportMetrics(
            int swingScore,
            GolfEvalReportMetric clubSpeed,
            GolfEvalReportMetric clubPlanePositive,
            GolfEvalReportMetric clubPlaneNegative) {
        this.swingScore = swingScore;
        this.clubSpeed = clubSpeed;
        this.clubPlanePositive = clubPlanePositive;
        this.clubPlaneNegative = clubPlaneNegative;
    }

    public int getSwingScore() {
        return swingScore;
    }

    public GolfEvalReportMetric getClubSpeed() {
        return clubSpeed;
    }

    public GolfEvalReportMetric getClubPlanePositive() {
        return clubPlanePositive;
    }

    public GolfEvalReportMetric getClubPlaneNegative() {
        return clubPlaneNegative;
    }

}
