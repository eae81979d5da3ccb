/*
 * Supplies an EvalReportRepository for injection by passing a ZeppApiService from the provider to
 * RepositoryModule.provideEvalReportRepository each time get is called.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EvalReportRepositoryFactory implements Factory<EvalReportRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public EvalReportRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public EvalReportRepository get() {
    EvalReportRepository provided = module.provideEvalReportRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory on each call; the factory holds no cached repository, so repeated get
   * calls reach the module method every time.
   */
  public static Factory<EvalReportRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new EvalReportRepositoryFactory(module, provider);
  }
}
