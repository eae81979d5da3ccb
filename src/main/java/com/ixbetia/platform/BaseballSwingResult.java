/*
 * Pairs the samples of one swing with its meta info. Both are stored as given.
 */
package com.ixbetia.platform;

public final class BaseballSwingResult {
    /*package*/ final java.util.ArrayList<BaseballMotion> motions;
    /*package*/ final BaseballMetaInfo meta;

    public BaseballSwingResult(
            java.util.ArrayList<BaseballMotion> motions,
            BaseballMetaInfo meta) {
        this.motions = motions;
        this.meta = meta;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * result.
     */
    public java.util.ArrayList<BaseballMotion> getMotions() {
        return motions;
    }

    public BaseballMetaInfo getMeta() {
        return meta;
    }
}
