/*
 * Holds the two int ids, focusId and recommendationId, that GolfPlanGenerator returns as a plan;
 * both are stored unchecked and returned by their getters.
 */
package com.ixbetia.platform;

public final class GolfPlan {
    /*package*/ final int focusId;
    /*package*/ final int recommendationId;

    public GolfPlan(
            int focusId,
            int recommendationId) {
        this.focusId = focusId;
        this.recommendationId = recommendationId;
    }

    public int getFocusId() {
        return focusId;
    }

    public int getRecommendationId() {
        return recommendationId;
    }

}
