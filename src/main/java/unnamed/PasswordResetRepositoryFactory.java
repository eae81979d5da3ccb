/*
 * Supplies a PasswordResetRepository for injection: get takes a ZeppApiService from the provider
 * and passes it to RepositoryModule.providePasswordResetRepository, returning the repository it
 * builds.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordResetRepositoryFactory implements Factory<PasswordResetRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public PasswordResetRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PasswordResetRepository get() {
    PasswordResetRepository provided = module.providePasswordResetRepository(provider.get());
    // A null result from the module method is rejected with a NullPointerException rather than
    // returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PasswordResetRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new PasswordResetRepositoryFactory(module, provider);
  }
}
