/*
 * Pairs a metric key and name with a drawable resource id and a mutable count that starts at zero.
 */
package com.ixbetia.eagle.coach.data;

public class MetricSummaries {

    public MetricSummaries(String key, String name, int drawable) {
        this.key = key;
        this.name = name;
        this.drawableId = drawable;
    }
    public int drawableId;
    public String key;
    public String name;
    public int count;

}
