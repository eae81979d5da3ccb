/*
 * Builds an AccountRepository for the injection graph: each call to get takes a ZeppApiService
 * from the held provider and passes it to RepositoryModule.provideAccountRepository.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Factory<AccountRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public AccountRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored and only fails later, inside get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AccountRepository get() {
    AccountRepository provided = module.provideAccountRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new AccountRepositoryFactory(module, provider);
  }
}
