/*
 * Builds the evaluation report presenter. Each get() pulls a view and an interactor from their
 * providers and passes both to EvalReportModule.providePresenter, which returns a new
 * EvalReportPresenter typed as UserListView. The null check after that call keeps a null presenter
 * from being returned.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the report presenter from the view and the interactor, in argument order.
 */
public final class EvalReportPresenterFactory implements Factory<UserListView> {
    private final EvalReportModule module;
    private final Provider<EvalReportView> viewProvider;
    private final Provider<ReportRepository> interactorProvider;

    public EvalReportPresenterFactory(EvalReportModule module, Provider<EvalReportView> viewProvider,
            Provider<ReportRepository> interactorProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.interactorProvider = interactorProvider;
    }

    @Override
    public UserListView get() {
        // Java evaluates arguments left to right, so the view provider is called before the
        // interactor provider. When the interactor provider is EvalReportInteractorFactory, each
        // call here also builds a fresh interactor.
        UserListView value = module.providePresenter(viewProvider.get(), interactorProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<UserListView> create(EvalReportModule module, Provider<EvalReportView> viewProvider,
            Provider<ReportRepository> interactorProvider) {
        return new EvalReportPresenterFactory(module, viewProvider, interactorProvider);
    }
}
