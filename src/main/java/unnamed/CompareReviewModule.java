/*
 * Supplies one activity's graph: the ActivityContext given to the constructor, a
 * SwingVideoStoreImpl around a SwingVideoRepository, and a SwingVideoPresenter joining that
 * context and store.
 */
package unnamed;

import dagger.Provides;

@dagger.Module
public class CompareReviewModule {

    private ActivityContext context;

    public CompareReviewModule(ActivityContext context) {
        this.context = context;
    }

    @Provides
    public ActivityContext provideBase() {
        return context;
    }

    @Provides
    public SwingVideoRepository2 provideComposite(ActivityContext context, SwingVideoStore wrapper) {
        return new SwingVideoPresenter(context, wrapper);
    }

    @Provides
    public SwingVideoStore provideWrapper(SwingVideoRepository contract) {
        return new SwingVideoStoreImpl(contract);
    }
}
