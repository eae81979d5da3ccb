/*
 * Provides the ClubsRepository from the domain package to the injection graph by handing a
 * ZeppApiService taken from the provider to RepositoryModule.provideClubsRepository on each get.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubsRepositoryFactory implements Factory<ClubsRepository> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public ClubsRepositoryFactory(RepositoryModule module, Provider<ZeppApiService> provider) {
    // Assertions are checked only with the JVM's assertions enabled, so a null module or provider
    // can pass construction and fail on the first get.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ClubsRepository get() {
    ClubsRepository provided = module.provideClubsRepository(provider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ClubsRepository> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new ClubsRepositoryFactory(module, provider);
  }
}
