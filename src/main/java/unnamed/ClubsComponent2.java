/*
 * Builds the injector for ClubsActivity from a ClubsModule and an AppComponent. The module
 * supplies a ClubsView provider, and the AppComponent supplies the ClubsRepository. The module
 * wraps that repository in a ClubsInteractor, and the view and interactor together produce a
 * SwingHistoryView. The activity's clubsPresenter field receives that SwingHistoryView each time
 * inject runs.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.ui.activity.profile.ClubsActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClubsComponent2 implements ClubsComponent {
  private Provider<ClubsView> presenterProvider;

  private Provider<ClubsRepository> repositoryProvider;

  private Provider<ClubsInteractor> cacheProvider;

  private Provider<SwingHistoryView> dataSourceProvider;

  private MembersInjector<ClubsActivity> clubsInjector;

  private ClubsComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because each create call takes providers assigned earlier; a reordered
   * step would receive a null field.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider = ClubsViewFactory.create(builder.clubsModule);

    // Looks up the repository from builder.zeppComponent on every get, and throws
    // NullPointerException when the AppComponent returns null.
    this.repositoryProvider =
        new Factory<ClubsRepository>() {
          @Override
          public ClubsRepository get() {
            ClubsRepository provided = builder.zeppComponent.getClubsRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        ClubsInteractorFactory.create(builder.clubsModule, repositoryProvider);

    this.dataSourceProvider =
        ClubsPresenterFactory.create(
            builder.clubsModule, presenterProvider, cacheProvider);

    // The injector checks the instance, runs the noOp supertype injector, then assigns the value
    // from dataSourceProvider.get(), so a second inject on the same activity overwrites
    // clubsPresenter.
    this.clubsInjector =
        new MembersInjector<ClubsActivity>() {
          @Override
          public void injectMembers(ClubsActivity instance) {
            // A null activity fails here with NullPointerException before any provider is touched.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            MembersInjectors.<ClubsActivity>noOp().injectMembers(instance);
            instance.clubsPresenter = dataSourceProvider.get();
          }
        };
  }

  @Override
  public void inject(ClubsActivity into) {
    clubsInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private ClubsModule clubsModule;

    private Builder() {}

    /**
     * Refuses to build until both the module and the AppComponent have been set, checking the
     * module first.
     */
    public ClubsComponent build() {
      if (clubsModule == null) {
        throw new IllegalStateException("clubsModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new ClubsComponent2(this);
    }

    /**
     * Setters reject null immediately with NullPointerException and return the builder for
     * chaining.
     */
    public Builder setClubsModule(ClubsModule clubsModule) {
      if (clubsModule == null) {
        throw new NullPointerException("clubsModule");
      }
      this.clubsModule = clubsModule;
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
