package unnamed;

import dagger.Provides;

@dagger.Module
public class PlanBaseModule {
    /**
     * Set once by the caller and returned as-is by provideView.
     */
    private PlanBaseView view;

    public PlanBaseModule(PlanBaseView view) {
        this.view = view;
    }

    @Provides
    public PlanBaseView provideView() {
        return view;
    }

    @Provides
    public CoachPlanView providePresenter(PlanBaseView view, RepositoryContract interactor) {
        return new CoachPlanPresenter(view, interactor);
    }

    @Provides
    public RepositoryContract provideInteractor(RepositoryImpl repository) {
        return new RepositoryWrapper(repository);
    }
}
