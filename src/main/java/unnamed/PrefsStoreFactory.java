/*
 * Supplies a PrefsStore for injection: get passes a ZeppApiService from the provider to
 * RepositoryModule.providePrefsStore and returns the store.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<PrefsStore> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public PrefsStoreFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PrefsStore get() {
    // The provider is queried on each call, and a null store from the module is rejected just
    // below.
    PrefsStore provided = module.providePrefsStore(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PrefsStore> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new PrefsStoreFactory(module, provider);
  }
}
