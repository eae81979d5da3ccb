/*
 * Carries four int values for one club as an immutable value; GolfDsSwing holds one, and
 * GolfDsDailySummary keeps a list of them.
 */
package com.ixbetia.platform;

public final class GolfDsClub {
    /*package*/ final int modelId;
    /*package*/ final int type1;
    /*package*/ final int type2;
    /*package*/ final int makerId;

    /**
     * No value is checked, so zero or negative ints are kept as passed.
     */
    public GolfDsClub(
            int modelId,
            int type1,
            int type2,
            int makerId) {
        this.modelId = modelId;
        this.type1 = type1;
        this.type2 = type2;
        this.makerId = makerId;
    }

    public int getModelId() {
        return modelId;
    }

    public int getType1() {
        return type1;
    }

    public int getType2() {
        return type2;
    }

    public int getMakerId() {
        return makerId;
    }

}
