/*
 * Describes the featured video in a daily summary: its client creation time as a long, the impact
 * speed of the swing shown, and a thumbnail string.
 */
package com.ixbetia.platform;

public final class BaseballDsFeatureVideo {

    public BaseballDsFeatureVideo(
        long clientCreated,
        float impactSpeed,
        String thumbnail) {
        this.clientCreated = clientCreated;
        this.impactSpeed = impactSpeed;
        this.thumbnail = thumbnail;
    }
    final long clientCreated;
    final float impactSpeed;
    final String thumbnail;

    public long getClientCreated() {
        return clientCreated;
    }

    public float getImpactSpeed() {
        return impactSpeed;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
