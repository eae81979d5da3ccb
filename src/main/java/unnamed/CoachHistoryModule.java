/*
 * Holds the CoachHistoryView supplied at construction and returns that same object. It creates a
 * CoachHistoryPresenterImpl from view and interactor, and an ItemPresenter from the repository,
 * anew per call.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class CoachHistoryModule {
    private CoachHistoryView view;

    public CoachHistoryModule(CoachHistoryView view) {
        this.view = view;
    }

    @Provides
    public CoachHistoryView provideView() {
        return view;
    }

    @Provides
    public PlanHistoryView providePresenter(CoachHistoryView view, CoachHistoryInteractor interactor) {
        return new CoachHistoryPresenterImpl(view, interactor);
    }

    @Provides
    public CoachHistoryInteractor provideInteractor(PlanHistoryRepository repository) {
        return new ItemPresenter(repository);
    }
}
