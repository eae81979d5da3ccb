/*
 * Plain data holder for one BAT_SUMMARY row, filled and read by BatSummaryDao through its full
 * constructor, getters and setters. Every field is boxed, so each SQL NULL column arrives as a
 * Java null; the key is the sixth field, _id, not the first.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity that keep bat details.
 */
public class BatSummary {

    private Integer primary_type;
    private Integer secondary_type;
    private Double weight;
    private Integer type_1;
    private Integer type_2;
    /**
     * Primary key; null until the DAO inserts the entity, when it is set to the row id SQLite
     * assigns.
     */
    private Long _id;
    private Long user_id;
    /**
     * Stored as an INTEGER column; a null here is saved as NULL, not zero.
     */
    private Long swing_count;
    private Integer model_id;
    private Integer maker_id;
    /**
     * Names are kept as text next to maker_id and model_id; the DAO stores each independently, and
     * nothing here keeps them consistent.
     */
    private String maker_name;
    private String model_name;
    private String thumbnail_url;
    private String large_thumbnail;
    /**
     * Kept as a Float while weight is a Double; the DAO writes it widened to double and reads it
     * back with getFloat.
     */
    private Float length;

    public BatSummary() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public BatSummary(Long _id) {
        this._id = _id;
    }

    /**
     * Argument order is the table's column order, matching the cursor offsets 0 to 14 that
     * BatSummaryDao reads, with _id sixth; swapping two arguments of the same type, such as the
     * Integer ids, still compiles without error.
     */
    public BatSummary(Integer primary_type, Integer secondary_type, Double weight, Integer type_1, Integer type_2, Long _id, Long user_id, Long swing_count, Integer model_id, Integer maker_id, String maker_name, String model_name, String thumbnail_url, String large_thumbnail, Float length) {
        this.primary_type = primary_type;
        this.secondary_type = secondary_type;
        this.weight = weight;
        this.type_1 = type_1;
        this.type_2 = type_2;
        this._id = _id;
        this.user_id = user_id;
        this.swing_count = swing_count;
        this.model_id = model_id;
        this.maker_id = maker_id;
        this.maker_name = maker_name;
        this.model_name = model_name;
        this.thumbnail_url = thumbnail_url;
        this.large_thumbnail = large_thumbnail;
        this.length = length;
    }

    public Integer getPrimary_type() {
        return primary_type;
    }

    public void setPrimary_type(Integer primary_type) {
        this.primary_type = primary_type;
    }

    public Integer getSecondary_type() {
        return secondary_type;
    }

    public void setSecondary_type(Integer secondary_type) {
        this.secondary_type = secondary_type;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getType_1() {
        return type_1;
    }

    public void setType_1(Integer type_1) {
        this.type_1 = type_1;
    }

    public Integer getType_2() {
        return type_2;
    }

    public void setType_2(Integer type_2) {
        this.type_2 = type_2;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getSwing_count() {
        return swing_count;
    }

    public void setSwing_count(Long swing_count) {
        this.swing_count = swing_count;
    }

    public Integer getModel_id() {
        return model_id;
    }

    public void setModel_id(Integer model_id) {
        this.model_id = model_id;
    }

    public Integer getMaker_id() {
        return maker_id;
    }

    public void setMaker_id(Integer maker_id) {
        this.maker_id = maker_id;
    }

    public String getMaker_name() {
        return maker_name;
    }

    public void setMaker_name(String maker_name) {
        this.maker_name = maker_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public String getLarge_thumbnail() {
        return large_thumbnail;
    }

    public void setLarge_thumbnail(String large_thumbnail) {
        this.large_thumbnail = large_thumbnail;
    }

    public Float getLength() {
        return length;
    }

    public void setLength(Float length) {
        this.length = length;
    }

}
