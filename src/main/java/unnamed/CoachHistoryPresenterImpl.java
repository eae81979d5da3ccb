/*
 * Builds the coach plan history list. selectPlan() starts a new list and makes two interactor
 * requests. The answers come back as PlanHistoryState events, which rebuild the list as one header
 * followed by a date item and an info item per history entry. The current plan's pair is moved to
 * just below the header. getPlanHistory() hands out the same list instance the handler fills, so
 * the view sees new rows after onDataLoaded().
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.ui.view_model.coach.PlanHistoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CoachHistoryPresenterImpl implements PlanHistoryView {

    private final CoachHistoryView view;
    private final CoachHistoryInteractor interactor;
    private List<PlanHistoryModel> planHistoryModels;

    public CoachHistoryPresenterImpl(CoachHistoryView view, CoachHistoryInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void selectPlan(int planId) {
        // The event handler clears and refills this field, so selectPlan() or getPlanHistory()
        // must run first to create it.
        planHistoryModels = new ArrayList<>();
        interactor.onValuePair(planId, 10);
        interactor.onValue(planId);
    }

    @Override
    public List<PlanHistoryModel> getPlanHistory() {
        if (planHistoryModels == null) {
            planHistoryModels = new ArrayList<>();
        }
        return planHistoryModels;
    }

    public void onEventMainThread(PlanHistoryState event) {
        if (null != event) {
            List<PlanHistory> history = event.history;
            if (history != null) {
                // Any non-null history clears the old rows; an empty history leaves the list empty
                // but still calls onDataLoaded().
                planHistoryModels.clear();
                if (null != history && history.size() > 0) {
                    PlanHistoryModel pdiModel = new PlanHistoryModel();
                    pdiModel.itemType = CoachPlanItem.ItemType.PLAN_VIEW_HISTORY;
                    planHistoryModels.add(pdiModel);

                    for (PlanHistory item : history) {
                        PlanHistoryModel item2 = new PlanHistoryModel();
                        item2.itemType = CoachPlanItem.ItemType.PLAN_HISTORY_DATE;

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(item.getClient_created());
                        int year = calendar.get(Calendar.YEAR);
                        int monthIndex = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        // Built as short month name, a space, the day, a comma and the year, with
                        // no space after the comma.
                        String date = DateUtils.getShortMonthName(monthIndex) + " " + day + "," + year;
                        item2.setHistoryDate(date);

                        PlanHistoryModel item3 = new PlanHistoryModel();
                        item3.itemType = CoachPlanItem.ItemType.PLAN_HISTORYINFO;

                        Plan plan = CoachManager.getInstance().getPlanById(item.getPlan_id().longValue());
                        // If the plan is not found, the info item keeps its default values but is
                        // still added to the list.
                        if (plan != null) {
                            if (item.getId() != null) {
                                item3.setId(item.getId());
                            }
                            item3.setPlan_id(item.getPlan_id());
                            item3.set_id(item.get_id());
                            item3.setPlanName(plan.getTitle());
                            item3.setPlanHisbg(plan.getHistory_image());

                            int drillCount = CoachManager.getInstance().getDrillCount(item.getPlan_id().longValue());
                            item3.setTotalDrillsCnt(drillCount);

                            int finishCount = CoachManager.getInstance().countFinishedDrills(item.get_id());
                            item3.setCompletedDrillsCnt(finishCount);
                        }

                        // the current plan goes right below the header
                        PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
                        if (planHistory != null) {
                            if (planHistory.get_id().equals(item.get_id())) {

                                item2.setHistoryDate(date + " - " + ZeppApplication.getContext().getString(R.string.s_current_plan).toUpperCase());
                                item2.setIsCurrentPlan(true);
                                item3.setIsCurrentPlan(true);

                                planHistoryModels.add(1, item2);
                                planHistoryModels.add(2, item3);
                                continue;
                            }
                        }
                        planHistoryModels.add(item2);
                        planHistoryModels.add(item3);
                    }
                }
                view.onDataLoaded();
            }

            // The flag is checked only when not null: true stops the refresh, and false also shows
            // the network error.
            if (null != event.flag) {
                view.stopRefresh();
                if (false == event.flag) {
                    view.showNetworkError();
                }
            }

        }
    }


    @Override
    public void onStart() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onPause() {

    }
}
