package com.ixbetia.eagle.net.response;

import java.util.List;

import unnamed.AppPreferences;

/**
 * The user's results in the hit-club challenges for the month asked for.
 */
public class BalancePersonalResponse {
    /**
     * This class declares its own status and message instead of extending BaseResponse.
     */
    public int status;
    public String message;
    public List<ChallengeEntity> challenges;
    public List<AchievementEntity> achievements;

    public static class ChallengeEntity {
        public int challenge_id;
        public float personal_best;
        public int challenge_won_time;
        public int challenge_time;
    }

    public static class AchievementEntity {
        public int achievement_id;
        public int value;
    }

    /**
     * Stores each challenge's best score and counts, and each achievement's value of the month,
     * where the hit-club list reads them.
     */
    public void handleResponse() {
        // Achievements are written before challenges are checked, so a null challenges list still
        // saves them. Neither step looks at status.
        if (achievements != null) {
            for (AchievementEntity achievement : achievements) {
                AppPreferences.getInstance().setHitClubValue(achievement.achievement_id, achievement.value);
            }
        }
        if (challenges == null) {
            return;
        }
        // Each entry writes three values keyed by challenge_id. A repeated id is written again by
        // the later entry.
        for (ChallengeEntity challenge : challenges) {
            AppPreferences.getInstance().setPersonalBest(challenge.challenge_id, challenge.personal_best);
            AppPreferences.getInstance().setChallengeWonTime(challenge.challenge_id, challenge.challenge_won_time);
            AppPreferences.getInstance().setChallengeTime(challenge.challenge_id, challenge.challenge_time);
        }
    }
}
