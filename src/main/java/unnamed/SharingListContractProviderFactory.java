/*
 * Dagger factory that produces a SharingListContract on each get call by taking a
 * SharingDataSource from its provider and passing it to FeedModule.provideFeedController, which
 * wraps it in a new SharingRepositoryImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingListContractProviderFactory implements Factory<SharingListContract> {
  private final FeedModule module;
  private final Provider<SharingDataSource> clientProvider;

  public SharingListContractProviderFactory(FeedModule module,
      Provider<SharingDataSource> clientProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public SharingListContract get() {
    // The provider is read inside get, not in the constructor, so the data source is resolved only
    // when a contract is requested.
    SharingListContract provided = module.provideFeedController(clientProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharingListContract> create(FeedModule module,
      Provider<SharingDataSource> clientProvider) {
    return new SharingListContractProviderFactory(module, clientProvider);
  }
}
