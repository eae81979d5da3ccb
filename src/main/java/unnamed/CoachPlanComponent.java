/*
 * Supplies a PlanBaseFragment with a CoachPlanView assembled from a PlanBaseModule and an
 * AppComponent. The module gives a PlanBaseView provider. The module also wraps an
 * EvalRemoteRepository, pulled from the AppComponent, in a PlanBaseInteractor. Both feed the
 * factory for the CoachPlanView that the fragment injector uses.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachPlanComponent implements PlanBaseFragmentComponent {
  private Provider<PlanBaseView> presenterProvider;

  private Provider<EvalRemoteRepository> repositoryProvider;

  private Provider<PlanBaseInteractor> cacheProvider;

  private Provider<CoachPlanView> dataSourceProvider;

  private MembersInjector<PlanBaseFragment> planFragmentInjector;

  private CoachPlanComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The chain must keep this order because each create call receives provider fields already
   * assigned.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        PlanBaseViewFactory.create(builder.coachPlanModule);

    // Queries builder.zeppComponent on every get and turns a null repository into a
    // NullPointerException.
    this.repositoryProvider =
        new Factory<EvalRemoteRepository>() {
          @Override
          public EvalRemoteRepository get() {
            EvalRemoteRepository provided =
                builder.zeppComponent.getEvalRemoteRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        PlanBaseInteractorFactory.create(builder.coachPlanModule, repositoryProvider);

    this.dataSourceProvider =
        PlanBasePresenterFactory.create(
            builder.coachPlanModule, presenterProvider, cacheProvider);

    // LoggingFragment2 is the supertype slot here, filled with a noOp injector that sets nothing.
    this.planFragmentInjector =
        PlanBaseFragmentMembersInjector.create(
            MembersInjectors.<LoggingFragment2>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(PlanBaseFragment into) {
    planFragmentInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private PlanBaseModule coachPlanModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException unless both setters were called; coachPlanModule is checked
     * first.
     */
    public PlanBaseFragmentComponent build() {
      if (coachPlanModule == null) {
        throw new IllegalStateException("coachPlanModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new CoachPlanComponent(this);
    }

    /**
     * Null is rejected right away with NullPointerException, and the setter returns this for
     * chaining.
     */
    public Builder setCoachPlanModule(PlanBaseModule coachPlanModule) {
      if (coachPlanModule == null) {
        throw new NullPointerException("coachPlanModule");
      }
      this.coachPlanModule = coachPlanModule;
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
