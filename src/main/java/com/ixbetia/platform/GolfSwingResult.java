/*
 * Pairs a list of GolfMotion entries with one GolfMetaInfo. The list is stored and returned as the
 * same reference, so changes made through getMotions show in this object.
 */
package com.ixbetia.platform;

public final class GolfSwingResult {
    
    final java.util.ArrayList<GolfMotion> motions;
    
    final GolfMetaInfo meta;

    public GolfSwingResult(java.util.ArrayList<GolfMotion> motions,
                           GolfMetaInfo meta) {
        this.motions = motions;
        this.meta = meta;
    }

    public java.util.ArrayList<GolfMotion> getMotions() {
        return motions;
    }

    public GolfMetaInfo getMeta() {
        return meta;
    }

}
