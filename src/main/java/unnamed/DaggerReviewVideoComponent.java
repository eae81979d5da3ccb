/*
 * Builds one graph that serves both ReviewVideoFragment and CompareVideoFragment. The Builder
 * takes a CompareReviewModule and a parent AppComponent. initialize() makes an ActivityContext
 * provider from the module and a SwingVideoStore provider from the parent's SwingVideoRepository,
 * then joins them into one SwingVideoRepository2 provider. Both fragment injectors are built from
 * that same provider, so the two inject() overloads differ only in which injector they call.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareVideoFragment;
import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerReviewVideoComponent implements CompareReviewComponent {
  private Provider<ActivityContext> reviewVideoProvider;

  private Provider<SwingVideoRepository> videoDataSourceProvider;

  private Provider<SwingVideoStore> compareReviewViewProvider;

  private Provider<SwingVideoRepository2> reviewVideoViewProvider;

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
    // This needs only the module, so it has no ordering constraint against the parent-backed
    // provider below.
    this.reviewVideoProvider = CompareReviewBaseFactory.create(builder.compareReviewModule);

    // The SwingVideoRepository is taken from the parent on every get(). A null result throws
    // NullPointerException during injection.
    this.videoDataSourceProvider =
        new Factory<SwingVideoRepository>() {
          @Override
          public SwingVideoRepository get() {
            return provide();
          }
          public SwingVideoRepository provide() {
            SwingVideoRepository rc = builder.zeppComponent.swingVideoRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This is placed after videoDataSourceProvider is assigned. create() receives the field's
      // value, which is null before that line.
      this.compareReviewViewProvider = CompareReviewWrapperFactory.create(builder.compareReviewModule, videoDataSourceProvider);

    // Combines the module-only and parent-backed providers, so both fields must be set first.
    this.reviewVideoViewProvider =
        CompareReviewCompositeFactory.create(
            builder.compareReviewModule, reviewVideoProvider, compareReviewViewProvider);
    // Both injectors take the same reviewVideoViewProvider, so any change to how it is built
    // affects both fragments.
    this.reviewVideoFragmentInjector =
        ReviewVideoFragmentMembersInjector.create(
            MembersInjectors.noOp(), reviewVideoViewProvider);
      this.compareVideoFragmentInjector =
        CompareVideoMembersInjector.create(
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
     * Callers set the module through setReviewVideoModule(), and the error messages use that name
     * as well.
     */
    public CompareReviewComponent build() {
      if (compareReviewModule == null) {
        throw new IllegalStateException("reviewVideoModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerReviewVideoComponent(this);
    }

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
