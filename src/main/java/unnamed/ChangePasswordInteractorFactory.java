package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the interactor from a repository supplied by the parent component; get() creates a new
 * instance on every call.
 */
public final class ChangePasswordInteractorFactory implements Factory<ChangePasswordContract> {
  private final ChangePasswordModule module;

  private final Provider<ChangePwdRepository> repositoryProvider;

  public ChangePasswordInteractorFactory(
      ChangePasswordModule module,
      Provider<ChangePwdRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordContract get() {
    // The repository is fetched on each call, so any scoping comes from the parent's provider.
    ChangePasswordContract interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      // A null interactor stops injection here rather than reaching the presenter.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<ChangePasswordContract> create(
      ChangePasswordModule module,
      Provider<ChangePwdRepository> repositoryProvider) {
    return new ChangePasswordInteractorFactory(module, repositoryProvider);
  }
}
