/*
 * Supplies a UserProfileViewModelContract from whichever of two modules was given at construction.
 * Each constructor sets exactly one of module and profileModule and leaves the other null. get()
 * branches on that field, so the chosen constructor or create overload fixes the source for the
 * factory's whole life.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a repository and builds a new UserProfileProviderImpl around
 * it, through the MainModule or the ProfileModule that the factory was made with.
 */
public final class UserProfileViewModelContractProviderFactory implements Factory<UserProfileViewModelContract> {
  private final MainModule module;

  private final ProfileModule profileModule;

  private final Provider<UserProfileRepository> provider;

  /**
   * Setting profileModule to null means get() always takes the MainModule branch for this
   * instance.
   */
  public UserProfileViewModelContractProviderFactory(MainModule module, Provider<UserProfileRepository> provider) {
    assert module != null;
    this.module = module;
    this.profileModule = null;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Setting module to null means get() always falls through to
   * profileModule.provideProfileController.
   */
  public UserProfileViewModelContractProviderFactory(ProfileModule module,
      Provider<UserProfileRepository> clientProvider) {
    assert module != null;
    this.module = null;
    this.profileModule = module;
    assert clientProvider != null;
    this.provider = clientProvider;
  }

  @Override
  public UserProfileViewModelContract get() {
    // The null test on module selects the source. With a MainModule present, the repository goes
    // to provideUserProfileViewModelContract; otherwise the same repository goes to the
    // ProfileModule method.
    UserProfileViewModelContract result = module != null
        ? module.provideUserProfileViewModelContract(provider.get())
        : profileModule.provideProfileController(provider.get());
    // Both branches share this check: a null from either module becomes a NullPointerException.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserProfileViewModelContract> create(MainModule module,
      Provider<UserProfileRepository> provider) {
    return new UserProfileViewModelContractProviderFactory(module, provider);
  }

  public static Factory<UserProfileViewModelContract> create(ProfileModule module,
      Provider<UserProfileRepository> clientProvider) {
    return new UserProfileViewModelContractProviderFactory(module, clientProvider);
  }
}
