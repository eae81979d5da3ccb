/*
 * Drill row for the coach-plan lists. Through CoachPlanItem it also carries id, _id and itemType,
 * and it adds drill text, image, status and links to local plan, history and video data. Every
 * field is reached through a plain getter and setter.
 */
package com.ixbetia.eagle.data.entity;

public class DrillInfoBean extends CoachPlanItem {
    private String drillName;
    private String drillDesc;
    private String drillImage;
    /**
     * A plain int with no range or meaning enforced here; it starts at 0.
     */
    private int drillStatus;
    //===本地数据库数据，非服务器数据
    private long drill_id;
    /**
     * Like every long field here, plan_id and his_loacl_id start at 0, so 0 is what an unset link
     * reads as.
     */
    private long plan_id;
    private long his_loacl_id;
    private String videoPath;


    public String getDrillName() {
        return drillName;
    }

    public void setDrillName(String drillName) {
        this.drillName = drillName;
    }

    public String getDrillDesc() {
        return drillDesc;
    }

    public void setDrillDesc(String drillDesc) {
        this.drillDesc = drillDesc;
    }

    public String getDrillImage() {
        return drillImage;
    }

    public void setDrillImage(String drillImage) {
        this.drillImage = drillImage;
    }

    public int getDrillStatus() {
        return drillStatus;
    }

    public void setDrillStatus(int drillStatus) {
        this.drillStatus = drillStatus;
    }

    public long getDrill_id() {
        return drill_id;
    }

    public void setDrill_id(long drill_id) {
        this.drill_id = drill_id;
    }

    public long getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(long plan_id) {
        this.plan_id = plan_id;
    }

    public long getHis_loacl_id() {
        return his_loacl_id;
    }

    public void setHis_loacl_id(long his_loacl_id) {
        this.his_loacl_id = his_loacl_id;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
