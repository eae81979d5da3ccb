/*
 * Wires EvalReportActivity from an EvalReportModule and an AppComponent. The module provides an
 * EvalReportView. The AppComponent provides an EvalReportRepository, which
 * EvalReportInteractorFactory turns into a ReportRepository. The view and that ReportRepository
 * feed the factory for a UserListView, which is given to the activity injector.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.EvalReportActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EvalReportComponent implements EvalReportSubcomponent {
  private Provider<EvalReportView> presenterProvider;

  private Provider<EvalReportRepository> repositoryProvider;

  private Provider<ReportRepository> cacheProvider;

  private Provider<UserListView> dataSourceProvider;

  private MembersInjector<EvalReportActivity> evalReportInjector;

  private EvalReportComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters because each create call takes provider fields set earlier in this method.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        EvalReportViewFactory.create(builder.evalReportModule);

    // Asks builder.zeppComponent for the repository at each get and throws NullPointerException on
    // null.
    this.repositoryProvider =
        new Factory<EvalReportRepository>() {
          @Override
          public EvalReportRepository get() {
            EvalReportRepository provided = builder.zeppComponent.getEvalReportRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        EvalReportInteractorFactory.create(builder.evalReportModule, repositoryProvider);

    this.dataSourceProvider =
        EvalReportPresenterFactory.create(
            builder.evalReportModule, presenterProvider, cacheProvider);

    // A noOp injector covers the supertype slot, so dataSourceProvider supplies the values.
    this.evalReportInjector =
        EvalReportActivityMembersInjector.create(
            MembersInjectors.<EvalReportActivity>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(EvalReportActivity into) {
    evalReportInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private EvalReportModule evalReportModule;

    private Builder() {}

    /**
     * Both the module and zeppComponent are required, and the module is checked first.
     */
    public EvalReportSubcomponent build() {
      if (evalReportModule == null) {
        throw new IllegalStateException("evalReportModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new EvalReportComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException and returns this for chaining.
     */
    public Builder setEvalReportModule(EvalReportModule evalReportModule) {
      if (evalReportModule == null) {
        throw new NullPointerException("evalReportModule");
      }
      this.evalReportModule = evalReportModule;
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
