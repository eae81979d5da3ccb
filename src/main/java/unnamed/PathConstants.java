/*
 * Reads the hit-club challenge data from NbHitClub.json in the app's nb_hit_club files directory
 * and caches the parsed BalanceHitClubBean statically. Lookups of challenges, monthly schedules
 * and achievements are served from that cache, and each such getter first calls loadCachedClub.
 * Challenge ids are sorted into groups by hard-coded sets. The limit helpers combine scores from
 * DBManager with personal bests from AppPreferences and treat ids 19 and 20 as negative-scored.
 * The remaining helpers format millisecond durations and map a value onto tiers of 250/500, 5 or
 * 10 for text templates that carry an XXX placeholder.
 */
package unnamed;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class PathConstants {

    private static String tag = PathConstants.class.getSimpleName();

    /**
     * Filled on the first successful parse; it stays null after a failure, so later calls retry
     * reading the file.
     */
    private static BalanceHitClubBean cachedClub = null;

    /**
     * Built at class initialization, which needs ZeppApplication.getContext() to return a context.
     */
    public final static String hitClubDir = ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/nb_hit_club";

    public final static String watermarkPath = ZeppApplication.getContext().getFilesDir().getAbsolutePath() + "/nb_hit_club/zepp_watermark_white.png";

    private static void loadCachedClub() {
        if (cachedClub == null) {
            String hitClubJson = FileHelper.readTextFile(hitClubDir, "NbHitClub.json");
            try {
                cachedClub = JsonUtils.fromJson(hitClubJson, BalanceHitClubBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.logInfo(tag, "parse NbHitClub error");
            }
        }
    }

    public static List<BalanceHitClubBean.ChallengesEntity> getChallenges() {
        loadCachedClub();
        if (cachedClub != null) {
            // Hands out the cached list object itself, so a caller that modifies it changes what
            // later calls return.
            return cachedClub.challenges;
        }
        return null;
    }

    public static List<BalanceHitClubBean.ChallengesEntity> getChallengesByMonth(int month) {
        loadCachedClub();
        if (cachedClub != null) {
            // Returns null when nothing could be loaded. Returns an empty list when no schedule
            // entry matches the month. Otherwise returns the challenges in the order of that
            // month's id list.
            List<BalanceHitClubBean.ChallengesEntity> monthChallenges = new ArrayList<>();
            List<Integer> curMonthChallengIds = null;
            for (BalanceHitClubBean.SchedulesByMonthEntity monthEntity : cachedClub.schedules_by_month) {
                // The month is compared as text, so a schedule entry matches only if it stores the
                // bare number, for example "3" rather than "03". The first matching entry wins.
                if (monthEntity.month.equals(String.valueOf(month))) {
                    curMonthChallengIds = monthEntity.challenge_ids;
                    break;
                }
            }
            if (curMonthChallengIds != null) {
                List<BalanceHitClubBean.ChallengesEntity> allChallenges = cachedClub.challenges;
                for (Integer challengId : curMonthChallengIds) {
                    // Each scheduled id is checked against every challenge, so an id listed twice,
                    // or shared by two challenges, adds more than one entry.
                    for (BalanceHitClubBean.ChallengesEntity challengesEntity : allChallenges) {
                        if (challengId == challengesEntity.challenge_id) {
                            monthChallenges.add(challengesEntity);
                        }
                    }
                }
            }
            return monthChallenges;
        }
        return null;
    }

    public static BalanceHitClubBean.ChallengesEntity getChallengeById(int cId) {
        List<BalanceHitClubBean.ChallengesEntity> challenges = getChallenges();
        // Returns null both when the data is missing or empty and when no challenge has the id.
        if (challenges != null && challenges.size() > 0) {
            for (BalanceHitClubBean.ChallengesEntity challenge : challenges) {
                if (challenge.challenge_id == cId) {
                    return challenge;
                }
            }
            return null;
        }
        return null;
    }

    public static List<BalanceHitClubBean.AchievementsEntity> getAchievements() {
        loadCachedClub();
        if (cachedClub != null) {
            return cachedClub.achievements;
        }
        return null;
    }

    public static boolean isOrdinaryType(int challengId) {
        // True for any id outside the two groups below, that is, anything except 8 to 13 and 21 to
        // 22. Ids 19 and 20 also count as ordinary here.
        return challengId != 12 && challengId != 13
                && challengId != 21 && challengId != 22 && challengId != 8 && challengId != 9 && challengId != 10 && challengId != 11;
    }

    public static boolean isPrimaryGroup(int challengId) {
        return challengId == 12 || challengId == 13
                || challengId == 21 || challengId == 22;
    }

    public static boolean isSecondaryGroup(int challengId) {
        return challengId == 8 || challengId == 9
                || challengId == 10 || challengId == 11;
    }

    public static boolean isType11(int challengId) {
        return challengId == 11;
    }

    //特殊类型, 成绩为负数
    public static boolean isSpecialType(int challengId) {
        return challengId == 19 || challengId == 20;
    }

    /**
     * For the negative-scored ids 19 and 20, takes whichever of the stored minimum and the
     * personal best is closer to zero. For example, -12.5 and -10 give min(12.5, 10) = 10,
     * returned as -10. If the minimum is 0 the personal best is used as is, and if only the best
     * is 0 the minimum stays. Other ids take the larger of the stored maximum and the personal
     * best.
     */
    public static float getLimitValue(int type) {
        float personalBestLevel = AppPreferences.getInstance().getPersonalBest(type);
        float totalMax;

        if (isSpecialType(type)) {
            totalMax = DBManager.getInstance().getMinScore(type);
            if (Math.abs(totalMax) > 0) {
                if (Math.abs(personalBestLevel) > 0) {
                    totalMax = Math.min(Math.abs(totalMax), Math.abs(personalBestLevel));
                    totalMax *= -1;
                }
            } else {
                totalMax = personalBestLevel;
            }
        } else {
            totalMax = DBManager.getInstance().getMaxScore(type);
            totalMax = Math.max(totalMax, personalBestLevel);
        }

        return totalMax;
    }

    /**
     * Applies the negative-scored rule of getLimitValue to every type, using whole numbers. The
     * personal best is first truncated toward zero, so a rounded minimum of -12 and a best of
     * -10.7 give min(12, 10) = 10, returned as -10.
     */
    public static int getLimitCount(int type) {
        int count = DBManager.getInstance().getMinScoreRounded(type);
        int personalBestInt = (int) AppPreferences.getInstance().getPersonalBest(type);

        if (Math.abs(count) > 0) {
            if (Math.abs(personalBestInt) > 0) {
                count = Math.min(Math.abs(count), Math.abs(personalBestInt));
                count *= -1;
            }
        } else {
            count = personalBestInt;
        }

        return count;
    }

    /**
     * Adds the challenge scores counted in the database to the won count kept in preferences.
     */
    public static int getMergedCount(int type) {
        return DBManager.getInstance().countChallengeScores(type) + AppPreferences.getInstance().getChallengeWonTime(type);
    }

    /**
     * Adds the pending challenge reports in the database to the value preferences return from
     * getChallengeTime.
     */
    public static int getMergedTotal(int type) {
        return DBManager.getInstance().countPendingChallengeReports(type) + AppPreferences.getInstance().getChallengeTime(type);
    }

    public static int getCurrentMonth() {
        //month [0-11]
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Adding one turns the Calendar range into 1 for January through 12 for December.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static String formatDuration(int t) {
        // Treats t as milliseconds and drops its sign, so 5230 and -5230 both give "00:05.23".
        float totalTime = Math.abs(t) / 1000f;
        String strTime = String.format(Locale.US, "%.2f", totalTime);

        String durationTime;
        if (totalTime < 10) {
            durationTime = "00:0" + strTime;
        } else if (totalTime < 60) {
            durationTime = "00:" + strTime;
        } else if (totalTime >= 60 && totalTime < 3600) {
            // Between one minute and one hour, seconds under 10 get a leading zero: 65000 ms gives
            // "01:05.00" and 75500 ms gives "01:15.50".
            durationTime = totalTime % 60 < 10 ? String.format(Locale.US, "%02d", (int) ((totalTime % 3600) / 60)) + ":0"
                    + String.format(Locale.US, "%.2f", totalTime % 60) :
                    String.format(Locale.US, "%02d:%.2f", (int) ((totalTime % 3600) / 60), totalTime % 60);
        } else {
            // From one hour on, the value is split into hours, minutes and seconds: 3675250 ms
            // gives "01:01:15.25".
            durationTime = String.format(Locale.US, "%02d:%02d:%.2f", (int) (totalTime / 3600), (int) ((totalTime % 3600) / 60), totalTime % 60);
        }
        return durationTime;
    }

    // Replaces XXX with the value rounded down to its tier, or drops the " XXX" tail below the first tier.
    public static String fillPlaceholder(final int type, String defaultFormat, int value) {
        String limitFormat = defaultFormat;
        // For type 1 the tiers are 250, 500 and then multiples of 500. value / 500 is integer
        // division before Math.ceil, so 1234 becomes 2 * 500 = 1000. Below the first tier
        // everything from " XXX" to the end is removed, so the format must contain " XXX" in that
        // case. Types other than 1 to 3 return the format unchanged.
        if (type == 1) {
            if (value < 250) {
                limitFormat = limitFormat.replace(limitFormat.substring(limitFormat.indexOf(" XXX"), limitFormat.length()), "");
            } else if (value >= 250 && value < 500) {
                limitFormat = limitFormat.replace("XXX", String.valueOf(250));
            } else if (value >= 500 && value < 1000) {
                limitFormat = limitFormat.replace("XXX", String.valueOf(500));
            } else if (value >= 1000) {
                int rValue = (int) Math.ceil(value / 500) * 500;
                limitFormat = limitFormat.replace("XXX", String.valueOf(rValue));
            }

        } else if (type == 2) {
            if (value < 5) {
                limitFormat = limitFormat.replace(limitFormat.substring(limitFormat.indexOf(" XXX"), limitFormat.length()), "");
            } else {
                // Type 2 rounds down to a multiple of 5 by integer division, so 17 gives 15.
                int rValue = (int) Math.ceil(value / 5) * 5;
                limitFormat = limitFormat.replace("XXX", String.valueOf(rValue));
            }

        } else if (type == 3) {
            if (value < 20) {
                limitFormat = limitFormat.replace(limitFormat.substring(limitFormat.indexOf(" XXX"), limitFormat.length()), "");
            } else if (value >= 20) {
                // From 20 on, type 3 rounds down to a multiple of 10, so 37 gives 30.
                int rValue = (int) Math.ceil(value / 10) * 10;
                limitFormat = limitFormat.replace("XXX", String.valueOf(rValue));
            }
        }

        return limitFormat;
    }

    /**
     * Returns the tier above the one that roundToThreshold picks. For type 1, values below 250
     * give 250, then 500 and 1000, and 1234 gives (1234 / 500 + 1) * 500 = 1500. Type 2 maps 17 to
     * 20 and type 3 maps 37 to 40. Any other type gives 0.
     */
    public static int getNextThreshold(int type, int value) {
        int nextThreshold = 0;

        if (type == 1) {
            if (value < 250) {
                nextThreshold = 250;
            } else if (value >= 250 && value < 500) {
                nextThreshold = 500;
            } else if (value >= 500 && value < 1000) {
                nextThreshold = 1000;
            } else if (value >= 1000) {
                int rValue = (int) Math.ceil(value / 500) + 1;
                nextThreshold = rValue * 500;
            }

        } else if (type == 2) {
            // Type 2 has no lower cutoff, so 3 gives (0 + 1) * 5 = 5.
            int rValue = (int) Math.ceil(value / 5) + 1;
            nextThreshold = rValue * 5;

        } else if (type == 3) {
            if (value < 20) {
                nextThreshold = 20;
            } else if (value >= 20) {
                int rValue = (int) Math.ceil(value / 10) + 1;
                nextThreshold = rValue * 10;
            }
        }

        return nextThreshold;
    }

    public static int getAdjustedValue(int type) {
        return AppPreferences.getInstance().getHitClubValue(type);
    }

    /**
     * Uses the same tiers as fillPlaceholder but returns the number. It returns 0 below 250 for
     * type 1 and below 20 for type 3. For type 2, values under 5 also come out as 0. Any other
     * type gives 0.
     */
    public static int roundToThreshold(int type, int value) {
        int roundVal = 0;

        if (type == 1) {
            if (value < 250) {
                roundVal = 0;
            } else {
                if (value >= 250 && value < 500) {
                    roundVal = 250;
                } else if (value >= 500 && value < 1000) {
                    roundVal = 500;
                } else if (value >= 1000) {
                    roundVal = (int) Math.ceil(value / 500) * 500;
                }
            }

        } else if (type == 2) {
            int rValue = (int) Math.ceil(value / 5);
            roundVal = rValue * 5;

        } else if (type == 3) {
            if (value < 20) {
                roundVal = 0;
            } else if (value >= 20) {
                int rValue = (int) Math.ceil(value / 10);
                roundVal = rValue * 10;
            }
        }

        return roundVal;
    }

    /**
     * Unlike fillPlaceholder this never removes text; below the first tier, or for an unknown
     * type, XXX becomes 0.
     */
    public static String fillThreshold(int type, String defaultFormat, int value) {
        String limitFormat = defaultFormat;
        int roundVal = roundToThreshold(type, value);
        limitFormat = limitFormat.replace("XXX", String.valueOf(roundVal));

        return limitFormat;
    }
}
