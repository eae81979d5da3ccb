/*
 * Countdown choices stored as indices 0, 1 and 2, where any other index reads as TEN; the
 * constants give the seconds.
 */
package com.ixbetia.eagle.video_recorder;

public enum CountDownValue {
    NONE, FIVE, TEN;
    public static final int FIVE_SECOND = 5;
    public static final int TEN_SECOND = 10;

    public static CountDownValue toCountDownValue(int index) {
        return index == 0 ? NONE : index == 1 ? FIVE : TEN;
    }
    public static int toInt(CountDownValue v) {
        return v == FIVE ? 1 : v == TEN ? 2 : 0;
    }
}
