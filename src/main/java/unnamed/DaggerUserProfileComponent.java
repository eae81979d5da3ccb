/*
 * Wires UserProfileFragment on ProfileModule and a parent AppComponent. The profile view comes
 * from the module and the repository from the parent. Together they build the view-model contract,
 * and the view and contract then build the UserProfileLoader. The injector sets that loader on the
 * fragment.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for UserProfileFragment. The profile repository is taken from the parent's
 * userProfileRepository().
 */
public final class DaggerUserProfileComponent implements UserProfileComponent {
  private Provider<ProfileView> profileViewProvider;

  private Provider<UserProfileRepository> userProfileRepositoryProvider;

  private Provider<UserProfileViewModelContract> controllerProvider;

  private Provider<UserProfileLoader> userProfileLoaderProvider;

  private MembersInjector<UserProfileFragment> userProfileFragmentInjector;

  private DaggerUserProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Supplied by the ProfileModule given to the builder.
    this.profileViewProvider = ProfileViewProviderFactory.create(builder.profileModule);
    // Delegates each get() to the parent; with a DaggerAppComponent parent, that is its single
    // scoped repository.
    this.userProfileRepositoryProvider =
        new Factory<UserProfileRepository>() {
          @Override
          public UserProfileRepository get() {
            UserProfileRepository provided = builder.appComponent.userProfileRepository();
            if (provided == null) {
              // A null repository from the parent fails here rather than later inside the
              // controller.
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Must follow userProfileRepositoryProvider, whose value it captures when created.
    this.controllerProvider =
        UserProfileViewModelContractProviderFactory.create(builder.profileModule, userProfileRepositoryProvider);
    // Built from the view and the controller, so it is assigned after both.
    this.userProfileLoaderProvider =
        UserProfileLoaderProviderFactory.create(builder.profileModule, profileViewProvider, controllerProvider);
    // Injects only the loader; noOp() adds nothing for supertypes.
    this.userProfileFragmentInjector =
        UserProfileMembersInjector.create(MembersInjectors.noOp(), userProfileLoaderProvider);
  }

  @Override
  public void inject(UserProfileFragment fragment) {
    userProfileFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both the profile module and the parent are required; a missing one throws
     * IllegalStateException.
     */
    public UserProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException("profileModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerUserProfileComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException; the builder is returned for chaining.
     */
    public Builder setProfileModule(ProfileModule profileModule) {
      if (profileModule == null) {
        throw new NullPointerException("profileModule");
      }
      this.profileModule = profileModule;
      return this;
    }

    /**
     * The parent graph that supplies the profile repository.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
