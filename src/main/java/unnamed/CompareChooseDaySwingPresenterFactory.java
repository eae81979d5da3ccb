/*
 * Supplies the presenter for choosing a comparison day, typed as CommonListSource. Each get
 * resolves the view first and then the interactor, and passes both to
 * CompareChooseDaySwingModule.providePresenter. That method constructs a new HistoryDayPresenter
 * per call, so two gets yield two presenters that share the same view.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareChooseDaySwingPresenterFactory implements Factory<CommonListSource> {
  private final CompareChooseDaySwingModule module;

  private final Provider<CompareChooseDaySwingView> viewProvider;

  private final Provider<CompareChooseDaySwingInteractor> interactorProvider;

  public CompareChooseDaySwingPresenterFactory(
      CompareChooseDaySwingModule module,
      Provider<CompareChooseDaySwingView> viewProvider,
      Provider<CompareChooseDaySwingInteractor> interactorProvider) {
    // Without JVM assertions enabled these checks do nothing, and a null provider fails later with
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CommonListSource get() {
    // A null presenter from the module is reported here as a NullPointerException rather than
    // being injected.
    CommonListSource presenter = module.providePresenter(viewProvider.get(), interactorProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<CommonListSource> create(
      CompareChooseDaySwingModule module,
      Provider<CompareChooseDaySwingView> viewProvider,
      Provider<CompareChooseDaySwingInteractor> interactorProvider) {
    return new CompareChooseDaySwingPresenterFactory(module, viewProvider, interactorProvider);
  }
}
