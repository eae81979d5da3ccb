/*
 * One day's baseball swing summary: average speed, the count of swings with 3D data against the
 * total count, the day as an int, the highest swing id, the bats used and one featured video. The
 * list and the video are kept as the references passed in, so any later change the owner makes to
 * the list shows through getBats.
 */
package com.ixbetia.platform;

import java.util.ArrayList;

public final class BaseballDsDailySummary {

    public BaseballDsDailySummary(
        float avgSpeed,
        int swing3dCount,
        int swingTotalCount,
        int swingDate,
        long maxSwingId,
        ArrayList<BaseballDsBat> bats,
        BaseballDsFeatureVideo featureVideo) {
        this.avgSpeed = avgSpeed;
        this.swing3dCount = swing3dCount;
        this.swingTotalCount = swingTotalCount;
        this.swingDate = swingDate;
        this.maxSwingId = maxSwingId;
        this.bats = bats;
        this.featureVideo = featureVideo;
    }
    final float avgSpeed;
    final int swing3dCount;
    final int swingTotalCount;
    final int swingDate;
    /**
     * This is a long, matching the long swingId on BaseballDsSwing.
     */
    final long maxSwingId;
    final ArrayList<BaseballDsBat> bats;
    final BaseballDsFeatureVideo featureVideo;

    public float getAvgSpeed() {
        return avgSpeed;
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

    public ArrayList<BaseballDsBat> getBats() {
        return bats;
    }

    public BaseballDsFeatureVideo getFeatureVideo() {
        return featureVideo;
    }
}
