/*
 * Record of one stored swing: its creation time and hour on the client, swing id, impact speed, a
 * DsSwingType saying whether it has 3D data, video or both, and the bat used.
 */
package com.ixbetia.platform;

public final class BaseballDsSwing {

    public BaseballDsSwing(
        long clientCreated,
        int clientHour,
        long swingId,
        float impactSpeed,
        DsSwingType swingType,
        BaseballDsBat bat) {
        this.clientCreated = clientCreated;
        this.clientHour = clientHour;
        this.swingId = swingId;
        this.impactSpeed = impactSpeed;
        this.swingType = swingType;
        this.bat = bat;
    }
    final long clientCreated;
    /**
     * This int is kept beside clientCreated, and nothing here checks that the two agree.
     */
    final int clientHour;
    final long swingId;
    final float impactSpeed;
    final DsSwingType swingType;
    final BaseballDsBat bat;

    public long getClientCreated() {
        return clientCreated;
    }

    public int getClientHour() {
        return clientHour;
    }

    public long getSwingId() {
        return swingId;
    }

    public float getImpactSpeed() {
        return impactSpeed;
    }

    public DsSwingType getSwingType() {
        return swingType;
    }

    public BaseballDsBat getBat() {
        return bat;
    }
}
