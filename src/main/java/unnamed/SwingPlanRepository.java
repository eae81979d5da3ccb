/*
 * Declares loading, saving with an optional status, and clearing swing plans.
 */
package unnamed;

public interface SwingPlanRepository {
    void loadPlans();
    void savePlan(int planId, String data);
    void savePlanWithStatus(int planId, String data, Boolean status);
    void clearPlans();
}
