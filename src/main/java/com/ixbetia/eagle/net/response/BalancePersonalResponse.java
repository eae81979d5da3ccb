package com.ixbetia.eagle.net.response;

import java.util.List;

import unnamed.AppPreferences;

/**
 * The user's results in the hit-club challenges for the month asked for.
 */
public class BalancePersonalResponse {
    public int status;
    public String message;
    public List<ChallengeEntity> challenges;

    public static class ChallengeEntity {
        public int challenge_id;
        public float personal_best;
        public int challenge_won_time;
        public int challenge_time;
    }

    /**
     * Stores each challenge's best score and counts where the hit-club list reads them.
     */
    public void handleResponse() {
        if (challenges == null) {
            return;
        }
        for (ChallengeEntity challenge : challenges) {
            AppPreferences.getInstance().setPersonalBest(challenge.challenge_id, challenge.personal_best);
            AppPreferences.getInstance().setChallengeWonTime(challenge.challenge_id, challenge.challenge_won_time);
            AppPreferences.getInstance().setChallengeTime(challenge.challenge_id, challenge.challenge_time);
        }
    }
}
