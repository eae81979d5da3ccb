/*
 * Supplies a SwingVideoRepository for injection: get draws a ZeppApiService from the provider and
 * passes it to RepositoryModule.provideSwingVideoRepository, returning the repository.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwingVideoRepositoryFactory implements Factory<SwingVideoRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SwingVideoRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // These asserts apply only with assertions enabled; otherwise a null argument is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SwingVideoRepository get() {
    SwingVideoRepository provided = module.provideSwingVideoRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SwingVideoRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SwingVideoRepositoryFactory(module, provider);
  }
}
