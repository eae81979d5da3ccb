package unnamed;

import dagger.Provides;

/**
 * Binds the report screen, the interactor over the app's report repository, and the presenter.
 */
@dagger.Module
public class EvalReportModule {

    private final EvalReportView view;

    public EvalReportModule(EvalReportView view) {
        this.view = view;
    }

    @Provides
    public EvalReportView provideView() {
        return view;
    }

    @Provides
    public ReportRepository provideInteractor(EvalReportRepository repository) {
        // UserRepositoryPresenter is what the graph binds as the ReportRepository interactor.
        return new UserRepositoryPresenter(repository);
    }

    @Provides
    public UserListView providePresenter(EvalReportView view, ReportRepository interactor) {
        // Uses the view and interactor the graph passes in, not the held field, and builds a new
        // presenter each call.
        return new EvalReportPresenter(view, interactor);
    }
}
