/*
 * Builds the evaluation report interactor. Each get() takes an EvalReportRepository from its
 * provider and passes it to EvalReportModule.provideInteractor, which wraps it in a new
 * UserRepositoryPresenter typed as ReportRepository. A null from the module throws a
 * NullPointerException. The constructor checks neither argument, so a missing module or provider
 * fails on the first get().
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the report interactor over the repository that its provider gives.
 */
public final class EvalReportInteractorFactory implements Factory<ReportRepository> {
    private final EvalReportModule module;
    private final Provider<EvalReportRepository> repositoryProvider;

    public EvalReportInteractorFactory(EvalReportModule module, Provider<EvalReportRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ReportRepository get() {
        ReportRepository value = module.provideInteractor(repositoryProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<ReportRepository> create(EvalReportModule module, Provider<EvalReportRepository> repositoryProvider) {
        return new EvalReportInteractorFactory(module, repositoryProvider);
    }
}
