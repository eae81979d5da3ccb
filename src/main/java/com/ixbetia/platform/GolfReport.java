/*
 * Pairs a GolfAvgReport with a GolfReportGrowth as the immutable result of
 * GolfReportGenerator.generateReport; both references are stored as given, and either may be null.
 */
package com.ixbetia.platform;

public final class GolfReport {
    /*package*/ final GolfAvgReport avgReport;
    /*package*/ final GolfReportGrowth reportGrowth;

    public GolfReport(
            GolfAvgReport avgReport,
            GolfReportGrowth reportGrowth) {
        this.avgReport = avgReport;
        this.reportGrowth = reportGrowth;
    }

    public GolfAvgReport getAvgReport() {
        return avgReport;
    }

    public GolfReportGrowth getReportGrowth() {
        return reportGrowth;
    }

}
