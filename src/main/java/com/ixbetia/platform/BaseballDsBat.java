/*
 * Identifies a bat by three integer ids (model, primary type and maker). It appears in a daily
 * summary's bat list and on each swing record.
 */
package com.ixbetia.platform;

public final class BaseballDsBat {

    public BaseballDsBat(
        int modelId,
        int primaryType,
        int makerId) {
        this.modelId = modelId;
        this.primaryType = primaryType;
        this.makerId = makerId;
    }
    final int modelId;
    final int primaryType;
    final int makerId;

    public int getModelId() {
        return modelId;
    }

    public int getPrimaryType() {
        return primaryType;
    }

    public int getMakerId() {
        return makerId;
    }
}
