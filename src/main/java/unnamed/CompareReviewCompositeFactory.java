/*
 * Builds a SwingVideoRepository2 on each get() by fetching an ActivityContext and a
 * SwingVideoStore from its providers and passing them to CompareReviewModule.provideComposite,
 * which returns a new SwingVideoPresenter each time.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareReviewCompositeFactory implements Factory<SwingVideoRepository2> {
    private final CompareReviewModule module;
    private final Provider<ActivityContext> contextProvider;
    private final Provider<SwingVideoStore> wrapperProvider;

    public CompareReviewCompositeFactory(CompareReviewModule module, Provider<ActivityContext> contextProvider, Provider<SwingVideoStore> wrapperProvider) {
        // Asserts only run when the JVM enables assertions, so without them a null provider is
        // stored and fails later inside get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert wrapperProvider != null;
        this.wrapperProvider = wrapperProvider;
    }

    @Override
    public SwingVideoRepository2 get() {
        // Arguments are evaluated left to right, so the context provider is called before the
        // store provider.
        SwingVideoRepository2 value = module.provideComposite(contextProvider.get(), wrapperProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingVideoRepository2> create(CompareReviewModule module, Provider<ActivityContext> contextProvider, Provider<SwingVideoStore> wrapperProvider) {
        return new CompareReviewCompositeFactory(module, contextProvider, wrapperProvider);
    }
}
