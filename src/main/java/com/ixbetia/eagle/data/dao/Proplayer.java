/*
 * Plain data holder for one player record: eighteen nullable fields, a no-argument constructor, an
 * all-field constructor, and a getter and setter per field with no checks, conversion or copying
 * between them.
 */
package com.ixbetia.eagle.data.dao;

/**
 * Entity mapped to table "PRO_PLAYER".
 */
public class Proplayer {

    /**
     * Boxed Long, so null is a legal value here as in every other field; the no-argument
     * constructor leaves this and all other fields null.
     */
    private Long _id;
    private String fname;
    /**
     * height and weight are Double with no unit or range enforced by the class; the setters accept
     * negative or NaN values as given.
     */
    private Double height;
    private Double weight;
    /**
     * birthday and fell_year are kept as String while turned_year is an Integer, so callers
     * comparing years must convert the text fields themselves.
     */
    private String birthday;
    private String fell_year;
    private Integer turned_year;
    private String brithplace;
    private String college;
    private String introduction;
    /**
     * purchase_state and left_hand are Integer rather than Boolean or enum; the class gives no
     * meaning to their values and stores whatever integer is passed.
     */
    private Integer purchase_state;
    private Integer left_hand;
    /**
     * avatar_path, backgroud_path and backgroud_rect_path are plain strings; the class neither
     * checks nor resolves them.
     */
    private String avatar_path;
    private String club_brand;
    private String achievement;
    private String position;
    private String backgroud_path;
    private String backgroud_rect_path;

    public Proplayer() {
    }

    /**
     * Parameters follow the field declaration order exactly, so positional callers must keep that
     * order; with two adjacent Double parameters and runs of String parameters, a swapped argument
     * still compiles.
     */
    public Proplayer(Long _id, String fname, Double height, Double weight, String birthday, String fell_year, Integer turned_year, String brithplace, String college, String introduction, Integer purchase_state, Integer left_hand, String avatar_path, String club_brand, String achievement, String position, String backgroud_path, String backgroud_rect_path) {
        this._id = _id;
        this.fname = fname;
        this.height = height;
        this.weight = weight;
        this.birthday = birthday;
        this.fell_year = fell_year;
        this.turned_year = turned_year;
        this.brithplace = brithplace;
        this.college = college;
        this.introduction = introduction;
        this.purchase_state = purchase_state;
        this.left_hand = left_hand;
        this.avatar_path = avatar_path;
        this.club_brand = club_brand;
        this.achievement = achievement;
        this.position = position;
        this.backgroud_path = backgroud_path;
        this.backgroud_rect_path = backgroud_rect_path;
    }

    public Long get_id() {
        return _id;
    }

    /**
     * Each setter replaces the stored reference directly; the object passed in is kept as is, and
     * passing null clears the value.
     */
    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getFell_year() {
        return fell_year;
    }

    public void setFell_year(String fell_year) {
        this.fell_year = fell_year;
    }

    public Integer getTurned_year() {
        return turned_year;
    }

    public void setTurned_year(Integer turned_year) {
        this.turned_year = turned_year;
    }

    public String getBrithplace() {
        return brithplace;
    }

    public void setBrithplace(String brithplace) {
        this.brithplace = brithplace;
    }

    public String getCollege() {
        return college;
    }

    public void setCollege(String college) {
        this.college = college;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public Integer getPurchase_state() {
        return purchase_state;
    }

    public void setPurchase_state(Integer purchase_state) {
        this.purchase_state = purchase_state;
    }

    public Integer getLeft_hand() {
        return left_hand;
    }

    public void setLeft_hand(Integer left_hand) {
        this.left_hand = left_hand;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public String getClub_brand() {
        return club_brand;
    }

    public void setClub_brand(String club_brand) {
        this.club_brand = club_brand;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBackgroud_path() {
        return backgroud_path;
    }

    public void setBackgroud_path(String backgroud_path) {
        this.backgroud_path = backgroud_path;
    }

    public String getBackgroud_rect_path() {
        return backgroud_rect_path;
    }

    public void setBackgroud_rect_path(String backgroud_rect_path) {
        this.backgroud_rect_path = backgroud_rect_path;
    }

}
