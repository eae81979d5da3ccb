/*
 * Shows upcoming recommended plans, with bounce scrolling turned off. When the view is created, it
 * asks the presenter to delete plans for the activity's swing data. loadData then reads the
 * upcoming plans and builds a RecommendReportAdapter that also receives the recycler view, before
 * the base class sets up the list.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;

import java.util.List;

public class RecommendPlanFragment extends PlanBaseFragment {

    List<CoachPlanItem> recommendItems;

    @Override
    protected boolean isBounceScrollEnabled() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.deletePlans(coachActivity.swingData);
    }

    @Override
    protected void loadData() {
        recommendItems = presenter.getUpcomingPlans();
        // The recycler view is passed in so the report charts can use it as their focus layout; it
        // has to exist by the time loadData runs.
        adapter = new RecommendReportAdapter(coachActivity, recommendItems, recyclerView);
        setupRecyclerView();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onAction() {

    }
}
