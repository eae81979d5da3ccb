/*
 * Pairs a clientCreated long, a float score and a thumbnail string in an immutable value that
 * GolfDsDailySummary holds as its featureVideo.
 */
package com.ixbetia.platform;

public final class GolfDsFeatureVideo {
    /*package*/ final long clientCreated;
    /*package*/ final float score;
    /*package*/ final String thumbnail;

    public GolfDsFeatureVideo(
            long clientCreated,
            float score,
            String thumbnail) {
        this.clientCreated = clientCreated;
        this.score = score;
        // A null thumbnail is stored and returned as null.
        this.thumbnail = thumbnail;
    }

    public long getClientCreated() {
        return clientCreated;
    }

    public float getScore() {
        return score;
    }

    public String getThumbnail() {
        return thumbnail;
    }

}
