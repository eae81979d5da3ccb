package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks the provider for a repository and builds a new UserProfileProviderImpl around
 * it.
 */
public final class UserProfileViewModelContractProviderFactory implements Factory<UserProfileViewModelContract> {
  private final MainModule module;

  private final Provider<UserProfileRepository> provider;

  public UserProfileViewModelContractProviderFactory(MainModule module, Provider<UserProfileRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserProfileViewModelContract get() {
    UserProfileViewModelContract result = module.provideUserProfileViewModelContract(provider.get());
    // Rejects a null result because the binding is not @Nullable.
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
}
