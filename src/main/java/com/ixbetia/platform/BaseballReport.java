package com.ixbetia.platform;

/**
 * Averages of a set of swings, their growth against the last report, and the share of line drives.
 */
public final class BaseballReport {
    /*package*/ final BaseballAvgReport avgReport;
    /*package*/ final BaseballReportGrowth reportGrowth;
    /*package*/ final float lineDriveRatio;

    /**
     * Stores the references as given, with no copy and no null check.
     */
    public BaseballReport(
            BaseballAvgReport avgReport,
            BaseballReportGrowth reportGrowth,
            float lineDriveRatio) {
        this.avgReport = avgReport;
        this.reportGrowth = reportGrowth;
        this.lineDriveRatio = lineDriveRatio;
    }

    public BaseballAvgReport getAvgReport() {
        return avgReport;
    }

    public BaseballReportGrowth getReportGrowth() {
        return reportGrowth;
    }

    public float getLineDriveRatio() {
        return lineDriveRatio;
    }
}
