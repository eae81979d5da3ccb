/*
 * Carries two model path strings, a long sessionStartTime and an int expectedOutputSampleInterval
 * as one immutable value. Paths are stored exactly as given, never checked, resolved or opened
 * here. This class fixes no unit for the time or the interval.
 */
package com.ixbetia.platform;

public final class SoccerTrackingDataProcessorContext {

    /*package*/ final String kickModelPath;

    /*package*/ final String passsideModelPath;

    /*package*/ final long sessionStartTime;

    /*package*/ final int expectedOutputSampleInterval;

    public SoccerTrackingDataProcessorContext(
            String kickModelPath,
            String passsideModelPath,
            long sessionStartTime,
            int expectedOutputSampleInterval) {
        this.kickModelPath = kickModelPath;
        this.passsideModelPath = passsideModelPath;
        this.sessionStartTime = sessionStartTime;
        this.expectedOutputSampleInterval = expectedOutputSampleInterval;
    }

    public String getKickModelPath() { return kickModelPath; }

    public String getPasssideModelPath() { return passsideModelPath; }

    public long getSessionStartTime() { return sessionStartTime; }

    public int getExpectedOutputSampleInterval() { return expectedOutputSampleInterval; }
}
