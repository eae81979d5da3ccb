/*
 * Shows completed training plans and shares the current one. When the view is created, it parses
 * the activity's focus key into planId and attaches an empty adapter. On each resume, a background
 * task updates the plan by the activity's history server id and planId, then fetches completed
 * plans, which replace the adapter's items on the main thread. onAction looks up the plan by
 * planId and, if one is found, builds the share titles, text and image for the share template.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;
import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;
import com.ixbetia.eagle.util.ShareTemplateManager;

import java.util.ArrayList;
import java.util.List;

public class SharablePlanFragment extends PlanBaseFragment {

    /**
     * Stays 0 when the focus key is empty or not a valid long, because the parse failure is only
     * printed.
     */
    long planId = 0;

    @Override
    protected boolean isBounceScrollEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (!TextUtils.isEmpty(coachActivity.focusKey)) {
            try {
                planId = Long.parseLong(coachActivity.focusKey);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The adapter starts empty so the list can be attached at once; onResume fills it later.
        adapter = new TrainingAndRecommendAdapter(coachActivity, new ArrayList<CoachPlanItem>());
        setupRecyclerView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();

        // The presenter calls run in doInBackground, off the main thread, and only onPostExecute,
        // on the main thread, touches the adapter. A null result leaves the list as it was. Each
        // resume starts another task.
        new AsyncTask<Void, Void, List<CoachPlanItem>>() {
            @Override
            protected List<CoachPlanItem> doInBackground(Void... params) {
                presenter.updatePlan(coachActivity.planHistoryServerId, planId);
                List<CoachPlanItem> planItems = presenter.getCompletedPlans();
                return planItems;
            }

            @Override
            protected void onPostExecute(List<CoachPlanItem> planItems) {
                super.onPostExecute(planItems);

                if (planItems != null) {
                    adapter.setItems(planItems);
                    adapter.notifyDataSetChanged();
                }
            }
        }.execute();


    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onAction() {
        // When no plan is found, nothing is shared.
        Plan tempPlan = CoachManager.getInstance().getPlanById(planId);
        if (tempPlan != null) {
            ShareTemplateManager.ShareTitles shareTitles = new ShareTemplateManager.ShareTitles();
            // The title and subtitle are upper-cased for the share card, while the share text is
            // built from the plan's original title.
            shareTitles.title1 = tempPlan.getTitle().toUpperCase();
            shareTitles.title2 = getResources().getString(R.string.s_training_plan_with);
            shareTitles.title3 = tempPlan.getSubtitle().toUpperCase();
            ShareTemplateManager.getInstance().shareTrainingPlan(getActivity(), shareTitles,
                                                                 ShareText.getInstance().getShareText(3, tempPlan.getTitle()),
                                                                 CoachManager.getInstance().getImageDrawable(tempPlan.getShare_this_plan_image()));
        }
    }
}
