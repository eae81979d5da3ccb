/*
 * Per-screen Dagger module that holds the FeedView passed in and joins it with a
 * SharingListContract, built from the graph's SharingDataSource, into a FeedPresenterImpl exposed
 * as SharingView.
 */
package unnamed;

import dagger.Provides;

/**
 * Feed module.
 */
@dagger.Module
public class FeedModule {

    private FeedView feedView;

    public FeedModule(FeedView view) {
        feedView = view;
    }

    @Provides
    public FeedView provideFeedView() {
        return feedView;
    }

    @Provides
    public SharingView provideFeedInteractor(FeedView feedView, SharingListContract controller) {
        return new FeedPresenterImpl(feedView, controller);
    }

    @Provides
    public SharingListContract provideFeedController(SharingDataSource repository) {
        return new SharingRepositoryImpl(repository);
    }
}
