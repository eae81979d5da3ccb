/*
 * Supplies a SwingPlanRepository for injection by passing a ZeppApiService from the provider to
 * RepositoryModule.provideSwingPlanRepository on each get.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwingPlanRepositoryFactory implements Factory<SwingPlanRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SwingPlanRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SwingPlanRepository get() {
    SwingPlanRepository provided = module.provideSwingPlanRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps its arguments in a new factory; nothing is cached, so each get calls the module method
   * again.
   */
  public static Factory<SwingPlanRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SwingPlanRepositoryFactory(module, provider);
  }
}
