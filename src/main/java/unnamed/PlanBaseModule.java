/*
 * Holds the PlanBaseView given at construction and provides that instance. It builds a new
 * CoachPlanPresenter from view and interactor, and a new RepositoryWrapper from the repository, on
 * each call.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class PlanBaseModule {
    private PlanBaseView view;

    public PlanBaseModule(PlanBaseView view) {
        this.view = view;
    }

    @Provides
    public PlanBaseView provideView() {
        return view;
    }

    @Provides
    public CoachPlanView providePresenter(PlanBaseView view, PlanBaseInteractor interactor) {
        return new CoachPlanPresenter(view, interactor);
    }

    @Provides
    public PlanBaseInteractor provideInteractor(EvalRemoteRepository repository) {
        return new RepositoryWrapper(repository);
    }
}
