/*
 * Values, units and colors for one side-by-side comparison row, with a center label.
 */
package com.ixbetia.eagle.ui.view_model.training;

public class CompareDashboardItemData
{
    public String   left_value;
    public String   left_unit;
    public String   right_value;
    public String   right_unit;
    public int      left_value_color;
    public int      right_value_color;
    public String   center_text;
}
