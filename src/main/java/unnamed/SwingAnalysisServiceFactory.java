/*
 * Supplies a SwingAnalysisService for injection: get passes a ZeppApiService from the provider to
 * RepositoryModule.provideSwingAnalysisService and returns the service.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwingAnalysisServiceFactory implements Factory<SwingAnalysisService> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SwingAnalysisServiceFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SwingAnalysisService get() {
    SwingAnalysisService provided = module.provideSwingAnalysisService(provider.get());
    // The module may not return null; a null service is turned into a NullPointerException here
    // rather than handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SwingAnalysisService> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SwingAnalysisServiceFactory(module, provider);
  }
}
