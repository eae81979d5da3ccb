/*
 * Supplies a CompareChooseDaySwingInteractor through HistoryModule. On each get(), the module
 * wraps the HistorySwingBaseRepository read from the provider in a new HistorySwingPresenter.
 * HistoryDataLoaderProviderFactory takes a provider of this same type as its second input.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareChooseDaySwingInteractorProviderFactory implements Factory<CompareChooseDaySwingInteractor> {
  private final HistoryModule module;

  private final Provider<HistorySwingBaseRepository> repositoryProvider;

  public CompareChooseDaySwingInteractorProviderFactory(HistoryModule module,
      Provider<HistorySwingBaseRepository> repositoryProvider) {
    // These asserts guard construction only when assertions are enabled at runtime. With them off,
    // a null module shows up as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompareChooseDaySwingInteractor get() {
    CompareChooseDaySwingInteractor result = module.provideCompareChooseDaySwingInteractor(repositoryProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<CompareChooseDaySwingInteractor> create(HistoryModule module,
      Provider<HistorySwingBaseRepository> repositoryProvider) {
    return new CompareChooseDaySwingInteractorProviderFactory(module, repositoryProvider);
  }
}
