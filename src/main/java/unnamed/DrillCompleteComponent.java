/*
 * Injects DrillCompleteActivity with a VideoPlaybackControl provided by a DrillCompleteModule. The
 * Builder takes no AppComponent, only the module.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillCompleteActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrillCompleteComponent implements DrillCompleteSubcomponent {
  private Provider<VideoPlaybackControl> presenterProvider;

  private MembersInjector<DrillCompleteActivity> drillCompleteInjector;

  private DrillCompleteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A single provider goes straight into the injector, alongside a noOp injector for the
   * BaseActivity supertype.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DrillCompleteViewFactory.create(builder.drillCompleteModule);

    this.drillCompleteInjector =
        DrillCompleteActivityMembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), presenterProvider);
  }

  @Override
  public void inject(DrillCompleteActivity into) {
    drillCompleteInjector.injectMembers(into);
  }

  public static final class Builder {
    private DrillCompleteModule drillCompleteModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when the module was never set.
     */
    public DrillCompleteSubcomponent build() {
      if (drillCompleteModule == null) {
        throw new IllegalStateException("drillCompleteModule must be set");
      }
      return new DrillCompleteComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and the setter returns this for chaining.
     */
    public Builder setDrillCompleteModule(DrillCompleteModule drillCompleteModule) {
      if (drillCompleteModule == null) {
        throw new NullPointerException("drillCompleteModule");
      }
      this.drillCompleteModule = drillCompleteModule;
      return this;
    }
  }
}
