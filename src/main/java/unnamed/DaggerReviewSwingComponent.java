/*
 * Wires ReviewSwingActivity's members from a ReviewSwingModule. initialize() makes a SourceValue
 * provider from the module, feeds it into a SwingShareView provider, and passes that to the
 * activity's members injector. The Builder requires both the module and an AppComponent before
 * build() succeeds.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerReviewSwingComponent implements ReviewSwingComponent {
  private Provider<SourceValue> reviewSwingProvider;

  private Provider<SwingShareView> reviewSwingViewProvider;

  private MembersInjector<ReviewSwingActivity> reviewSwingActivityInjector;

  private DaggerReviewSwingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.reviewSwingProvider = SourceValueFactory.create(builder.reviewSwingModule);

    // This must follow reviewSwingProvider's assignment, because create() receives the field's
    // current value, which is null until then.
    this.reviewSwingViewProvider =
        SwingShareViewFactory.create(builder.reviewSwingModule, reviewSwingProvider);
    // Dagger's no-op injector fills the first argument of create(). This assignment must come
    // after reviewSwingViewProvider is set.
    this.reviewSwingActivityInjector =
        ReviewSwingActivityMembersInjector.create(
            MembersInjectors.noOp(), reviewSwingViewProvider);
  }

  @Override
  public void injectReviewSwingActivity(ReviewSwingActivity activity) {
    reviewSwingActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReviewSwingModule reviewSwingModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for whichever input is missing, checking the module first.
     */
    public ReviewSwingComponent build() {
      if (reviewSwingModule == null) {
        throw new IllegalStateException("reviewSwingModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerReviewSwingComponent(this);
    }

    public Builder setReviewSwingModule(ReviewSwingModule reviewSwingModule) {
      if (reviewSwingModule == null) {
        throw new NullPointerException("reviewSwingModule");
      }
      this.reviewSwingModule = reviewSwingModule;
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
