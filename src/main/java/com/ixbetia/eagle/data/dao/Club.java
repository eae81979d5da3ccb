/*
 * Serializable holder for one row of the "clubs" table. It has nullable boxed fields for ids, type
 * and shaft codes, measurements, times and names, plus a primitive weight that defaults to 0.0 and
 * is never null. The full constructor takes all 21 values in column order, which
 * ClubDao.readEntity relies on. equals and hashCode compare only maker_id, model_id, type1 and
 * type2. Two clubs with different id, user_id or weight therefore count as equal when those four
 * match, and a HashSet keeps only one of them.
 */
package com.ixbetia.eagle.data.dao;

import java.io.Serializable;

/**
 * Entity mapped to table "clubs".
 */
public class Club implements Serializable {

    private Long id;
    private Long s_id;
    private Long user_id;
    private Integer type1;
    private Integer type2;
    private Integer shaft1;
    private Integer shaft2;
    private Double length;
    private Double create_time;
    private Double update_time;
    private Integer face_angle;
    private Integer grip_position;
    private Integer grip_posture;
    private Integer maker_id;
    private Integer model_id;
    private Integer set_id;
    private String type1_name;
    private String maker_name;
    private String model_name;
    private String thumbnail_url;
    /**
     * This field is primitive, so it cannot hold null: an unset club has weight 0.0, and ClubDao
     * binds it unconditionally into a NOT NULL column.
     */
    private double weight;

    /**
     * These are the codes 1, 2 and 3; nothing in this class checks type1 against them.
     */
    public static final int TYPE_1_WOOD = 1;
    public static final int TYPE_1_METAL = 2;
    public static final int TYPE_1_OTHER = 3;

    public Club() {
    }

    /**
     * Leaves every other boxed field null and weight at 0.0.
     */
    public Club(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the clubs column order, with id first and weight last.
     * ClubDao.readEntity passes cursor values by position, so reordering these parameters would
     * silently swap fields.
     */
    public Club(Long id, Long s_id, Long user_id,
                Integer type1, Integer type2, Integer shaft1, Integer shaft2,
                Double length, Double create_time, Double update_time, Integer face_angle,
                Integer grip_position, Integer grip_posture, Integer maker_id, Integer model_id,
                Integer set_id, String type1_name, String maker_name, String model_name,
                String thumbnail_url, double weight) {
        this.id = id;
        this.s_id = s_id;
        this.user_id = user_id;
        this.type1 = type1;
        this.type2 = type2;
        this.shaft1 = shaft1;
        this.shaft2 = shaft2;
        this.length = length;
        this.create_time = create_time;
        this.update_time = update_time;
        this.face_angle = face_angle;
        this.grip_position = grip_position;
        this.grip_posture = grip_posture;
        this.maker_id = maker_id;
        this.model_id = model_id;
        this.set_id = set_id;
        this.type1_name = type1_name;
        this.maker_name = maker_name;
        this.model_name = model_name;
        this.thumbnail_url = thumbnail_url;
        this.weight = weight;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getS_id() {
        return s_id;
    }

    public void setS_id(Long s_id) {
        this.s_id = s_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Integer getType1() {
        return type1;
    }

    public void setType1(Integer type1) {
        this.type1 = type1;
    }

    public Integer getType2() {
        return type2;
    }

    public void setType2(Integer type2) {
        this.type2 = type2;
    }

    public Integer getShaft1() {
        return shaft1;
    }

    public void setShaft1(Integer shaft1) {
        this.shaft1 = shaft1;
    }

    public Integer getShaft2() {
        return shaft2;
    }

    public void setShaft2(Integer shaft2) {
        this.shaft2 = shaft2;
    }

    public Double getLength() {
        return length;
    }

    public void setLength(Double length) {
        this.length = length;
    }

    public Double getCreate_time() {
        return create_time;
    }

    public void setCreate_time(Double create_time) {
        this.create_time = create_time;
    }

    public Double getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Double update_time) {
        this.update_time = update_time;
    }

    public Integer getFace_angle() {
        return face_angle;
    }

    public void setFace_angle(Integer face_angle) {
        this.face_angle = face_angle;
    }

    public Integer getGrip_position() {
        return grip_position;
    }

    public void setGrip_position(Integer grip_position) {
        this.grip_position = grip_position;
    }

    public Integer getGrip_posture() {
        return grip_posture;
    }

    public void setGrip_posture(Integer grip_posture) {
        this.grip_posture = grip_posture;
    }

    public Integer getMaker_id() {
        return maker_id;
    }

    public void setMaker_id(Integer maker_id) {
        this.maker_id = maker_id;
    }

    public Integer getModel_id() {
        return model_id;
    }

    public void setModel_id(Integer model_id) {
        this.model_id = model_id;
    }

    public Integer getSet_id() {
        return set_id;
    }

    /**
     * Stores setNumber as set_id, the value that ClubDao binds at statement position 16.
     */
    public void setSet_id(Integer setNumber) {
        this.set_id = setNumber;
    }

    public String getType1_name() {
        return type1_name;
    }

    public void setType1_name(String type1_name) {
        this.type1_name = type1_name;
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

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }


    @Override
    public boolean equals(Object o) {
        // Matching nulls count as equal through same, so two clubs that both lack maker_id and
        // model_id can still be equal.
        if (o instanceof Club) {
            Club club = (Club) o;
            return (same(getMaker_id(), club.getMaker_id()) && same(getModel_id(), club.getModel_id())
                    && same(getType1(), club.getType1()) && same(getType2(), club.getType2()));
        }
        // Reached only when o is not a Club, including null; Object.equals is then an identity
        // check, which is false here because this object is a Club.
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals, so equal clubs hash alike. For example,
        // maker_id 2, model_id 5, type1 1 and type2 null give 2, then 31*2+5=67, then
        // 31*67+1=2078, then 31*2078+0=64418.
        int result = hashOf(getMaker_id());
        result = 31 * result + hashOf(getModel_id());
        result = 31 * result + hashOf(getType1());
        result = 31 * result + hashOf(getType2());
        return result;
    }

    private static boolean same(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and a null and a non-null are not.
        return a == null ? b == null : a.equals(b);
    }

    private static int hashOf(Object o) {
        // A null field contributes 0 to the hash.
        return o == null ? 0 : o.hashCode();
    }
}
