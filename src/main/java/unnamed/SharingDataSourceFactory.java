/*
 * Supplies a SharingDataSource for injection: get takes a ZeppApiService from the provider and
 * passes it to RepositoryModule.provideSharingDataSource, returning the result.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingDataSourceFactory implements Factory<SharingDataSource> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SharingDataSourceFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SharingDataSource get() {
    SharingDataSource provided = module.provideSharingDataSource(provider.get());
    // A null from the module becomes a NullPointerException, so get never returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharingDataSource> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SharingDataSourceFactory(module, provider);
  }
}
