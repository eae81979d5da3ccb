/*
 * Supplies the domain-package HistorySwingBaseRepository to the injection graph: get draws a
 * ZeppApiService from the provider and gives it to
 * RepositoryModule.provideHistorySwingBaseRepository, then returns the result if it is not null.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistorySwingBaseRepositoryFactory implements Factory<HistorySwingBaseRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public HistorySwingBaseRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // The asserts take effect only when assertions are enabled; without them a null module or
    // provider is kept and surfaces as a NullPointerException on get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public HistorySwingBaseRepository get() {
    HistorySwingBaseRepository provided = module.provideHistorySwingBaseRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HistorySwingBaseRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new HistorySwingBaseRepositoryFactory(module, provider);
  }
}
