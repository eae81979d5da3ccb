/*
 * Supplies an EvalRemoteRepository for injection: get asks the provider for a ZeppApiService and
 * hands it to RepositoryModule.provideEvalRemoteRepository, returning whatever the module builds.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvalRemoteRepositoryFactory implements Factory<EvalRemoteRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public EvalRemoteRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EvalRemoteRepository get() {
    EvalRemoteRepository provided = module.provideEvalRemoteRepository(provider.get());
    // A null from the module is turned into a NullPointerException, so callers of get never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EvalRemoteRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new EvalRemoteRepositoryFactory(module, provider);
  }
}
