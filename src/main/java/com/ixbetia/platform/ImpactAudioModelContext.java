package com.ixbetia.platform;

/**
 * Model files of the audio impact detector. The paths are stored unchecked.
 */
public final class ImpactAudioModelContext {
    /*package*/ final ImpactDetectionAudioModelType modelType;
    /*package*/ final String modelPath;
    /*package*/ final String rangePath;

    /**
     * Nothing ties the paths to modelType, and null is accepted for all three.
     */
    public ImpactAudioModelContext(
            ImpactDetectionAudioModelType modelType,
            String modelPath,
            String rangePath) {
        this.modelType = modelType;
        this.modelPath = modelPath;
        this.rangePath = rangePath;
    }

    public ImpactDetectionAudioModelType getModelType() {
        return modelType;
    }

    public String getModelPath() {
        return modelPath;
    }

    public String getRangePath() {
        return rangePath;
    }
}
