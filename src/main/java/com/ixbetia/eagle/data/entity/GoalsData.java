/*
 * Holds a user's five baseball swing goals and a level, and converts them to and from one string
 * of the form version|level|1,v:2,v:3,v:4,v:5,v. A level indexes the DEFAULT_* tables, so
 * setDefaultWithLevel fills all five goals from one column. fromString parses such a string into
 * an object. updateGoals repairs a stored string and writes it back to the current user through
 * UserManager. presetString is empty until initPresetString has filled it.
 */
package com.ixbetia.eagle.data.entity;

import android.content.Context;
import android.text.TextUtils;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.Logger2;

public class GoalsData {

    /**
     * Length of every DEFAULT_* table, of PRESET_INDEX and LEVEL_POSITION, and of presetString
     * once filled; valid levels are 0 to 18.
     */
    public static final int TOTAL_LEVEL = 19;

    /**
     * Keys written before each value by toString. fromString reads a value only when its key
     * matches its slot, so an entry in the wrong slot leaves that field at 0. Key 5 carries
     * verticalAngle.
     */
    static final String KEY_SPEED = "1";
    static final String KEY_MAX_HAND_SPEED = "2";
    static final String KEY_TIME_TO_IMPACT = "3";
    static final String KEY_ATTACK_ANGLE = "4";
    static final String KEY_CLUB_PLANE = "5";

    /**
     * split takes a regex in which | means alternation, so splitting on SEP needs the backslash
     * escape used below. The "," and ":" separators have no special meaning and are passed to
     * split unescaped.
     */
    static final String SEP = "|";
    static final String SEP_KEY_VALUE = ",";

    public static final String SEP_VALUES = ":";

