/*
 * Produces a ChangePasswordInteractor: each get pulls a ChangePasswordRepository from its provider
 * and passes it to ChangePasswordModule.provideInteractor. That method uses new, so each call
 * returns a fresh interactor.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordInteractorFactory implements Factory<ChangePasswordInteractor> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordRepository> repositoryProvider;

  public ChangePasswordInteractorFactory(
      ChangePasswordModule module,
      Provider<ChangePasswordRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordInteractor get() {
    // A null from the module becomes a NullPointerException here, so consumers never receive null.
    ChangePasswordInteractor interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<ChangePasswordInteractor> create(
      ChangePasswordModule module,
      Provider<ChangePasswordRepository> repositoryProvider) {
    return new ChangePasswordInteractorFactory(module, repositoryProvider);
  }
}
