/*
 * Builds the dependency graph that fills MainActivity's injected members. A Builder collects a
 * MainModule and a parent AppComponent, build() checks that both are present, and the constructor
 * wires the providers once in initialize(). Two repositories are fetched from the parent on demand
 * and each is wrapped by a module-based factory. The two resulting providers feed the single
 * MainActivity members injector that inject() delegates to.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.ui.activity.main.MainActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private Provider<UserProfileViewModelContract> mainModuleProvider;

  private Provider<ClubsRepository> clubsRepositoryProvider;

  private Provider<ClubsInteractor> clubsRepositoryBindingProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<UserProfileRepository> userDataSourceProvider;

  private DaggerMainActivityComponent(Builder builder) {
    // The assertion runs only when the JVM has assertions enabled. The constructor is private and
    // build() is its only caller, and build() always passes its own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory captures the builder and reads its parent component on every get(),
    // not once. If a new parent is later set on the same builder, future calls go to that new
    // parent.
    this.userDataSourceProvider =
        new Factory<UserProfileRepository>() {
          @Override
          public UserProfileRepository get() {
            return provide();
          }
          public UserProfileRepository provide() {
            UserProfileRepository rc = builder.zeppComponent.userProfileRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This must come after userDataSourceProvider is assigned. create() receives the field's
      // current value, which would still be null if these lines were swapped.
      this.mainModuleProvider = UserProfileViewModelContractProviderFactory.create(builder.mainModule, userDataSourceProvider);

    this.clubsRepositoryProvider =
        new Factory<ClubsRepository>() {
          @Override
          public ClubsRepository get() {
            return provide();
          }
          public ClubsRepository provide() {
            ClubsRepository rc = builder.zeppComponent.getClubsRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      this.clubsRepositoryBindingProvider =
        ClubsInteractorProviderFactory.create(builder.mainModule, clubsRepositoryProvider);

    // This reads both providers assigned above, so it has to stay the last assignment in
    // initialize().
    this.mainActivityInjector =
        MainActivityMembersInjector.create(
            MembersInjectors.noOp(),
            mainModuleProvider,
            clubsRepositoryBindingProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    mainActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The checks run in field order, so when neither input is set the message names mainModule.
     */
    public MainActivityComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException("mainModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    /**
     * Null is rejected at once, so build() reports a missing module only if this setter was never
     * called.
     */
    public Builder setMainModule(MainModule mainModule) {
      if (mainModule == null) {
        throw new NullPointerException("mainModule");
      }
      this.mainModule = mainModule;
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
