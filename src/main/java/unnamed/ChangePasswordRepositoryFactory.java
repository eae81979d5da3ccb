/*
 * Dagger factory for ChangePasswordRepository: each get call pulls a value from the ZeppApiService
 * provider and passes it to RepositoryModule.provideChangePasswordRepository, returning that
 * repository.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordRepositoryFactory implements Factory<ChangePasswordRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public ChangePasswordRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ChangePasswordRepository get() {
    ChangePasswordRepository provided = module.provideChangePasswordRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point in place of the constructor; it adds no caching, so a factory made here
   * calls the module on every get.
   */
  public static Factory<ChangePasswordRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new ChangePasswordRepositoryFactory(module, provider);
  }
}
