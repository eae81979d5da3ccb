/*
 * Produces a CompareChooseDaySwingInteractor: each get pulls a HistorySwingBaseRepository from the
 * provider and passes it to CompareChooseDaySwingModule.provideInteractor. That method wraps it in
 * a new HistorySwingPresenter, so every call gives a fresh interactor that shares whatever
 * repository the provider returns.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareChooseDaySwingInteractorFactory implements Factory<CompareChooseDaySwingInteractor> {
  private final CompareChooseDaySwingModule module;

  private final Provider<HistorySwingBaseRepository> repositoryProvider;

  public CompareChooseDaySwingInteractorFactory(
      CompareChooseDaySwingModule module,
      Provider<HistorySwingBaseRepository> repositoryProvider) {
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompareChooseDaySwingInteractor get() {
    // The repository is fetched on each call, not cached in this factory; a null result from the
    // module becomes a NullPointerException.
    CompareChooseDaySwingInteractor interactor = module.provideInteractor(repositoryProvider.get());
    if (interactor == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return interactor;
  }

  public static Factory<CompareChooseDaySwingInteractor> create(
      CompareChooseDaySwingModule module,
      Provider<HistorySwingBaseRepository> repositoryProvider) {
    return new CompareChooseDaySwingInteractorFactory(module, repositoryProvider);
  }
}
