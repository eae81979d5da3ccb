/*
 * Wires the feed screens, MyPostActivity and ShareFeedFragment, on FeedModule and a parent
 * AppComponent. initialize() chains the providers: the feed view and the parent's
 * SharingDataSource feed the list contract. The contract and the feed view then feed the
 * SharingView. Both injectors set only that SharingView on their target.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.feed.MyPostActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for MyPostActivity and ShareFeedFragment on FeedModule. The SharingDataSource comes from
 * the parent's sharingDataSource().
 */
public final class DaggerMyPostComponent implements MyPostComponent {
  private Provider<FeedView> feedViewProvider;

  private Provider<SharingDataSource> sharingDataSourceProvider;

  private Provider<SharingListContract> sharingListContractProvider;

  private Provider<SharingView> sharingViewProvider;

  private MembersInjector<MyPostActivity> myPostActivityInjector;

  private MembersInjector<ShareFeedFragment> shareFeedFragmentInjector;

  private DaggerMyPostComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Supplied by the FeedModule given to the builder.
    this.feedViewProvider = FeedViewProviderFactory.create(builder.feedModule);
    // Asks the parent on every get(); when the parent is a DaggerAppComponent, that is its one
    // cached SharingDataSource.
    this.sharingDataSourceProvider =
        new Factory<SharingDataSource>() {
          @Override
          public SharingDataSource get() {
            SharingDataSource provided = builder.zeppComponent.sharingDataSource();
            if (provided == null) {
              // A null from the parent is turned into an immediate NullPointerException.
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Created after sharingDataSourceProvider, which it takes as an argument, so this order must
    // hold.
    this.sharingListContractProvider =
        SharingListContractProviderFactory.create(builder.feedModule, sharingDataSourceProvider);
    // Needs both providers above, so it comes last in the chain; none of these are wrapped in
    // ScopedProvider here.
    this.sharingViewProvider =
        SharingViewProviderFactory.create(builder.feedModule, feedViewProvider, sharingListContractProvider);
    // noOp() means no supertype members are injected, only the SharingView.
    this.myPostActivityInjector =
        MyPostActivityMembersInjector.create(MembersInjectors.noOp(), sharingViewProvider);
    this.shareFeedFragmentInjector =
        ShareFeedFragmentMembersInjector.create(MembersInjectors.noOp(), sharingViewProvider);
  }

  @Override
  public void inject(ShareFeedFragment instance) {
    shareFeedFragmentInjector.injectMembers(instance);
  }

  @Override
  public void inject(MyPostActivity instance) {
    myPostActivityInjector.injectMembers(instance);
  }

  public static final class Builder {
    private FeedModule feedModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Unlike the app graph, neither module has a default, so both must be set before building.
     */
    public DaggerMyPostComponent build() {
      if (feedModule == null) {
        throw new IllegalStateException("feedModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerMyPostComponent(this);
    }

    /**
     * Rejects null at once rather than at build().
     */
    public Builder setFeedModule(FeedModule feedModule) {
      if (feedModule == null) {
        throw new NullPointerException("feedModule");
      }
      this.feedModule = feedModule;
      return this;
    }

    /**
     * The parent whose sharingDataSource() backs every injection made by this graph.
     */
    public Builder setZeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
