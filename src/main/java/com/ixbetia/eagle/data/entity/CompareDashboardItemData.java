/*
 * Holds one comparison row: a value, unit and int color for each side, plus center text.
 */
package com.ixbetia.eagle.data.entity;

public class CompareDashboardItemData {
    public String left_value;
    public String left_unit;
    public int left_value_color;

    // center value is title of center
    public String center_text;

    public String right_value;
    public String right_unit;
    public int right_value_color;
}
