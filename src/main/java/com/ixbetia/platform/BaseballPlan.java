/*
 * Pairs two integer ids, a focus id and a recommendation id, in an immutable value that has
 * getters only.
 */
package com.ixbetia.platform;

public final class BaseballPlan {

    public BaseballPlan(
        int focusId,
        int recommendationId) {
        this.focusId = focusId;
        this.recommendationId = recommendationId;
    }
    final int focusId;
    final int recommendationId;

    public int getFocusId() {
        return focusId;
    }

    public int getRecommendationId() {
        return recommendationId;
    }
}
