/*
 * Supplies a UserSyncRepository for injection by passing a ZeppApiService from the provider to
 * RepositoryModule.provideUserSyncRepository every time get is called.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserSyncRepositoryFactory implements Factory<UserSyncRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public UserSyncRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public UserSyncRepository get() {
    UserSyncRepository provided = module.provideUserSyncRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that creates a new factory; no repository is cached, so each get reaches
   * the module method.
   */
  public static Factory<UserSyncRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new UserSyncRepositoryFactory(module, provider);
  }
}
