/*
 * Groups summary values as an immutable record: a float average score, two int swing counts, an
 * int swingDate, a long maxSwingId, a list of GolfDsClub and one GolfDsFeatureVideo.
 * GolfReportGenerator.generateDailySummary takes and returns lists of these.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class GolfDsDailySummary {
    /*package*/ final float avgScore;
    /*package*/ final int swing3dCount;
    /*package*/ final int swingTotalCount;
    /*package*/ final int swingDate;
    /*package*/ final long maxSwingId;
    /*package*/ final ArrayList<GolfDsClub> clubs;
    /*package*/ final GolfDsFeatureVideo featureVideo;

    public GolfDsDailySummary(
            float avgScore,
            int swing3dCount,
            int swingTotalCount,
            int swingDate,
            long maxSwingId,
            ArrayList<GolfDsClub> clubs,
            GolfDsFeatureVideo featureVideo) {
        this.avgScore = avgScore;
        this.swing3dCount = swing3dCount;
        this.swingTotalCount = swingTotalCount;
        this.swingDate = swingDate;
        this.maxSwingId = maxSwingId;
        // The list reference is stored as given, without a copy, so later changes to that
        // ArrayList show through getClubs() even though the field is final; a null list or
        // featureVideo is kept as null.
        this.clubs = clubs;
        this.featureVideo = featureVideo;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public int getSwing3dCount() {
        return swing3dCount;
    }

    public int getSwingTotalCount() {
        return swingTotalCount;
    }

    public int getSwingDate() {
        return swingDate;
    }

    public long getMaxSwingId() {
        return maxSwingId;
    }

    public ArrayList<GolfDsClub> getClubs() {
        return clubs;
    }

    public GolfDsFeatureVideo getFeatureVideo() {
        return featureVideo;
    }

}
