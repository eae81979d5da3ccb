/*
 * Holds the five model file paths of one video detection model in final fields, set once by the
 * constructor and read back unchanged by the getters or, within the package, directly through the
 * fields.
 */
package com.ixbetia.platform;

/**
 * Model files of one video detection model. The paths are stored unchecked.
 */
public final class ImpactModelContext {
    /*package*/ final String detectorModelPath;
    /*package*/ final String beginPoseModelPath;
    /*package*/ final String impactPoseModelPath;
    /*package*/ final String endPoseModelPath;
    /*package*/ final String foregroundModelPath;

    /**
     * Arguments follow the field order: detector, then the begin, impact and end pose models, then
     * foreground. All five are Strings, so swapping two still compiles but points a model at the
     * wrong file.
     */
    public ImpactModelContext(
            String detectorModelPath,
            String beginPoseModelPath,
            String impactPoseModelPath,
            String endPoseModelPath,
            String foregroundModelPath) {
        this.detectorModelPath = detectorModelPath;
        this.beginPoseModelPath = beginPoseModelPath;
        this.impactPoseModelPath = impactPoseModelPath;
        this.endPoseModelPath = endPoseModelPath;
        this.foregroundModelPath = foregroundModelPath;
    }

    public String getDetectorModelPath() {
        return detectorModelPath;
    }

    public String getBeginPoseModelPath() {
        return beginPoseModelPath;
    }

    public String getImpactPoseModelPath() {
        return impactPoseModelPath;
    }

    public String getEndPoseModelPath() {
        return endPoseModelPath;
    }

    public String getForegroundModelPath() {
        return foregroundModelPath;
    }
}
