/*
 * Maps action-feed kinds to int codes and turns a few of those codes into label strings. Nothing
 * here holds state, so the constants and getTypeName can be used from anywhere without setup.
 */
package com.ixbetia.eagle.data.entity;

public final class ActionFeedBean {
    public static final int UPDATE_USER_CLUB_TYPE = 1;
    public static final int UPDATE_USER_TYPE = 2;
    public static final int UPDATE_USERPORTRAIT = 3;
    public static final int UPDATE_SUBUSER_TYPE = 4;
    public static final int UPDATE_SUBUSER_CLUB_TYPE = 6;
    public static final int UPLOAD_EVAL_REPORT_TYPE = 7;
    public static final int UPLOAD_SWING_TYPE = 8;
    public static final int ADD_USER_CLUB_TYPE = 9;
    public static final int DELETE_USER_CLUB_TYPE = 10;
    public static final int UPLOAD_SWING_VIDEO_TYPE = 11;
    public static final int UPLOAD_SWING_MARKS_TYPE = 12;
    public static final int UPDATE_SWING_TYPE = 13;
    public static final int DELETE_SWING_TYPE = 14;
    public static final int UPLOAD_NON_SENSOR_TEST_REPORT = 50;
    public static final int UPLOAD_PLAN_HISTORY = 51;
    public static final int UPDATE_PLAN_HISTORY = 52;
    public static final int UPDATE_SEASON = 80;
    public static final int ADD_A_GAME = 81;
    public static final int UPLOAD_TEST_REPORT = 79;
    public static final int UPLOAD_COACH_DATA = 82;

    /**
     * Looks the code up in a switch that covers six codes: 13 gives its constant's name, while 7,
     * 8, 50, 51 and 79 give camel-case labels. Every other code, including the other constants
     * above, matches no case and returns the empty string. For example, getTypeName(8) is
     * "UploadSwing" and getTypeName(9) is "".
     */
    public static String getTypeName(int type) {
        String name = "";
        switch (type) {
            case ActionFeedBean.UPDATE_SWING_TYPE:
                name = "UPDATE_SWING_TYPE";
                break;
            case 7:
                name = "UploadEval";
                break;
            case 8:
                name = "UploadSwing";
                break;
            case 50:
                name = "UploadNonSensorTestReport";
                break;
            case 51:
                name = "UploadPlanHistory";
                break;
            case 79:
                name = "UploadTestReport";
                break;

        }
        return name;
    }
}
