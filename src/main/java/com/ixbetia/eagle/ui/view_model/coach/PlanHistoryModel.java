/*
 * Extends CoachPlanItem with plan history fields behind plain getters and setters, and derives a
 * progress level from the drill counts. The level scales completed over total drills to 10000 and
 * is capped there.
 */
package com.ixbetia.eagle.ui.view_model.coach;

import com.ixbetia.eagle.data.entity.CoachPlanItem;

public class PlanHistoryModel extends CoachPlanItem{
    private Long plan_id;
    private String historyDate;
    private String planName;
    private int plan_status;
    private boolean isCurrentPlan;
    private String planHisbg;
    private int totalDrillsCnt;//总的运动项目个数
    private int completedDrillsCnt;//已经完成的运动项目个数

    public Long getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(Long plan_id) {
        this.plan_id = plan_id;
    }

    public String getHistoryDate() {
        return historyDate;
    }

    public void setHistoryDate(String historyDate) {
        this.historyDate = historyDate;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public int getPlan_status() {
        return plan_status;
    }

    public void setPlan_status(int plan_status) {
        this.plan_status = plan_status;
    }

    public boolean isCurrentPlan() {
        return isCurrentPlan;
    }

    public void setIsCurrentPlan(boolean isCurrentPlan) {
        this.isCurrentPlan = isCurrentPlan;
    }

    public String getPlanHisbg() {
        return planHisbg;
    }

    public void setPlanHisbg(String planHisbg) {
        this.planHisbg = planHisbg;
    }

    public int getTotalDrillsCnt() {
        return totalDrillsCnt;
    }

    public void setTotalDrillsCnt(int totalDrillsCnt) {
        this.totalDrillsCnt = totalDrillsCnt;
    }

    public int getCompletedDrillsCnt() {
        return completedDrillsCnt;
    }

    public void setCompletedDrillsCnt(int completedDrillsCnt) {
        this.completedDrillsCnt = completedDrillsCnt;
    }

    public int getDrawableLevel() {
        // With a zero total, the float division gives infinity for a positive count, which would
        // clamp to 10000; this returns 0 instead.
        if (totalDrillsCnt == 0) {
            return 0;
        }

        // Example: 3 of 8 drills gives 30000 / 8 = 3750; the float multiply keeps the fraction
        // until the cast truncates it.
        float fl = completedDrillsCnt * 10000f / totalDrillsCnt;
        int level = (int) fl;
        // Caps cases where completed exceeds total; for example, 9 of 8 gives 11250 and becomes
        // 10000.
        if (level > 10000) level = 10000;

        return level;
    }
}
