/*
 * Carries five model file path strings for the badminton processor, passed with user info to
 * BadmintonSwingDataProcessor.createSwingDataProcessor. The paths are stored exactly as given,
 * with no check for null or empty values.
 */
package com.ixbetia.platform;

public final class BadmintonDetachContext {

    public BadmintonDetachContext(
        String fhModelPath,
        String upperModelPath,
        String speedModelPath,
        String serveModelPath,
        String serveModelTdPath) {
        this.fhModelPath = fhModelPath;
        this.upperModelPath = upperModelPath;
        this.speedModelPath = speedModelPath;
        this.serveModelPath = serveModelPath;
        this.serveModelTdPath = serveModelTdPath;
    }
    /**
     * The fields are package-private and final, so code in this package can read them directly
     * without the getters.
     */
    final String fhModelPath;
    final String upperModelPath;
    final String speedModelPath;
    final String serveModelPath;
    final String serveModelTdPath;

    public String getFhModelPath() {
        return fhModelPath;
    }

    public String getUpperModelPath() {
        return upperModelPath;
    }

    public String getSpeedModelPath() {
        return speedModelPath;
    }

    public String getServeModelPath() {
        return serveModelPath;
    }

    public String getServeModelTdPath() {
        return serveModelTdPath;
    }
}
