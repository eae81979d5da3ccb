/*
 * Supplies a ProfileUpdateRepository for injection: get pulls a ZeppApiService from the provider
 * and passes it to RepositoryModule.provideProfileUpdateRepository, returning the repository.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileUpdateRepositoryFactory implements Factory<ProfileUpdateRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public ProfileUpdateRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ProfileUpdateRepository get() {
    ProfileUpdateRepository provided = module.provideProfileUpdateRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps the two arguments in a new factory; nothing is cached, so each
   * get reaches the module method.
   */
  public static Factory<ProfileUpdateRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new ProfileUpdateRepositoryFactory(module, provider);
  }
}
