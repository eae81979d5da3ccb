/*
 * Wires CoachHistoryActivity from a CoachHistoryModule and an AppComponent taken from the Builder.
 * The module gives a CoachHistoryView, and the AppComponent gives a PlanHistoryRepository. The
 * module builds a CoachHistoryInteractor on that repository, and the view and interactor then
 * yield a PlanHistoryView. That last provider is handed to the activity's members injector.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachHistoryComponent2 implements CoachHistoryComponent {
  private Provider<CoachHistoryView> presenterProvider;

  private Provider<PlanHistoryRepository> repositoryProvider;

  private Provider<CoachHistoryInteractor> cacheProvider;

  private Provider<PlanHistoryView> dataSourceProvider;

  private MembersInjector<CoachHistoryActivity> coachHistoryInjector;

  private CoachHistoryComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory that consumes it, because the create calls take
   * the field values as they stand at that moment.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        CoachHistoryViewFactory.create(builder.coachHistoryModule);

    // Fetches the PlanHistoryRepository from builder.zeppComponent at each get and throws
    // NullPointerException when it is null.
    this.repositoryProvider =
        new Factory<PlanHistoryRepository>() {
          @Override
          public PlanHistoryRepository get() {
            PlanHistoryRepository provided =
                builder.zeppComponent.getPlanHistoryRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        CoachHistoryInteractorFactory.create(builder.coachHistoryModule, repositoryProvider);

    this.dataSourceProvider =
        CoachHistoryPresenterFactory.create(
            builder.coachHistoryModule, presenterProvider, cacheProvider);

    // The supertype injector is typed to BaseActivity and is a noOp, so no BaseActivity fields are
    // set here.
    this.coachHistoryInjector =
        CoachHistoryActivityMembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(), dataSourceProvider);
  }

  /**
   * Reuses the providers built in the constructor for every activity passed in.
   */
  @Override
  public void inject(CoachHistoryActivity into) {
    coachHistoryInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private CoachHistoryModule coachHistoryModule;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent; each missing one yields
     * IllegalStateException naming it.
     */
    public CoachHistoryComponent build() {
      if (coachHistoryModule == null) {
        throw new IllegalStateException("coachHistoryModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new CoachHistoryComponent2(this);
    }

    /**
     * Null arguments throw NullPointerException at once, and the builder is returned for chaining.
     */
    public Builder setCoachHistoryModule(CoachHistoryModule coachHistoryModule) {
      if (coachHistoryModule == null) {
        throw new NullPointerException("coachHistoryModule");
      }
      this.coachHistoryModule = coachHistoryModule;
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
