/*
 * Plain data for one row of the test history list, extending CoachPlanItem with a bat's maker,
 * model and type codes plus display fields such as the titles, value, unit, background level and
 * club image. It has no logic of its own; list code fills it through the setters and reads it back
 * through the getters.
 */
package com.ixbetia.eagle.ui.view_model.coach;

import com.ixbetia.eagle.data.entity.CoachPlanItem;

/**
 * One row of the test history list: a month title, or a test with its featured metric value.
 */
public class TestHistoryModel extends CoachPlanItem {
    /**
     * The bat codes are public fields read and written directly, unlike the private display fields
     * below.
     */
    public int maker_id;
    public int model_id;
    public int type1;
    public int type2;
    private String divideTitle;
    private String title;
    /**
     * The value is kept as ready-made text, while unit is a separate int code.
     */
    private String value;
    private int unit;
    private int backgroundLevel;
    private String clubImage;
    private String desc;

    public String getDivideTitle() {
        return divideTitle;
    }

    public void setDivideTitle(String divideTitle) {
        this.divideTitle = divideTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getBackgroundLevel() {
        return backgroundLevel;
    }

    public void setBackgroundLevel(int backgroundLevel) {
        this.backgroundLevel = backgroundLevel;
    }

    public String getClubImage() {
        return clubImage;
    }

    public void setClubImage(String clubImage) {
        this.clubImage = clubImage;
    }

    public String getDesc() {
        return desc;
    }
}
