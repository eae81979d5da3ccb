/*
 * Holds this season's and last season's batting numbers in final fields that only the constructor
 * sets.
 */
package com.ixbetia.platform;

/**
 * Batting numbers of the current and the previous season; showAverage 0 leaves the average out.
 */
public final class BaseballSeasonEvaluation {
    /*package*/ final int showAverage;
    /*package*/ final float average;
    /*package*/ final float lastAverage;
    /*package*/ final int runsBattedIn;
    /*package*/ final int lastRunsBattedIn;
    /*package*/ final float homeRuns;
    /*package*/ final float lastHomeRuns;

    /**
     * Stores each value unchecked. A current and a last value are kept side by side, and no
     * difference between them is computed here.
     */
    public BaseballSeasonEvaluation(
            int showAverage,
            float average,
            float lastAverage,
            int runsBattedIn,
            int lastRunsBattedIn,
            float homeRuns,
            float lastHomeRuns) {
        this.showAverage = showAverage;
        this.average = average;
        this.lastAverage = lastAverage;
        this.runsBattedIn = runsBattedIn;
        this.lastRunsBattedIn = lastRunsBattedIn;
        this.homeRuns = homeRuns;
        this.lastHomeRuns = lastHomeRuns;
    }

    /**
     * An int rather than a boolean: per the class comment, 0 leaves the average out, and this
     * class gives no meaning to other values.
     */
    public int getShowAverage() {
        return showAverage;
    }

    public float getAverage() {
        return average;
    }

    public float getLastAverage() {
        return lastAverage;
    }

    public int getRunsBattedIn() {
        return runsBattedIn;
    }

    public int getLastRunsBattedIn() {
        return lastRunsBattedIn;
    }

    /**
     * Home runs are floats here, while runs batted in are ints.
     */
    public float getHomeRuns() {
        return homeRuns;
    }

    public float getLastHomeRuns() {
        return lastHomeRuns;
    }
}
