/*
 * Supplies a PlanHistoryRepository for injection by handing a ZeppApiService from the provider to
 * RepositoryModule.providePlanHistoryRepository each time get runs.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanHistoryRepositoryFactory implements Factory<PlanHistoryRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public PlanHistoryRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // These checks act only with assertions enabled; otherwise a null argument is stored and fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PlanHistoryRepository get() {
    PlanHistoryRepository provided = module.providePlanHistoryRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlanHistoryRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new PlanHistoryRepositoryFactory(module, provider);
  }
}
