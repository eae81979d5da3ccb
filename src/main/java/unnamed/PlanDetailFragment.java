/*
 * Shows the items of one training plan and lets the user share it. onViewCreated picks a plan
 * history, by the activity's id when it is non-zero or else the latest, and attaches an adapter
 * that starts empty; each onResume reloads the plans for that history and fills the adapter.
 * onAction builds share titles from the plan and passes them, with share text and image, to
 * ShareTemplateManager.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;
import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;
import com.ixbetia.eagle.util.ShareTemplateManager;

import java.util.ArrayList;
import java.util.List;

public class PlanDetailFragment extends PlanBaseFragment {

  /**
   * Stays null when no history is found, which makes onResume and onAction skip their work.
   */
  PlanHistory planHistory = null;
  /**
   * Kept between resumes, so if a reload is skipped the last list stays shown.
   */
  List<CoachPlanItem> planItems;

  @Override protected void loadData() {

  }

  @Override protected void initViews() {

  }

  @Override protected boolean isBounceScrollEnabled() {
    return true;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // A zero id falls back to the most recent plan history.
    if (coachActivity.planHistoryServerId != 0) {
      planHistory = DBManager.getInstance().getPlanHistoryByLocalId(coachActivity.planHistoryServerId);
    } else {
      planHistory = DBManager.getInstance().getLatestPlanHistory();
    }
    // Starts with an empty list so the view can be laid out before onResume supplies the items.
    adapter = new TrainingAndRecommendAdapter(coachActivity, new ArrayList<>());
    setupRecyclerView();
  }

  @Override public void onResume() {
    super.onResume();
    if (planHistory != null) {
      // loadPlans must run before getSelectedPlans so the selection belongs to this history.
      presenter.loadPlans(planHistory.get_id(), planHistory.getPlan_id());
      planItems = presenter.getSelectedPlans();
    }
    if (planItems != null) {
      adapter.setItems(planItems);
      adapter.notifyDataSetChanged();
    }
  }

  @Override public void onAction() {
    if (planHistory != null) {
      Long plan_id = planHistory.getPlan_id();
      Plan plan = CoachManager.getInstance().getPlanById(plan_id);
      ShareTemplateManager.ShareTitles shareTitles = new ShareTemplateManager.ShareTitles();
      // The title is uppercased for the share card but passed as is to the share text.
      shareTitles.title1 = plan.getTitle().toUpperCase();
      shareTitles.title2 = getResources().getString(R.string.s_training_plan_with);
      shareTitles.title3 = plan.getSubtitle().toUpperCase();

      ShareTemplateManager.getInstance()
          .shareTrainingPlan(getActivity(), shareTitles,
              ShareText.getInstance().getShareText(3, plan.getTitle()),
              CoachManager.getInstance().getImageDrawable(plan.getShare_this_plan_image()));
    }
  }
}
