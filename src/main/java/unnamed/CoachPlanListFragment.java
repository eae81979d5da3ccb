/*
 * Shows the coach's plan list. Once the view exists, it asks the presenter to search plans for the
 * activity's focus key, wraps the presenter's resulting list in an adapter and hands that adapter
 * to the base class's recycler setup. initViews later re-reads the list and refreshes the adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.adapter.TrainingAndRecommendAdapter;
import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;

import java.util.List;

public class CoachPlanListFragment extends PlanBaseFragment {

    List<CoachPlanItem> planItems;

    @Override
    protected boolean isBounceScrollEnabled() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.searchPlans(coachActivity.focusKey);
        planItems = presenter.getPlans();

        adapter = new TrainingAndRecommendAdapter(coachActivity, planItems);
        // An activity opened with comeFrom equal to 1 turns on the adapter's success dialog; the
        // flag is set before setupRecyclerView runs.
        if (coachActivity.comeFrom == 1) {
            adapter.setShowSuccessDialog(true);
        }
        setupRecyclerView();
    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void initViews() {
        // When the presenter has no plans yet, nothing is reassigned or refreshed, and the adapter
        // keeps the list it was built with.
        if (presenter.getPlans() != null) {
            planItems = presenter.getPlans();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAction() {

    }

}
