/*
 * Coach plan item extended with history display data: drill counts, date, name, status, ID,
 * background string and a current-plan flag. getDrawableLevel converts completed and total drill
 * counts into a progress level from 0 to 10000. Other members read or write one field each.
 */
package com.ixbetia.eagle.data.ViewModel;

import com.ixbetia.eagle.data.entity.CoachPlanItem;

public class PlanHistoryModel extends CoachPlanItem
{
    private int completedDrillsCnt;
    private String historyDate;
    private boolean isCurrentPlan;
    private String planHisbg;
    private String planName;
    private int plan_status;
    /**
     * Boxed, so it stays null until set, and getPlan_id returns it unchanged.
     */
    private Long plan_id;
    private int totalDrillsCnt;
    
    public int getCompletedDrillsCnt() {
        return this.completedDrillsCnt;
    }
    
    // Progress as a drawable level in 0..10000.
    public int getDrawableLevel() {
        // A zero total returns 0 instead of dividing by zero in float, which would give Infinity
        // or NaN.
        if (this.totalDrillsCnt == 0) {
            return 0;
        }
        // Float division then truncation: 3 of 8 drills gives 30000 / 8 = 3750.0, so 3750.
        final int n = (int)(this.completedDrillsCnt * 10000.0f / this.totalDrillsCnt);
        // A completed count above the total is capped: 12 of 8 would give 15000, returned as
        // 10000.
        if (n > 10000) {
            return 10000;
        }
        return n;
    }
    
    public String getHistoryDate() {
        return this.historyDate;
    }
    
    public String getPlanHisbg() {
        return this.planHisbg;
    }
    
    public String getPlanName() {
        return this.planName;
    }
    
    public Long getPlan_id() {
        return this.plan_id;
    }
    
    public int getPlan_status() {
        return this.plan_status;
    }
    
    public int getTotalDrillsCnt() {
        return this.totalDrillsCnt;
    }
    
    public boolean isCurrentPlan() {
        return this.isCurrentPlan;
    }
    
    public void setCompletedDrillsCnt(final int completedDrillsCnt) {
        this.completedDrillsCnt = completedDrillsCnt;
    }
    
    public void setHistoryDate(final String historyDate) {
        this.historyDate = historyDate;
    }
    
    public void setIsCurrentPlan(final boolean isCurrentPlan) {
        this.isCurrentPlan = isCurrentPlan;
    }
    
    public void setPlanHisbg(final String planHisbg) {
        this.planHisbg = planHisbg;
    }
    
    public void setPlanName(final String planName) {
        this.planName = planName;
    }
    
    public void setPlan_id(final Long plan_id) {
        this.plan_id = plan_id;
    }
    
    public void setPlan_status(final int plan_status) {
        this.plan_status = plan_status;
    }
    
    public void setTotalDrillsCnt(final int totalDrillsCnt) {
        this.totalDrillsCnt = totalDrillsCnt;
    }
}
