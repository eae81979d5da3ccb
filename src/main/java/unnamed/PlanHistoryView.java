/*
 * Contract that returns plan history models and selects a plan by id, plus PlayerListener
 * callbacks.
 */
package unnamed;

import com.ixbetia.eagle.ui.view_model.coach.PlanHistoryModel;

import java.util.List;

/**
 * Interface for plan history view
 */
public interface PlanHistoryView extends PlayerListener {
    public List<PlanHistoryModel> getPlanHistory();
    public void selectPlan(int planId);
}
