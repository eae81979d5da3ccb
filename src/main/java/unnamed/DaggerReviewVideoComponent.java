package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareVideoFragment;
import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * ReviewVideoFragment and CompareVideoFragment share one view provider, so both receive bindings
 * from the same factory.
 */
public final class DaggerReviewVideoComponent implements ReviewVideoComponent {
  private Provider<CompareReviewContact> reviewVideoProvider;

  private Provider<VideoDataSource> videoDataSourceProvider;

  private Provider<CompareReviewView> compareReviewViewProvider;

  private Provider<ReviewVideoView> reviewVideoViewProvider;

  private MembersInjector<ReviewVideoFragment> reviewVideoFragmentInjector;

  private MembersInjector<CompareVideoFragment> compareVideoFragmentInjector;

  private DaggerReviewVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.reviewVideoProvider = CompareReviewPresenterFactory.create(builder.compareReviewModule);

    // The VideoDataSource is taken from the parent on every get(). A null result throws
    // NullPointerException during injection.
    this.videoDataSourceProvider =
        new Factory<VideoDataSource>() {
          @Override
          public VideoDataSource get() {
            return provide();
          }
          public VideoDataSource provide() {
            VideoDataSource rc = builder.zeppComponent.getVideoDataSource();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // Ordering matters here: videoDataSourceProvider must already be assigned.
      this.compareReviewViewProvider = CompareReviewViewFactory.create(builder.compareReviewModule, videoDataSourceProvider);

    // Both reviewVideoProvider and compareReviewViewProvider must be non-null at this point.
    this.reviewVideoViewProvider =
        ReviewVideoViewFactory.create(
            builder.compareReviewModule, reviewVideoProvider, compareReviewViewProvider);
    this.reviewVideoFragmentInjector =
        ReviewVideoFragmentMembersInjector.create(
            MembersInjectors.noOp(), reviewVideoViewProvider);
      this.compareVideoFragmentInjector =
        CompareVideoFragmentMembersInjector.create(
            MembersInjectors.noOp(), reviewVideoViewProvider);
  }

  @Override
  public void inject(ReviewVideoFragment fragment) {
    reviewVideoFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CompareVideoFragment fragment) {
    compareVideoFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CompareReviewModule compareReviewModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The error text says "reviewVideoModule" while the field is compareReviewModule, and it
     * matches the setter's name.
     */
    public ReviewVideoComponent build() {
      if (compareReviewModule == null) {
        throw new IllegalStateException("reviewVideoModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerReviewVideoComponent(this);
    }

    /**
     * The setter name differs from the stored field's name. An explicit null throws immediately.
     */
    public Builder setReviewVideoModule(CompareReviewModule compareReviewModule) {
      if (compareReviewModule == null) {
        throw new NullPointerException("reviewVideoModule");
      }
      this.compareReviewModule = compareReviewModule;
      return this;
    }

    public Builder setZeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
