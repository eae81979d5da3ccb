/*
 * Supplies a SubUserReadRepository for injection by passing a ZeppApiService from the provider to
 * RepositoryModule.provideSubUserReadRepository each time get is called.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserReadRepositoryFactory implements Factory<SubUserReadRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SubUserReadRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SubUserReadRepository get() {
    SubUserReadRepository provided = module.provideSubUserReadRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that wraps its arguments in a new factory; no repository is cached, so
   * every get reaches the module.
   */
  public static Factory<SubUserReadRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SubUserReadRepositoryFactory(module, provider);
  }
}
