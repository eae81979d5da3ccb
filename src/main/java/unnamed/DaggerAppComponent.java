/*
 * Builds the application's dependency graph from the three modules held by Builder. initialize()
 * wires the providers once, in order: the Application and the ApiProvider come from plain
 * factories. The ZeppApiService and every repository are wrapped in Dagger's ScopedProvider, so
 * each is made on its first get() and then reused. Every repository factory takes the one scoped
 * service provider, so all repositories share one service. Each public getter just returns its
 * provider's get(), so a repository is not created until something asks for it.
 */
package unnamed;

import android.app.Application;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Graph for the application. The service comes from ProviderModule once, and every repository of
 * RepositoryModule is made once on it; ZeppApplication gets its ApiProvider injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped: each get() calls the module's provideApplication() again.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unscoped: each get() makes a new ApiProvider on the current Application.
   */
  private Provider<ApiProvider> apiProvider;

  private MembersInjector<ZeppApplication> zeppApplicationMembersInjector;

  /**
   * Scoped; it must be assigned before the repository providers in initialize(), since they
   * capture its value when created.
   */
  private Provider<ZeppApiService> zeppApiServiceProvider;

  /**
   * This and the repository providers below are each a ScopedProvider holding one instance per
   * component.
   */
  private Provider<ChangePasswordRepository> changePasswordRepositoryProvider;

  private Provider<SubUserReadRepository> subUserReadRepositoryProvider;

  private Provider<PasswordResetRepository> passwordResetRepositoryProvider;

  private Provider<UserSyncRepository> userSyncRepositoryProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<SubUserInvitationRepository> subUserInvitationRepositoryProvider;

  private Provider<SubUserWriteRepository> subUserWriteRepositoryProvider;

  private Provider<ProfileUpdateRepository> profileUpdateRepositoryProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<ClubsRepository> clubsRepositoryProvider;

  private Provider<AddEditClubRepository2> addEditClubRepositoryProvider;

  private Provider<PrefsStore> prefsStoreProvider;

  private Provider<SwingAnalysisService> swingAnalysisServiceProvider;

  private Provider<HistorySwingBaseRepository> historySwingBaseRepositoryProvider;

  private Provider<EvalReportRepository> evalReportRepositoryProvider;

  private Provider<SwingVideoRepository> swingVideoRepositoryProvider;

  private Provider<EvalRemoteRepository> evalRemoteRepositoryProvider;

  private Provider<PlanHistoryRepository> planHistoryRepositoryProvider;

  private Provider<SwingPlanRepository> swingPlanRepositoryProvider;

  private Provider<SharingDataSource> sharingDataSourceProvider;

  private Provider<SharingMessageRepository> sharingMessageRepositoryProvider;

  /**
   * Only reachable through Builder.build(), which has already filled in every module.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The anonymous factories read builder and the provider fields when get() runs, not when they
   * are created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          @Override
          public Application get() {
            // Calls into the application module that build() required to be set.
            Application provided = builder.applicationModule.provideApplication();
            if (provided == null) {
              // Fails fast rather than handing null on to ApiProvider.
              throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
            return provided;
          }
        };
    this.apiProvider =
        new Factory<ApiProvider>() {
          @Override
          public ApiProvider get() {
            // Reads applicationProvider at call time, so it sees the field assigned just above.
            return new ApiProvider(applicationProvider.get());
          }
        };
    this.zeppApplicationMembersInjector =
        new MembersInjector<ZeppApplication>() {
          @Override
          public void injectMembers(ZeppApplication instance) {
            // Injecting into null is an error here rather than a no-op.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // Each inject() call sets a newly built ApiProvider, since apiProvider is unscoped.
            instance.apiProvider = apiProvider.get();
          }
        };
    // The service comes from ProviderModule's factory, is made at most once, and is handed to
    // every repository factory below.
    this.zeppApiServiceProvider = ScopedProvider.create(ProviderModuleDataManagerFactory.create(builder.providerModule));
    // Every repository line below follows the same pattern: the RepositoryModule factory gets the
    // shared service provider, wrapped so that the repository is built once.
    this.changePasswordRepositoryProvider = ScopedProvider.create(ChangePasswordRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.subUserReadRepositoryProvider = ScopedProvider.create(SubUserReadRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.passwordResetRepositoryProvider = ScopedProvider.create(PasswordResetRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.userSyncRepositoryProvider = ScopedProvider.create(UserSyncRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.accountRepositoryProvider = ScopedProvider.create(AccountRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.subUserInvitationRepositoryProvider = ScopedProvider.create(SubUserInvitationRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.subUserWriteRepositoryProvider = ScopedProvider.create(SubUserWriteRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.profileUpdateRepositoryProvider = ScopedProvider.create(ProfileUpdateRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.userProfileRepositoryProvider = ScopedProvider.create(UserProfileRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.clubsRepositoryProvider = ScopedProvider.create(ClubsRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.addEditClubRepositoryProvider = ScopedProvider.create(AddEditClubRepository2Factory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.prefsStoreProvider = ScopedProvider.create(PrefsStoreFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.swingAnalysisServiceProvider = ScopedProvider.create(SwingAnalysisServiceFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.historySwingBaseRepositoryProvider = ScopedProvider.create(HistorySwingBaseRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.evalReportRepositoryProvider = ScopedProvider.create(EvalReportRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.swingVideoRepositoryProvider = ScopedProvider.create(SwingVideoRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.evalRemoteRepositoryProvider = ScopedProvider.create(EvalRemoteRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.planHistoryRepositoryProvider = ScopedProvider.create(PlanHistoryRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.swingPlanRepositoryProvider = ScopedProvider.create(SwingPlanRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.sharingDataSourceProvider = ScopedProvider.create(SharingDataSourceFactory.create(builder.repositoryModule, zeppApiServiceProvider));
    this.sharingMessageRepositoryProvider = ScopedProvider.create(SharingMessageRepositoryFactory.create(builder.repositoryModule, zeppApiServiceProvider));
  }

  /**
   * Injects only apiProvider; ZeppApplication gets nothing else from this graph.
   */
  @Override
  public void inject(ZeppApplication application) {
    zeppApplicationMembersInjector.injectMembers(application);
  }

  /**
   * This and every getter below return the cached instance, creating it and, if needed, the
   * service on the first call.
   */
  @Override
  public ProfileUpdateRepository getProfileUpdateRepository() {
    return profileUpdateRepositoryProvider.get();
  }

  @Override
  public ChangePasswordRepository getChangePasswordRepository() {
    return changePasswordRepositoryProvider.get();
  }

  @Override
  public ClubsRepository getClubsRepository() {
    return clubsRepositoryProvider.get();
  }

  @Override
  public AccountRepository accountRepository() {
    return accountRepositoryProvider.get();
  }

  @Override
  public PrefsStore prefsStore() {
    return prefsStoreProvider.get();
  }

  @Override
  public HistorySwingBaseRepository getHistorySwingRepository() {
    return historySwingBaseRepositoryProvider.get();
  }

  @Override
  public PlanHistoryRepository getPlanHistoryRepository() {
    return planHistoryRepositoryProvider.get();
  }

  @Override
  public EvalRemoteRepository getEvalRemoteRepository() {
    return evalRemoteRepositoryProvider.get();
  }

  @Override
  public SwingAnalysisService swingAnalysisService() {
    return swingAnalysisServiceProvider.get();
  }

  @Override
  public SwingPlanRepository swingPlanRepository() {
    return swingPlanRepositoryProvider.get();
  }

  @Override
  public UserSyncRepository userSyncRepository() {
    return userSyncRepositoryProvider.get();
  }

  @Override
  public PasswordResetRepository passwordResetRepository() {
    return passwordResetRepositoryProvider.get();
  }

  @Override
  public SubUserInvitationRepository subUserInvitationRepository() {
    return subUserInvitationRepositoryProvider.get();
  }

  @Override
  public SubUserReadRepository subUserReadRepository() {
    return subUserReadRepositoryProvider.get();
  }

  @Override
  public AddEditClubRepository2 getAddEditClubRepository() {
    return addEditClubRepositoryProvider.get();
  }

  @Override
  public SubUserWriteRepository subUserWriteRepository() {
    return subUserWriteRepositoryProvider.get();
  }

  @Override
  public SharingMessageRepository sharingMessageRepository() {
    return sharingMessageRepositoryProvider.get();
  }

  @Override
  public SwingVideoRepository swingVideoRepository() {
    return swingVideoRepositoryProvider.get();
  }

  @Override
  public EvalReportRepository getEvalReportRepository() {
    return evalReportRepositoryProvider.get();
  }

  @Override
  public UserProfileRepository userProfileRepository() {
    return userProfileRepositoryProvider.get();
  }

  @Override
  public SharingDataSource sharingDataSource() {
    return sharingDataSourceProvider.get();
  }

  /**
   * Holds the modules until build(); its constructor is private, so builder() is the only way to
   * get one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ProviderModule providerModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    /**
     * The application module has no default and must be set; the other two are made here when
     * not set.
     */
    public AppComponent build() {
      // No default exists for the application module, so a missing one stops the build.
      if (applicationModule == null) {
        throw new IllegalStateException("applicationModule must be set");
      }
      // Default modules are stored back into the builder, so a later build() on the same builder
      // reuses these same module objects.
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      // Each build() makes a separate component with its own scoped providers, so two builds give
      // two sets of repositories.
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder so calls can be chained.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      if (applicationModule == null) {
        throw new NullPointerException("applicationModule");
      }
      this.applicationModule = applicationModule;
      return this;
    }

    /**
     * Optional: build() falls back to a new ProviderModule when this is never called.
     */
    public Builder providerModule(ProviderModule providerModule) {
      if (providerModule == null) {
        throw new NullPointerException("providerModule");
      }
      this.providerModule = providerModule;
      return this;
    }

    /**
     * Optional: build() falls back to a new RepositoryModule when this is never called.
     */
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      if (repositoryModule == null) {
        throw new NullPointerException("repositoryModule");
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
  }
}