    /**
     * These two tables are inverse permutations of 0 to 18, so LEVEL_POSITION[PRESET_INDEX[i]] ==
     * i. For example, PRESET_INDEX[2] is 0 and LEVEL_POSITION[0] is 2. Changing one table needs
     * the matching change in the other.
     */
    public static int[] PRESET_INDEX = new int[]{7, 8, 0, 1, 2, 3, 4, 5, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 6};
    public static int[] LEVEL_POSITION = new int[]{2, 3, 4, 5, 6, 7, 18, 0, 1, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
    String version = "1";
    /**
     * A new object has level -1 until something sets it. toString then writes "-1", which
     * updateGoals treats as a broken string.
     */
    int level = -1;
    double batSpeed;
    double maxHandSpeed;
    double timeToImpact;
    double attackAngle;
    double verticalAngle;


    public static List<String> presetString = new ArrayList<>();
    private final static String TAG = GoalsData.class.getSimpleName();

    /**
     * Clears the list before adding, so calling it again does not duplicate entries, then adds 19
     * strings in a fixed order. It reads them through ZeppApplication.getContext(), so that
     * context must be available when this runs.
     */
    public static void initPresetString() {
        Context context = ZeppApplication.getContext();
        presetString.clear();
        presetString.add(context.getString(R.string.str_baseball_goal_pre3));
        presetString.add(context.getString(R.string.str_baseball_goal_pre4));
        presetString.add(context.getString(R.string.str_baseball_goal_pre5));
        presetString.add(context.getString(R.string.str_baseball_goal_pre6));
        presetString.add(context.getString(R.string.str_baseball_goal_pre7));
        presetString.add(context.getString(R.string.str_baseball_goal_pre8));
        presetString.add(context.getString(R.string.str_common_goal_custom));
        presetString.add(context.getString(R.string.str_baseball_goal_pre1));
        presetString.add(context.getString(R.string.str_baseball_goal_pre2));
        presetString.add(context.getString(R.string.str_baseball_goal_pre9));
        presetString.add(context.getString(R.string.str_baseball_goal_pre10));
        presetString.add(context.getString(R.string.str_baseball_goal_pre11));
        presetString.add(context.getString(R.string.str_baseball_goal_pre12));
        presetString.add(context.getString(R.string.str_baseball_goal_pre13));
        presetString.add(context.getString(R.string.str_baseball_goal_pre14));
        presetString.add(context.getString(R.string.str_baseball_goal_pre15));
        presetString.add(context.getString(R.string.str_baseball_goal_pre16));
        presetString.add(context.getString(R.string.str_baseball_goal_pre17));
        presetString.add(context.getString(R.string.str_baseball_goal_pre18));
    }

    /**
     * Formats each value with three decimals under Locale.US, so the decimal mark is a dot and
     * cannot clash with the "," and ":" separators. For example, the level 0 defaults give
     * "1|0|1,45.000:2,20.000:3,0.200:4,10.000:5,-25.000". The last value has no trailing ":", so
     * splitting on ":" yields exactly five entries.
     */
    @Override
    public String toString() {

        String result = String.format(Locale.US, KEY_SPEED + SEP_KEY_VALUE + "%.3f" + SEP_VALUES, batSpeed);
        result += String.format(Locale.US, KEY_MAX_HAND_SPEED + SEP_KEY_VALUE + "%.3f" + SEP_VALUES, maxHandSpeed);
        result += String.format(Locale.US, KEY_TIME_TO_IMPACT + SEP_KEY_VALUE + "%.3f" + SEP_VALUES, timeToImpact);
        result += String.format(Locale.US, KEY_ATTACK_ANGLE + SEP_KEY_VALUE + "%.3f" + SEP_VALUES, attackAngle);
        result += String.format(Locale.US, KEY_CLUB_PLANE + SEP_KEY_VALUE + "%.3f", verticalAngle);

        result = version + SEP + String.valueOf(level) + SEP + result;
        Logger2.debug("GoalsData toString", result);
        return result;
    }

    /**
     * Returns null for an empty string, for a string that does not split into exactly three parts,
     * and for any value count other than 5 or 1. Parse errors on the level or the bat speed are
     * not caught and throw NumberFormatException. An entry without a comma throws
     * ArrayIndexOutOfBoundsException when pair[1] is read.
     */
    public static GoalsData fromString(String goalsString) {
        if (TextUtils.isEmpty(goalsString)) {
            return null;
        }
        //version|level|speed,xxx:hand speed,xxx:time to hit,xxx:attack angle,xxx:vertical angle,xxxx
        String subString[] = goalsString.split("\\" + SEP);
        if (subString.length != 3) {
            return null;
        }

        String version = subString[0];
        String level = subString[1];
        String values = subString[2];

        GoalsData goalsData = new GoalsData();
        goalsData.level = Integer.parseInt(level);

        String valueList[] = values.split(SEP_VALUES);

        // With five entries, each value is read only when its key matches its slot. A failed parse
        // in slots two to five leaves 0 instead of throwing.
        if (valueList.length == 5) {

            String s = valueList[0];
            String pair[] = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_SPEED)) {
                goalsData.batSpeed = Double.parseDouble(pair[1]);
            }

            s = valueList[1];
            pair = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_MAX_HAND_SPEED)) {
                try {
                    goalsData.maxHandSpeed = Double.parseDouble(pair[1]);
                } catch (NumberFormatException e) {
                    goalsData.maxHandSpeed = 0;
                }
            }

            s = valueList[2];
            pair = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_TIME_TO_IMPACT)) {
                try {
                    goalsData.timeToImpact = Double.parseDouble(pair[1]);
                } catch (NumberFormatException e) {
                    goalsData.timeToImpact = 0;
                }
            }

            s = valueList[3];
            pair = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_ATTACK_ANGLE)) {
                try {
                    goalsData.attackAngle = Double.parseDouble(pair[1]);
                } catch (NumberFormatException e) {
                    goalsData.attackAngle = 0;
                }
            }

            s = valueList[4];
            pair = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_CLUB_PLANE)) {
                try {
                    goalsData.verticalAngle = Double.parseDouble(pair[1]);
                } catch (NumberFormatException e) {
                    goalsData.verticalAngle = 0;
                }
            }
        } else if (valueList.length == 1) {
            // With a single entry, the result is the default column for the given level. For
            // example, "1|3|1,65.000" gives bat speed 65, hand speed 27, time to impact 0.17,
            // attack angle 10 and vertical angle -25.
            String s = valueList[0];
            String pair[] = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_SPEED)) {
                goalsData.batSpeed = Double.parseDouble(pair[1]);
            }
            goalsData = GoalsData.getDefaultGoal();
            goalsData.setDefaultWithLevel(Integer.parseInt(level));
        } else {
            return null;
        }

        return goalsData;
    }

    /**
     * Compares the level and the five doubles with ==, and the version plays no part. An argument
     * that is not a GoalsData falls through to Object.equals, which returns false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof GoalsData) {
            return this.level == ((GoalsData) o).level &&
                    this.batSpeed == ((GoalsData) o).batSpeed &&
                    this.maxHandSpeed == ((GoalsData) o).maxHandSpeed &&
                    this.timeToImpact == ((GoalsData) o).timeToImpact &&
                    this.attackAngle == ((GoalsData) o).attackAngle &&
                    this.verticalAngle == ((GoalsData) o).verticalAngle;
        }
        return super.equals(o);
    }

    /**
     * Returns a new object at level 0: bat speed 45, hand speed 20, time to impact 0.20, attack
     * angle 10, vertical angle -25.
     */
    public static GoalsData getDefaultGoal() {
        GoalsData g = new GoalsData();
        g.setDefaultWithLevel(0);
        return g;
    }

    /**
     * Each table has 19 entries indexed by level, and a level's goals are the five values at the
     * same index. For example, level 7 gives bat speed 25, hand speed 12, time to impact 0.26,
     * attack angle 10 and vertical angle -25. Only levels 17 and 18 have an attack angle of 20.
     */
    public static final double DEFAULT_BAT_SPEED[] = {45, 50, 55, 65, 75, 90, 45, 25, 35, 20, 30, 40, 45, 50, 55, 65, 75, 45, 90};
    public static final double DEFAULT_HAND_SPEED[] = {20, 22, 24, 27, 30, 33, 20, 12, 16, 10, 14, 18, 20, 22, 24, 27, 30, 20, 33};
    public static final double DEFAULT_TIME_TO_IMPACT[] = {0.20, 0.19, 0.18, 0.17, 0.16, 0.14, 0.20, 0.26, 0.23, 0.27, 0.24, 0.21, 0.20, 0.19, 0.18, 0.17, 0.16, 0.20, 0.14};
    public static final double DEFAULT_VERTICAL_ANGLE[] = {-25, -25, -25, -25, -25, -25, -25, -25, -25,
                                                            -25, -25, -25, -25, -25, -25, -25,
                                                            -25, -25, -25};
    public static final double DEFAULT_ATTACK_ANGLE[] = {10, 10, 10, 10, 10, 10, 10, 10, 10,
                                                            10, 10, 10, 10, 10, 10, 10, 10, 20,
                                                            20};

    /**
     * Stores the level and copies that index of every DEFAULT_* table. A negative level becomes 0,
     * so -3 gives the level 0 goals. The level must stay below TOTAL_LEVEL: 19 or more throws
     * ArrayIndexOutOfBoundsException on the first table read.
     */
    public void setDefaultWithLevel(int level) {
        Logger2.check(level >= 0 && level < TOTAL_LEVEL);

        if (level < 0) {
            // Just in case
            level = 0;
        }

        this.level = level;
        this.batSpeed = DEFAULT_BAT_SPEED[level];
        this.maxHandSpeed = DEFAULT_HAND_SPEED[level];
        this.timeToImpact = DEFAULT_TIME_TO_IMPACT[level];
        this.attackAngle = DEFAULT_ATTACK_ANGLE[level];
        this.verticalAngle = DEFAULT_VERTICAL_ANGLE[level];
    }

    /**
     * Checks a stored goal string and, when it is missing, malformed or partial, writes a repaired
     * string to the current user's goals. A complete five-value string is only logged and left as
     * it is. The user is fetched at each write and skipped when null, so with no user the repaired
     * string is built but not stored.
     */
    public static void updateGoals(String goalsString) {

        if (TextUtils.isEmpty(goalsString)) {
            Logger2.info(TAG, "before update goal is null");

            GoalsData goalsData = new GoalsData();
            goalsData.setDefaultWithLevel(0);//给个默认值
            String goal = goalsData.toString();
            //设置user中的goal
            if (UserManager.getInstance().getUser() != null) {
                UserManager.getInstance().getUser().setGoals(goal);
            }

            return;
        }

        String[] subString = goalsString.split("\\" + SEP);
        // A level part of "-1" is treated like a wrong part count, and both reset to the level 0
        // defaults. "1|0|" also lands here, because split drops trailing empty strings and returns
        // only two parts.
        if (subString.length != 3 || (!TextUtils.isEmpty(subString[1]) && subString[1].equals("-1"))) {
            Logger2.info(TAG, "before update goal is wrong =" + goalsString);
            GoalsData goalsData = new GoalsData();
            goalsData.setDefaultWithLevel(0);//给个默认值
            String goal = goalsData.toString();
            if (UserManager.getInstance().getUser() != null) {
                UserManager.getInstance().getUser().setGoals(goal);
            }
            return;

        }

        //如果该值是正常的，则更新该值
        String version = subString[0];
        String level = subString[1];
        String values = subString[2];

        GoalsData goalsData = new GoalsData();
        // Not caught: a non-numeric level such as "x" throws NumberFormatException out of this
        // method.
        goalsData.level = Integer.parseInt(level);

        String[] valueList = values.split(SEP_VALUES);
        if (valueList.length == 5)//如果是五个指标，说明该值是没有丢失的
        {
            Logger2.info(TAG, "before update goal is full =" + goalsString);

        } else {
            Logger2.info(TAG, "before update goal is incomplete =" + goalsString);

            // Only the first entry is read, and only as bat speed when its key is "1"; otherwise
            // batSpeed stays 0.
            String s = valueList[0];
            String pair[] = s.split(SEP_KEY_VALUE);
            if (pair[0].equals(KEY_SPEED)) {
                goalsData.batSpeed = Double.parseDouble(pair[1]);
            }

            // Levels 0 to 5 are replaced whole by their default column, bat speed included. Level
            // 6 keeps the parsed bat speed and fills the other four goals by age. Any other level,
            // such as 12, is reset to level 0 and its defaults.
            switch (goalsData.level) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    goalsData.setDefaultWithLevel(goalsData.level); //给个默认值
                    break;

                case 6://junior
                {
                    Calendar now = Calendar.getInstance();
                    int age = 0;
                    if (UserManager.getInstance().getUser() != null) {
                        // Age is the current calendar year minus the birth year, ignoring month
                        // and day. With no user it stays 0 and picks the youngest bracket.
                        age = now.get(Calendar.YEAR) - UserManager.getInstance().getUser().getBirth_year();
                    }
                    // Ages up to 10, 12, 14, 18 and 22 pick index 0 to 4, and older ages pick
                    // index 5. For example, "1|6|1,40.000" for a 13-year-old becomes
                    // "1|6|1,40.000:2,24.000:3,0.180:4,10.000:5,-25.000", and the level stays 6.
                    if (age <= 10) {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[0];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[0];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[0];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[0];
                    } else if (age <= 12) {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[1];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[1];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[1];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[1];
                    } else if (age <= 14) {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[2];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[2];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[2];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[2];
                    } else if (age <= 18) {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[3];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[3];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[3];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[3];
                    } else if (age <= 22) {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[4];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[4];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[4];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[4];
                    } else {
                        goalsData.maxHandSpeed = DEFAULT_HAND_SPEED[5];
                        goalsData.timeToImpact = DEFAULT_TIME_TO_IMPACT[5];
                        goalsData.attackAngle = DEFAULT_ATTACK_ANGLE[5];
                        goalsData.verticalAngle = DEFAULT_VERTICAL_ANGLE[5];
                    }

                }
                break;

                default:
                    goalsData.setDefaultWithLevel(0);//给个默认值
                    break;

            }

            // The rewritten string holds all five entries, so the next call takes the complete
            // branch and leaves it unchanged.
            String goal = goalsData.toString();
            //设置user中的goal
            if (UserManager.getInstance().getUser() != null) {
                UserManager.getInstance().getUser().setGoals(goal);
            }

            Logger2.info(TAG, "after update goals = " + goal);

        }


    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getBatSpeed() {
        return batSpeed;
    }

    public void setBatSpeed(double batSpeed) {
        this.batSpeed = batSpeed;
    }

    public double getMaxHandSpeed() {
        return maxHandSpeed;
    }

    public void setMaxHandSpeed(double maxHandSpeed) {
        this.maxHandSpeed = maxHandSpeed;
    }

    public double getTimeToImpact() {
        return timeToImpact;
    }

    public void setTimeToImpact(double timeToImpact) {
        this.timeToImpact = timeToImpact;
    }

    public double getAttackAngle() {
        return attackAngle;
    }

    public void setAttackAngle(double attackAngle) {
        this.attackAngle = attackAngle;
    }

    public double getVerticalAngle() {
        return verticalAngle;
    }

    public void setVerticalAngle(double verticalAngle) {
        this.verticalAngle = verticalAngle;
    }
}
