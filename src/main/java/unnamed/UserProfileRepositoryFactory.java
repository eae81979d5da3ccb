/*
 * Supplies a UserProfileRepository for injection: get hands a ZeppApiService from the provider to
 * RepositoryModule.provideUserProfileRepository and returns what it builds.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public UserProfileRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserProfileRepository get() {
    UserProfileRepository provided = module.provideUserProfileRepository(provider.get());
    // A null result from the module method becomes a NullPointerException rather than being
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserProfileRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new UserProfileRepositoryFactory(module, provider);
  }
}
