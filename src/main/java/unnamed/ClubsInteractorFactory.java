/*
 * Produces a ClubsInteractor: each get fetches a ClubsRepository from its provider and passes it
 * to ClubsModule.provideInteractor. That method constructs a new UserClubsPresenter every call.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.ClubsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubsInteractorFactory implements Factory<ClubsInteractor> {
  private final ClubsModule module;

  private final Provider<ClubsRepository> repositoryProvider;

  public ClubsInteractorFactory(
      ClubsModule module,
      Provider<ClubsRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClubsInteractor get() {
    // A null interactor is turned into a NullPointerException here rather than reaching the
    // presenter.
    ClubsInteractor interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<ClubsInteractor> create(
      ClubsModule module,
      Provider<ClubsRepository> repositoryProvider) {
    return new ClubsInteractorFactory(module, repositoryProvider);
  }
}
