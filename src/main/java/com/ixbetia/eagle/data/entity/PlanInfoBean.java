/*
 * Plain holder for the details of a training plan on top of CoachPlanItem. Each private field has
 * a matching getter and setter that stores or returns the value as given, with no checks or
 * conversions, so callers must fill every field they need themselves.
 */
package com.ixbetia.eagle.data.entity;

/**
 * The class containing the detail information of a training plan. This class inherits from
 * CoachPlanItem class
 */

public class PlanInfoBean extends CoachPlanItem {

    /**
     * local id for the database table
     */
    private long local_id;
    /**
     * planImage and hero_image are separate fields with their own accessors, and nothing copies
     * one into the other.
     */
    private String planImage;
    private String planName;
    /**
     * completeDrillCount and totalDrill are set on their own, and nothing here keeps the completed
     * count at or below the total.
     */
    private int completeDrillCount;
    private int totalDrill;
    private String planAuthor;
    private String planDesc;
    private String videoUrl;
    /**
     * videoHash is stored apart from videoUrl; setting one leaves the other unchanged.
     */
    private String videoHash;
    private String recommendation;
    private String hero_image;

    public String getPlanImage() {
        return planImage;
    }

    public void setPlanImage(String planImage) {
        this.planImage = planImage;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getCompleteDrillCount() {
        return completeDrillCount;
    }

    public void setCompleteDrillCount(int completeDrillCount) {
        this.completeDrillCount = completeDrillCount;
    }

    public int getTotalDrill() {
        return totalDrill;
    }

    public void setTotalDrill(int totalDrill) {
        this.totalDrill = totalDrill;
    }

    public String getPlanAuthor() {
        return planAuthor;
    }

    public void setPlanAuthor(String planAuthor) {
        this.planAuthor = planAuthor;
    }

    public String getPlanDesc() {
        return planDesc;
    }

    public void setPlanDesc(String planDesc) {
        this.planDesc = planDesc;
    }

    /**
     * These accessors keep the underscore name of local_id, as getHero_image does for hero_image.
     */
    public long getLocal_id() {
        return local_id;
    }

    public void setLocal_id(long local_id) {
        this.local_id = local_id;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoHash() {
        return videoHash;
    }

    public void setVideoHash(String videoHash) {
        this.videoHash = videoHash;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public String getHero_image() {
        return hero_image;
    }

    public void setHero_image(String hero_image) {
        this.hero_image = hero_image;
    }
}
