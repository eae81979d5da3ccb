/*
 * Supplies a SubUserWriteRepository for injection: get asks the provider for a ZeppApiService and
 * hands it to RepositoryModule.provideSubUserWriteRepository.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserWriteRepositoryFactory implements Factory<SubUserWriteRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SubUserWriteRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // Checked only when assertions are enabled; otherwise a null module or provider is kept and
    // causes a NullPointerException when get runs.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SubUserWriteRepository get() {
    SubUserWriteRepository provided = module.provideSubUserWriteRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubUserWriteRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SubUserWriteRepositoryFactory(module, provider);
  }
}
