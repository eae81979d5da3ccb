/*
 * Injects DrillDetailActivity with a DrillView obtained from a DrillDetailModule; the Builder
 * takes only that module.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DrillDetailComponent implements DrillDetailSubcomponent {
  private Provider<DrillView> presenterProvider;

  private MembersInjector<DrillDetailActivity> drillDetailInjector;

  private DrillDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The DrillView provider is the only input to the injector, and BaseActivity members get a noOp
   * injector.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DrillDetailViewFactory.create(builder.drillDetailModule);

    this.drillDetailInjector =
        DrillDetailActivityMembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), presenterProvider);
  }

  /**
   * Each call goes through the same injector and provider built in the constructor.
   */
  @Override
  public void inject(DrillDetailActivity into) {
    drillDetailInjector.injectMembers(into);
  }

  public static final class Builder {
    private DrillDetailModule drillDetailModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException if setDrillDetailModule was never called.
     */
    public DrillDetailSubcomponent build() {
      if (drillDetailModule == null) {
        throw new IllegalStateException("drillDetailModule must be set");
      }
      return new DrillDetailComponent(this);
    }

    /**
     * Null is rejected at once, and the builder is returned for chaining.
     */
    public Builder setDrillDetailModule(DrillDetailModule drillDetailModule) {
      if (drillDetailModule == null) {
        throw new NullPointerException("drillDetailModule");
      }
      this.drillDetailModule = drillDetailModule;
      return this;
    }
  }
}
