package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the profile controller, built from the repository supplied on each get().
 */
public final class UserProfileViewModelContractProviderFactory implements Factory<UserProfileViewModelContract> {
  private final ProfileModule module;
  private final Provider<UserProfileRepository> clientProvider;

  public UserProfileViewModelContractProviderFactory(ProfileModule module,
      Provider<UserProfileRepository> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserProfileViewModelContract get() {
    // The repository is taken from the provider on every call, so each controller gets whatever it
    // currently yields.
    UserProfileViewModelContract provided = module.provideProfileController(clientProvider.get());
    // Null from the module fails here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserProfileViewModelContract> create(ProfileModule module,
      Provider<UserProfileRepository> clientProvider) {
    return new UserProfileViewModelContractProviderFactory(module, clientProvider);
  }
}
