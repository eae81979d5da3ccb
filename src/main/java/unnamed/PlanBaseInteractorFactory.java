/*
 * Produces a PlanBaseInteractor: each get resolves an EvalRemoteRepository and passes it to
 * PlanBaseModule.provideInteractor. That method wraps it in a new RepositoryWrapper, so
 * interactors are never reused.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanBaseInteractorFactory implements Factory<PlanBaseInteractor> {
  private final PlanBaseModule module;

  private final Provider<EvalRemoteRepository> repositoryProvider;

  public PlanBaseInteractorFactory(
      PlanBaseModule module,
      Provider<EvalRemoteRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlanBaseInteractor get() {
    // A null from the module is turned into a NullPointerException rather than being handed on.
    PlanBaseInteractor interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<PlanBaseInteractor> create(
      PlanBaseModule module,
      Provider<EvalRemoteRepository> repositoryProvider) {
    return new PlanBaseInteractorFactory(module, repositoryProvider);
  }
}
