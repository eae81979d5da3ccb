/*
 * Turns a SwingPlanRepository from its provider into a DownloadContract by calling
 * TestHistoryModule.provideWrapper for every get().
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestHistoryWrapperFactory implements Factory<DownloadContract> {
    private final TestHistoryModule module;
    private final Provider<SwingPlanRepository> rawProvider;

    public TestHistoryWrapperFactory(TestHistoryModule module, Provider<SwingPlanRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public DownloadContract get() {
        // Each call re-fetches the repository and gets a new DownloadPresenter from the module, so
        // separate injections hold separate contracts.
        DownloadContract value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<DownloadContract> create(TestHistoryModule module, Provider<SwingPlanRepository> rawProvider) {
        return new TestHistoryWrapperFactory(module, rawProvider);
    }
}
