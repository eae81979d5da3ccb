/*
 * Evaluation row for the coach-plan lists. It holds one metric's display text and color, its unit,
 * the swing values and chart units to plot, and an optional previous value. Everything is set by
 * the constructor or setters and read back unchanged, except that getData converts the text to a
 * String.
 */
package com.ixbetia.eagle.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class EvalDetail extends CoachPlanItem implements Serializable {
    private CharSequence data;                  // metricData，即 男子平均 xxx
    private int dataColor;                 // metric数据颜色
    private String unit;                   // 单位
    private int maxFractionDigits;
    private ArrayList<Float> swingData;              // 挥杆数据
    private String[] chartUnit;

    /**
     * Boxed Float, so it is null after the no-argument constructor and an absent previous value
     * can be told apart from 0.
     */
    private Float previous;

    public EvalDetail() {
    }

    /**
     * The float argument is boxed into the Float field, so this constructor never leaves previous
     * null. maxFractionDigits is not set here and stays 0.
     */
    public EvalDetail(String data, int dataColor, String unit, ArrayList<Float> swingData,
                      String[] charUit, float previous) {
        this.data = data;
        this.dataColor = dataColor;
        this.unit = unit;
        this.swingData = swingData;
        this.chartUnit = charUit;
        this.previous = previous;
    }


    /**
     * Converts the stored CharSequence with toString, so a null field gives "" rather than null.
     * Use getCharSequenceData to get the object exactly as it was stored.
     */
    public String getData() {
        return data == null ? "" : data.toString();
    }

    public CharSequence getCharSequenceData() {
        return data;
    }

    public void setData(CharSequence data) {
        this.data = data;
    }

    public void setSwingData(ArrayList<Float> swingData) {
        this.swingData = swingData;
    }

    public int getDataColor() {
        return dataColor;
    }

    public void setDataColor(int dataColor) {
        this.dataColor = dataColor;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public ArrayList<Float> getSwingData() {
        return swingData;
    }

    public Float getPrevious() {
        return previous;
    }

    public void setPrevious(Float previous) {
        this.previous = previous;
    }

    public String[] getChartUnit() {
        return chartUnit;
    }

    public void setChartUnit(String[] charUit) {
        this.chartUnit = charUit;
    }

    public int getMaxFractionDigits() {
        return maxFractionDigits;
    }

    public void setMaxFractionDigits(int value) {
        maxFractionDigits = value;
    }
}
