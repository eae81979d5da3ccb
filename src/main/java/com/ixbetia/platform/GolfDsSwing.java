/*
 * Describes one swing for the daily-summary path as an immutable value holding its clientCreated
 * time, clientHour, swingId, float score, DsSwingType and GolfDsClub. Lists of these go into
 * GolfReportGenerator.generateDailySummary as newSwings.
 */
package com.ixbetia.platform;

public final class GolfDsSwing {
    /*package*/ final long clientCreated;
    /*package*/ final int clientHour;
    /*package*/ final long swingId;
    /*package*/ final float score;
    /*package*/ final DsSwingType swingType;
    /*package*/ final GolfDsClub club;

    /**
     * No argument is checked, so a null swingType or club is accepted and handed back by its
     * getter.
     */
    public GolfDsSwing(
            long clientCreated,
            int clientHour,
            long swingId,
            float score,
            DsSwingType swingType,
            GolfDsClub club) {
        this.clientCreated = clientCreated;
        this.clientHour = clientHour;
        this.swingId = swingId;
        this.score = score;
        this.swingType = swingType;
        this.club = club;
    }

    public long getClientCreated() {
        return clientCreated;
    }

    public int getClientHour() {
        return clientHour;
    }

    public long getSwingId() {
        return swingId;
    }

    public float getScore() {
        return score;
    }

    public DsSwingType getSwingType() {
        return swingType;
    }

    public GolfDsClub getClub() {
        return club;
    }

}
