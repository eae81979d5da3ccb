/*
 * Produces a SwingVideoStore per get() call by taking a SwingVideoRepository from its provider and
 * passing it to CompareReviewModule.provideWrapper.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareReviewWrapperFactory implements Factory<SwingVideoStore> {
    private final CompareReviewModule module;
    private final Provider<SwingVideoRepository> rawProvider;

    public CompareReviewWrapperFactory(CompareReviewModule module, Provider<SwingVideoRepository> rawProvider) {
        assert module != null;
        this.module = module;
        assert rawProvider != null;
        this.rawProvider = rawProvider;
    }

    @Override
    public SwingVideoStore get() {
        // The repository provider is queried on every call, and the module wraps the result in a
        // new SwingVideoStoreImpl each time.
        SwingVideoStore value = module.provideWrapper(rawProvider.get());
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<SwingVideoStore> create(CompareReviewModule module, Provider<SwingVideoRepository> rawProvider) {
        return new CompareReviewWrapperFactory(module, rawProvider);
    }
}
