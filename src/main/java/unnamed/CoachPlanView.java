/*
 * Contract for loading coach plan items between a start and an end time, reading them back as all,
 * upcoming, completed or selected lists, and updating, searching or deleting plans by id.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.CoachPlanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Interface for coach plans
 */
public interface CoachPlanView extends PlayerListener {

    public void loadPlans(long startTime, long endTime);

    public List<CoachPlanItem> getPlans();

    public List<CoachPlanItem> getUpcomingPlans();

    public List<CoachPlanItem> getCompletedPlans();

    public void updatePlan(long id, long completeTime);

    public void searchPlans(String key);

    public void deletePlans(ArrayList<Long> idList);

    public List<CoachPlanItem> getSelectedPlans();
}
