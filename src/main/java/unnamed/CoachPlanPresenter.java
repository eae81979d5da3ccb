/*
 * Builds the row lists that plan screens show, mixing plan headers, drill rows, a next-plan row
 * and report-recommendation rows, each tagged with an item type. Each public load method replaces
 * one list field with a new list and fills it, and a matching getter returns that field, so a
 * getter returns null until its load method has run. loadPlans and updatePlan build a single plan
 * through addPlanItems, searchPlans runs it once for each plan of a focus, and deletePlans fills
 * its list from an evaluation-report callback.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Focus;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.data.entity.DrillInfoBean;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.data.entity.PlanInfoBean;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CoachPlanPresenter implements CoachPlanView {
	private final PlanBaseView planSource;
	private final PlanBaseInteractor userSource;

	/**
	 * Writer and reader pairs: trainingPlanItems comes from loadPlans and is read by
	 * getSelectedPlans, singlePlanItems from updatePlan by getCompletedPlans, planListItems from
	 * searchPlans by getPlans, and recommendItems from deletePlans by getUpcomingPlans.
	 */
	private List<CoachPlanItem> trainingPlanItems;
	private List<CoachPlanItem> singlePlanItems;
	private List<CoachPlanItem> planListItems;
	private List<CoachPlanItem> recommendItems;

	public CoachPlanPresenter(PlanBaseView planSource, PlanBaseInteractor userSource) {
		this.planSource = planSource;
		this.userSource = userSource;
	}

	@Override
	public void loadPlans(long planHistoryId, long planId) {
		// The list holds the plan header and its drill rows, then the next-plan row, which is
		// added last.
		trainingPlanItems = new ArrayList<>();
		onFirstPlan(CoachManager.getInstance().getPlanById(planId));
		addPlanItems(planHistoryId, planId, trainingPlanItems, CoachPlanItem.ItemType.TRAININGPLAN);
		addNextPlan(planId, trainingPlanItems);
	}

	/**
	 * The NEXT_PLAN row carries only id, title, thumbnail, author line and description, with no
	 * drill rows or counts.
	 */
	private void addNextPlan(long planId, List<CoachPlanItem> items) {
		Plan plan = CoachManager.getInstance().getNextPlan(planId);
		PlanInfoBean planInfo = new PlanInfoBean();
		planInfo.setId(plan.getId());
		planInfo.itemType = CoachPlanItem.ItemType.NEXT_PLAN;
		planInfo.setPlanName(plan.getTitle());
		planInfo.setPlanImage(plan.getPro_intro_thumb());
		planInfo.setPlanAuthor(plan.getSubtitle() + TextFormat.getSeparator(plan.getSubtitle()) + plan.getCourt());
		planInfo.setPlanDesc(plan.getDescription());
		items.add(planInfo);
	}

	/**
	 * Appends one plan header, then its drill rows, which start with a title row. A nonzero
	 * history id takes drills from the saved DrillHistory records along with their status; an id
	 * of zero takes the plan's own drill list, which has no status.
	 */
	private void addPlanItems(long planHistoryId, long planId, List<CoachPlanItem> items, CoachPlanItem.ItemType itemType) {
		Plan plan = CoachManager.getInstance().getPlanById(planId);
		// Build plan detail
		PlanInfoBean planInfo = new PlanInfoBean();
		List<CoachPlanItem> drillItems = new ArrayList<>();
		// When the history id is nonzero, drillHistories may be null, and then no drill rows or
		// total are set.
		if (planHistoryId != 0) {
			int completeCount = 0;
			List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planHistoryId);
			if (drillHistories != null && drillHistories.size() > 0) {
				//drill title
				DrillInfoBean drillTitle = new DrillInfoBean();
				drillTitle.itemType = CoachPlanItem.ItemType.COMMON_TITLE;
				drillTitle.setDrillName(ZeppApplication.getContext().getString(R.string.s_practice_drills).toUpperCase());
				drillItems.add(drillTitle);

				for (DrillHistory drillHistory : drillHistories) {
					DrillInfoBean drillInfo = new DrillInfoBean();
					drillInfo.itemType = CoachPlanItem.ItemType.PLAN_DRILL;
					// Histories whose drill is not found in this plan get no row and are not
					// counted as complete, but they still count toward the total. For example, 3
					// histories with one unresolved and one finished give 2 drill rows,
					// completeCount 1 and totalDrill 3.
					Drill drill = CoachManager.getInstance().getDrillById(planId, drillHistory.getDrill_id());
					if (drill != null) {
						drillInfo.setVideoPath(drill.getVideo());
						drillInfo.setHis_loacl_id(planHistoryId);
						drillInfo.setPlan_id(plan.getId());
						drillInfo.setDrill_id(drill.getId());
						drillInfo.setDrillName(drill.getTitle());
						drillInfo.setDrillDesc(drill.getSubtitle());
						drillInfo.setDrillImage("round_" + drill.getVideo_thumbnail());
						drillInfo.setDrillStatus(drillHistory.getDrill_status());
						if (drillHistory.getDrill_status() == CoachManager.STATUS_FINISHED) {
							completeCount++;
						}
						drillItems.add(drillInfo);
					}
				}
			}
			planInfo.setCompleteDrillCount(completeCount);
			if (drillHistories != null) {
				planInfo.setTotalDrill(drillHistories.size());
			}
		} else {
			List<Drill> drills = plan.getDrills();
			if (drills != null) {
				//drill title
				DrillInfoBean drillTitle = new DrillInfoBean();
				drillTitle.itemType = CoachPlanItem.ItemType.COMMON_TITLE;
				// Only PLAN_LIST titles add the count; a plan with four drills gets the uppercased
				// title followed by " (4)".
				if (itemType == CoachPlanItem.ItemType.PLAN_LIST) {
					drillTitle.setDrillName(ZeppApplication.getContext().getString(R.string.s_practice_drills).toUpperCase() + " (" + drills.size() + ")");
				} else {
					drillTitle.setDrillName(ZeppApplication.getContext().getString(R.string.s_practice_drills).toUpperCase());
				}
				drillItems.add(drillTitle);

				for (Drill d : drills) {
					DrillInfoBean drillInfo = new DrillInfoBean();
					drillInfo.itemType = CoachPlanItem.ItemType.PLAN_DRILL;
					drillInfo.setVideoPath(d.getVideo());
					drillInfo.setPlan_id(plan.getId());
					drillInfo.setDrillName(d.getTitle());
					drillInfo.setDrillDesc(d.getSubtitle());
					drillInfo.setDrillImage("round_" + d.getVideo_thumbnail());
					drillInfo.setDrill_id(d.getId());
					drillItems.add(drillInfo);
				}
				planInfo.setTotalDrill(drills.size());
			}
		}

		// These fields are set after either drill branch, so the header always carries the plan
		// id, the history id as its local id, and the caller's item type.
		planInfo.setId(planId);
		planInfo.setLocal_id(planHistoryId);
		planInfo.itemType = itemType;
		planInfo.setVideoUrl(plan.getIntro_video());
		planInfo.setPlanName(plan.getTitle());
		planInfo.setPlanImage(plan.getPro_intro_thumb());
		planInfo.setPlanAuthor(plan.getSubtitle() + TextFormat.getSeparator(plan.getSubtitle()) + plan.getCourt());
		planInfo.setPlanDesc(plan.getDescription());
		planInfo.setHero_image(plan.getHero_image());

		items.add(planInfo);

		// A size of 1 means only the title row exists, so a plan without drills shows just its
		// header. An empty history list builds no title at all.
		if (drillItems.size() > 1) {
			items.addAll(drillItems);
		}

	}

	@Override
	public void updatePlan(long planHistoryId, long planId) {
		singlePlanItems = new ArrayList<>();
		onFirstPlan(CoachManager.getInstance().getPlanById(planId));
		addPlanItems(planHistoryId, planId, singlePlanItems, CoachPlanItem.ItemType.SINGLE_PLAN);
	}

	@Override
	public void searchPlans(String focusKey) {
		planListItems = new ArrayList<>();

		// A null or empty key falls back to the first focus's key. If no focus is available, the
		// key is passed on unchanged.
		if (TextUtils.isEmpty(focusKey)) {
			List<Focus> focusList = CoachManager.getInstance().getFocuses();
			if (focusList != null && focusList.size() != 0) {
				Focus focus = focusList.get(0);
				if (focus != null) {
					focusKey = focus.key;
				}
			}
		}

		List<Plan> plans = CoachManager.getInstance().getPlansByFocus(focusKey);
		if (plans != null && plans.size() != 0) {
			Plan plan = plans.get(0);
			onFirstPlan(plan);
		}

		// When getPlansByFocus returns null, the plan list stays empty.
		if (plans != null) {
			for (Plan plan : plans) {
				// History id 0 makes each plan show its template drills, and PLAN_LIST adds the
				// drill count to each title.
				addPlanItems(0, plan.getId(), planListItems, CoachPlanItem.ItemType.PLAN_LIST);
			}
		}

	}

	@Override
	public void deletePlans(ArrayList<Long> planIds) {
		// The list is reset before the request and filled only when the callback runs. With no
		// current user, it stays empty.
		recommendItems = new ArrayList<>();
		User user = UserManager.getInstance().getCurrentUser();
		if (user != null) {
			BaseballReportManager.getInstance().requestEvalReport(user, planIds, new BaseballReportManager.EvalReportCallback() {
				@Override
				public void onEvalReport(EvalReportBean reportBean) {

					// The report row always comes first, even when reportBean is null, because it
					// is built before the null check.
					EvalDetail evalDetail = SwingReportUtils.buildDefaultDetail(reportBean);
					evalDetail.itemType = CoachPlanItem.ItemType.RECOMMENDREPORT;
					recommendItems.add(evalDetail);

					// Add recommended plan
					if (reportBean != null) {
						Pair<Plan, String> pair = BaseballReportManager.getInstance().recommendPlan(reportBean);
						Plan plan = pair.first;
						// Without a recommended plan, the code falls back to the plan from the
						// latest plan history; if there is none, only the report row remains. The
						// recommendation text is still taken from pair.second for a fallback plan.
						if (plan == null) {
							PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
							if (planHistory == null) {
								return;
							}
							plan = CoachManager.getInstance().getPlanById(planHistory.getPlan_id());
						}
						if (plan != null) {
							PlanInfoBean planInfoBean = ReportMapper.toPlanInfo(plan);
							planInfoBean.itemType = CoachPlanItem.ItemType.RECOMMENDPLAN;
							planInfoBean.setRecommendation(pair.second);
							recommendItems.add(planInfoBean);
						}
					}
				}
			});
		}
	}

	private void onFirstPlan(Plan plan) {

	}

	@Override
	public List<CoachPlanItem> getPlans() {
		return planListItems;
	}

	@Override
	public List<CoachPlanItem> getSelectedPlans() {
		return trainingPlanItems;
	}

	@Override
	public List<CoachPlanItem> getCompletedPlans() {
		return singlePlanItems;
	}

	@Override
	public List<CoachPlanItem> getUpcomingPlans() {
		return recommendItems;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onRelease() {

	}
}
