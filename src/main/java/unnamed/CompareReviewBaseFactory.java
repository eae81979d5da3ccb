/*
 * Hands out the ActivityContext stored in a CompareReviewModule through Dagger's Factory
 * interface, asking the module again on every get() call.
 */
package unnamed;

import dagger.internal.Factory;

public final class CompareReviewBaseFactory implements Factory<ActivityContext> {
    private final CompareReviewModule module;

    public CompareReviewBaseFactory(CompareReviewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityContext get() {
        ActivityContext value = module.provideBase();
        // A module constructed with a null context lands here on each call and throws rather than
        // injecting null.
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Factory<ActivityContext> create(CompareReviewModule module) {
        return new CompareReviewBaseFactory(module);
    }
}
