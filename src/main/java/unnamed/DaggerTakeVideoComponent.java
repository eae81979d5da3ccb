/*
 * Wires TakeVideoActivity's members. A SwingRecordView provider from the module and a
 * SwingDataContract provider built over the parent's SwingAnalysisService are combined into one
 * SwingAnalysisView provider. The activity's injector receives that provider. The Builder needs
 * the module and a parent AppComponent set before build().
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.TakeVideoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for TakeVideoActivity. The SwingAnalysisService is taken from the parent's
 * videoRepository().
 */
public final class DaggerTakeVideoComponent implements TakeVideoComponent {
  private Provider<SwingRecordView> takeVideoProvider;

  private Provider<SwingAnalysisService> swingAnalyticsServiceProvider;

  private Provider<SwingDataContract> swingAnalysisViewProvider;

  private Provider<SwingAnalysisView> takeVideoViewProvider;

  private MembersInjector<TakeVideoActivity> takeVideoActivityInjector;

  private DaggerTakeVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.takeVideoProvider = TakeVideoBaseFactory.create(builder.takeVideoModule);

    // get() goes through provide(), which calls the parent's swingAnalysisService() each time and
    // throws NullPointerException on null.
    this.swingAnalyticsServiceProvider =
        new Factory<SwingAnalysisService>() {
          @Override
          public SwingAnalysisService get() {
            return provide();
          }
          public SwingAnalysisService provide() {
            SwingAnalysisService rc = builder.zeppComponent.swingAnalysisService();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This must follow the assignment above, because create() receives the field's current
      // value.
      this.swingAnalysisViewProvider = TakeVideoWrapperFactory.create(builder.takeVideoModule, swingAnalyticsServiceProvider);

    // Combines both earlier providers. Moving it up would pass null into create().
    this.takeVideoViewProvider =
        TakeVideoCompositeFactory.create(builder.takeVideoModule, takeVideoProvider, swingAnalysisViewProvider);
    // Dagger's no-op injector fills the first argument of create().
    this.takeVideoActivityInjector =
        TakeVideoActivityMembersInjector.create(
            MembersInjectors.noOp(), takeVideoViewProvider);
  }

  @Override
  public void inject(TakeVideoActivity activity) {
    takeVideoActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TakeVideoModule takeVideoModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Checks the module first, then the parent, and throws IllegalStateException for the first one
     * that is unset.
     */
    public TakeVideoComponent build() {
      if (takeVideoModule == null) {
        throw new IllegalStateException("takeVideoModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerTakeVideoComponent(this);
    }

    public Builder setTakeVideoModule(TakeVideoModule takeVideoModule) {
      if (takeVideoModule == null) {
        throw new NullPointerException("takeVideoModule");
      }
      this.takeVideoModule = takeVideoModule;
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
