/*
 * Wires CompareDashboardFragment from the module held in compareDashboardModule. The module gives
 * a CompareDashboardView provider. The module's presenter factory turns that into a
 * CompareDataSource, which the fragment injector uses. No repository takes part in this chain.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareDashboardFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompareDashboardComponent2 implements CompareDashboardComponent {
  private Provider<CompareDashboardView> presenterProvider;

  private Provider<CompareDataSource> dataSourceProvider;

  private MembersInjector<CompareDashboardFragment> dashboardInjector;

  private CompareDashboardComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider is assigned first because the data-source factory takes it as input.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        CompareDashboardViewFactory.create(builder.compareDashboardModule);

    this.dataSourceProvider =
        CompareDashboardPresenterFactory.create(
            builder.compareDashboardModule, presenterProvider);

    // LoggingFragment is the supertype slot, filled by a noOp injector that sets nothing.
    this.dashboardInjector =
        CompareDashboardMembersInjector.create(
            MembersInjectors.<LoggingFragment>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(CompareDashboardFragment into) {
    dashboardInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private CompareDashboardModule compareDashboardModule;

    private Builder() {}

    /**
     * Both the module and zeppComponent must be set, or IllegalStateException is thrown; the
     * module is checked first.
     */
    public CompareDashboardComponent build() {
      if (compareDashboardModule == null) {
        throw new IllegalStateException("compareDashboardModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new CompareDashboardComponent2(this);
    }

    /**
     * Rejects null at once with NullPointerException and returns the builder for chaining.
     */
    public Builder setCompareDashboardModule(CompareDashboardModule compareDashboardModule) {
      if (compareDashboardModule == null) {
        throw new NullPointerException("compareDashboardModule");
      }
      this.compareDashboardModule = compareDashboardModule;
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
