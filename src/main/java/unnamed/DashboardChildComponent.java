/*
 * Fills DashboardChildActivity from a DashboardChildModule. The module's DashboardChildView2
 * provider feeds DashboardChildDataSourceFactory. The DashboardChildView provider it returns goes
 * to the activity's members injector.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.DashboardChildActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DashboardChildComponent implements DashboardChildSubcomponent {
  private Provider<DashboardChildView2> presenterProvider;

  private Provider<DashboardChildView> dataSourceProvider;

  private MembersInjector<DashboardChildActivity> dashboardChildInjector;

  private DashboardChildComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider comes first, since the data-source factory consumes it.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        DashboardChildViewFactory.create(builder.dashboardChildModule);

    this.dataSourceProvider =
        DashboardChildDataSourceFactory.create(
            builder.dashboardChildModule, presenterProvider);

    // The supertype injector is a noOp typed to DashboardChildActivity itself, so only
    // dataSourceProvider contributes values.
    this.dashboardChildInjector =
        DashboardChildActivityMembersInjector.create(
            MembersInjectors.<DashboardChildActivity>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(DashboardChildActivity into) {
    dashboardChildInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private DashboardChildModule dashboardChildModule;

    private Builder() {}

    /**
     * build demands both the module and zeppComponent, throwing IllegalStateException for
     * whichever is missing first.
     */
    public DashboardChildSubcomponent build() {
      if (dashboardChildModule == null) {
        throw new IllegalStateException("dashboardChildModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DashboardChildComponent(this);
    }

    /**
     * Null throws NullPointerException right away, and the builder is returned for chaining.
     */
    public Builder setDashboardChildModule(DashboardChildModule dashboardChildModule) {
      if (dashboardChildModule == null) {
        throw new NullPointerException("dashboardChildModule");
      }
      this.dashboardChildModule = dashboardChildModule;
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
