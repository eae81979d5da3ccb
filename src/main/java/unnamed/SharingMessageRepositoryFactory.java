/*
 * Supplies a SharingMessageRepository for injection by passing a ZeppApiService from the provider
 * to RepositoryModule.provideSharingMessageRepository on every get call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingMessageRepositoryFactory implements Factory<SharingMessageRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SharingMessageRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // These asserts act only with assertions enabled; without them, a null argument is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SharingMessageRepository get() {
    SharingMessageRepository provided = module.provideSharingMessageRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharingMessageRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SharingMessageRepositoryFactory(module, provider);
  }
}
