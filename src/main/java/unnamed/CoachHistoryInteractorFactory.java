/*
 * Produces a CoachHistoryInteractor: each get resolves a PlanHistoryRepository and passes it to
 * CoachHistoryModule.provideInteractor. That method constructs a new ItemPresenter, so no
 * interactor is reused between calls.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachHistoryInteractorFactory implements Factory<CoachHistoryInteractor> {
  private final CoachHistoryModule module;

  private final Provider<PlanHistoryRepository> repositoryProvider;

  public CoachHistoryInteractorFactory(
      CoachHistoryModule module,
      Provider<PlanHistoryRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoachHistoryInteractor get() {
    // A null from the module is converted to a NullPointerException so no consumer receives null.
    CoachHistoryInteractor interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<CoachHistoryInteractor> create(
      CoachHistoryModule module,
      Provider<PlanHistoryRepository> repositoryProvider) {
    return new CoachHistoryInteractorFactory(module, repositoryProvider);
  }
}
