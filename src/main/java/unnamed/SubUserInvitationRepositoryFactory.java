/*
 * Supplies a SubUserInvitationRepository for injection: get draws a ZeppApiService from its
 * provider and hands it to RepositoryModule.provideSubUserInvitationRepository, returning the
 * repository it builds.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubUserInvitationRepositoryFactory implements Factory<SubUserInvitationRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public SubUserInvitationRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SubUserInvitationRepository get() {
    SubUserInvitationRepository provided = module.provideSubUserInvitationRepository(provider.get());
    // A null result from the module method is rejected with a NullPointerException instead of
    // being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubUserInvitationRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new SubUserInvitationRepositoryFactory(module, provider);
  }
}
