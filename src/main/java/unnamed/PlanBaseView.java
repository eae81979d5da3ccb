package unnamed;

/**
 * View of the coach plan screens (PlanBaseFragment); CoachPlanPresenter holds it.
 */
public interface PlanBaseView {
}
