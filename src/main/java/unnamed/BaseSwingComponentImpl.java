/*
 * Injects a BaseSwingActivity. The Builder takes an ActivityModule as baseSwingModule, plus an
 * AppComponent, and build requires both. initialize creates a view provider from the module and
 * passes it to the presenter provider. The activity's members injector is then built on that
 * presenter provider, and inject delegates to it.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.BaseSwingActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseSwingComponentImpl implements BaseSwingComponent {
  private Provider<BaseSwingView> viewProvider;

  private Provider<ModelImageLoader> presenterProvider;

  private MembersInjector<BaseSwingActivity> membersInjector;

  /**
   * Reached only through build, so both Builder fields are non-null; the assert is checked only
   * with JVM assertions enabled.
   */
  private BaseSwingComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must run before the presenter provider is created, since that provider receives
    // viewProvider.
    this.viewProvider = BaseSwingViewFactory.create(builder.baseSwingModule);
    this.presenterProvider = BaseSwingPresenterFactory.create(builder.baseSwingModule, viewProvider);
    this.membersInjector = BaseSwingActivityInjector.create(MembersInjectors.<BaseSwingActivity>noOp(), presenterProvider);
  }

  @Override
  public void inject(BaseSwingActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule baseSwingModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either setter was never called.
     */
    public BaseSwingComponent build() {
      if (baseSwingModule == null) {
        throw new IllegalStateException("baseSwingModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new BaseSwingComponentImpl(this);
    }

    /**
     * A null argument fails here with NullPointerException instead of at build.
     */
    public Builder baseSwingModule(ActivityModule baseSwingModule) {
      if (baseSwingModule == null) {
        throw new NullPointerException("baseSwingModule");
      }
      this.baseSwingModule = baseSwingModule;
      return this;
    }

    public Builder zeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
