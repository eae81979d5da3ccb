package com.ixbetia.platform;

/**
 * Model files per detection model and the pixel layout of the frames that will be put.
 */
public final class ImpactDetectorContext {
    /*package*/ final java.util.HashMap<ImpactDetectionModelType, ImpactModelContext> modelContexts;
    /*package*/ final PixelFormatType pixelFormat;

    /**
     * The map is stored by reference, not copied, so later changes made by the caller show through
     * getModelContexts; a null map or format is stored as given.
     */
    public ImpactDetectorContext(
            java.util.HashMap<ImpactDetectionModelType, ImpactModelContext> modelContexts,
            PixelFormatType pixelFormat) {
        this.modelContexts = modelContexts;
        this.pixelFormat = pixelFormat;
    }

    public java.util.HashMap<ImpactDetectionModelType, ImpactModelContext> getModelContexts() {
        return modelContexts;
    }

    public PixelFormatType getPixelFormat() {
        return pixelFormat;
    }
}
