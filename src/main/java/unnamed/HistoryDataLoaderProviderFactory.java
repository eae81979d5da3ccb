/*
 * Builds a HistoryDataLoader from two inputs: the HistoryView from sessionProvider and the
 * CompareChooseDaySwingInteractor from interactorProvider. Both are passed to
 * HistoryModule.provideHistoryDataLoader. Each get() reads both providers again, and the module
 * constructs a new loader each time, so no two injections share a loader.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryDataLoaderProviderFactory implements Factory<HistoryDataLoader> {
  private final HistoryModule module;

  private final Provider<HistoryView> sessionProvider;

  private final Provider<CompareChooseDaySwingInteractor> interactorProvider;

  public HistoryDataLoaderProviderFactory(HistoryModule module, Provider<HistoryView> sessionProvider,
      Provider<CompareChooseDaySwingInteractor> interactorProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HistoryDataLoader get() {
    // Java evaluates arguments left to right, so the session provider is read before the
    // interactor provider. If either provider throws, the call aborts before the module runs.
    HistoryDataLoader result = module.provideHistoryDataLoader(sessionProvider.get(), interactorProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HistoryDataLoader> create(HistoryModule module,
      Provider<HistoryView> sessionProvider,
      Provider<CompareChooseDaySwingInteractor> interactorProvider) {
    return new HistoryDataLoaderProviderFactory(module, sessionProvider, interactorProvider);
  }
}
