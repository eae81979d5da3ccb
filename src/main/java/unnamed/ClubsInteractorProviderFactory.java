/*
 * Supplies a ClubsInteractor by passing the ClubsRepository from its provider to
 * MainModule.provideClubsInteractor. That method builds a new UserClubsPresenter on every call.
 * Construction only stores the module and provider; all work happens in get().
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubsInteractorProviderFactory implements Factory<ClubsInteractor> {
  private final MainModule module;

  private final Provider<ClubsRepository> repositoryProvider;

  public ClubsInteractorProviderFactory(MainModule module,
      Provider<ClubsRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClubsInteractor get() {
    ClubsInteractor result = module.provideClubsInteractor(repositoryProvider.get());
    // Rejects a null result, so a missing interactor fails here, at provision time, instead of
    // later inside the injected class.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ClubsInteractor> create(MainModule module,
      Provider<ClubsRepository> repositoryProvider) {
    return new ClubsInteractorProviderFactory(module, repositoryProvider);
  }
}
