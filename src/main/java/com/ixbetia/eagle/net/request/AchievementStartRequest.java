/*
 * Carries an achievement id and a month string as public fields.
 */
package com.ixbetia.eagle.net.request;

public class AchievementStartRequest {
    public String month_int;
    public int achievement_id;
}
