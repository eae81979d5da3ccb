/*
 * Holds one serializable evaluation report: two Metric snapshots (report and improvement),
 * per-measure float arrays in SwingData, a bat description in EvalBat, plus an id, version string,
 * client creation time and swing count. Field names are snake_case, so renaming a field breaks any
 * name-based mapping of this class. No serialVersionUID is declared, so the JVM derives one from
 * the class shape. Adding or renaming fields therefore changes that id, and instances serialized
 * earlier no longer deserialize.
 */
package com.ixbetia.eagle.bean;

import java.io.Serializable;

public class EvalReportBean implements Serializable {


    /**
     * Metric values for the report itself, null until set.
     */
    private Metric metric_report;

    public Metric getMetric_report() {
        return metric_report;
    }

    public void setMetric_report(Metric metric_report) {
        this.metric_report = metric_report;
    }

    public Metric getMetric_improvement() {
        return metric_improvement;
    }

    public void setMetric_improvement(Metric metric_improvement) {
        this.metric_improvement = metric_improvement;
    }

    /**
     * A second Metric of the same shape, kept apart from metric_report.
     */
    private Metric metric_improvement;
    /**
     * Boxed, so a report can have no id (null), unlike the primitive fields, which default to 0.
     */
    private Long id;

    private SwingData swing_data;

    public SwingData getSwing_data() {
        return swing_data;
    }

    public void setSwing_data(SwingData swing_data) {
        this.swing_data = swing_data;
    }

    public EvalBat getBat() {
        return bat;
    }

    public void setBat(EvalBat bat) {
        this.bat = bat;
    }

    private String version;

    /**
     * A primitive long, so an unset value reads as 0, not null.
     */
    private long client_created;

    private int swing_count;
    /**
     * Public as well as exposed through getBat and setBat, so it can be changed without the
     * setter.
     */
    public EvalBat bat;



    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getClient_created() {
        return client_created;
    }

    public void setClient_created(long client_created) {
        this.client_created = client_created;
    }

    public int getSwing_count() {
        return swing_count;
    }

    public void setSwing_count(int swing_count) {
        this.swing_count = swing_count;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * One float for each of five swing measures, with the same names as the arrays in SwingData;
     * unset values read as 0.0.
     */
    public static class Metric implements Serializable{
        private float bat_speed_impact;
        private float hand_speed_max;
        private float time_to_impact;
        private float attack_angle;
        private float vertical_angle;
        public float getBat_speed_impact() {
            return bat_speed_impact;
        }

        public void setBat_speed_impact(float bat_speed_impact) {
            this.bat_speed_impact = bat_speed_impact;
        }

        public float getHand_speed_max() {
            return hand_speed_max;
        }

        public void setHand_speed_max(float hand_speed_max) {
            this.hand_speed_max = hand_speed_max;
        }

        public float getTime_to_impact() {
            return time_to_impact;
        }

        public void setTime_to_impact(float time_to_impact) {
            this.time_to_impact = time_to_impact;
        }

        public float getAttack_angle() {
            return attack_angle;
        }

        public void setAttack_angle(float attack_angle) {
            this.attack_angle = attack_angle;
        }

        public float getVertical_angle() {
            return vertical_angle;
        }

        public void setVertical_angle(float vertical_angle) {
            this.vertical_angle = vertical_angle;
        }
    }

    /**
     * The arrays are stored and returned as given, with no copy, so a caller that changes an array
     * also changes this object. Nothing here ties their lengths to each other or to swing_count.
     */
    public static class SwingData implements Serializable{
        private float[] bat_speed_impact;
        private float[] hand_speed_max;
        private float[] time_to_impact;
        private float[] attack_angle;
        private float[] vertical_angle;

        public float[] getBat_speed_impact() {
            return bat_speed_impact;
        }

        public void setBat_speed_impact(float[] bat_speed_impact) {
            this.bat_speed_impact = bat_speed_impact;
        }

        public float[] getHand_speed_max() {
            return hand_speed_max;
        }

        public void setHand_speed_max(float[] hand_speed_max) {
            this.hand_speed_max = hand_speed_max;
        }

        public float[] getTime_to_impact() {
            return time_to_impact;
        }

        public void setTime_to_impact(float[] time_to_impact) {
            this.time_to_impact = time_to_impact;
        }

        public float[] getAttack_angle() {
            return attack_angle;
        }

        public void setAttack_angle(float[] attack_angle) {
            this.attack_angle = attack_angle;
        }

        public float[] getVertical_angle() {
            return vertical_angle;
        }

        public void setVertical_angle(float[] vertical_angle) {
            this.vertical_angle = vertical_angle;
        }
    }

    /**
     * Bat maker, model and type ids, plus length and weight; this class defines no units for the
     * floats.
     */
    public static class EvalBat implements Serializable{
        private int maker_id;
        private int model_id;
        private int primary_type;
        private float length;
        private float weight;

        public int getMaker_id() {
            return maker_id;
        }

        public void setMaker_id(int maker_id) {
            this.maker_id = maker_id;
        }

        public int getModel_id() {
            return model_id;
        }

        public void setModel_id(int model_id) {
            this.model_id = model_id;
        }

        public int getPrimary_type() {
            return primary_type;
        }

        public void setPrimary_type(int primary_type) {
            this.primary_type = primary_type;
        }

        public float getLength() {
            return length;
        }

        public void setLength(float length) {
            this.length = length;
        }

        public float getWeight() {
            return weight;
        }

        public void setWeight(float weight) {
            this.weight = weight;
        }
    }

}
