package com.ixbetia.platform.kantai;

/**
 * One host and guest score pair as ints, unlike the String final scores elsewhere; no range check.
 */
public final class ScoreInfo {
    /**
     *  Host Team Score.
     */
    final int hostScore;
    /**
     *  Guest Team Score.
     */
    final int guestScore;
    public ScoreInfo(int hostScore,int guestScore) {
        this.hostScore = hostScore;
        this.guestScore = guestScore;
    }

    /**
     *  Host Team Score.
     */
    public int getHostScore() {
        return hostScore;
    }

    /**
     *  Guest Team Score.
     */
    public int getGuestScore() {
        return guestScore;
    }

}
