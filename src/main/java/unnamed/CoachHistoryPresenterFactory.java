/*
 * Supplies the presenter, typed as PlanHistoryView. get fetches the view, then the interactor,
 * from their providers and passes both to CoachHistoryModule.providePresenter. That method builds
 * a new CoachHistoryPresenterImpl each time, so every get returns a distinct presenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoachHistoryPresenterFactory implements Factory<PlanHistoryView> {
  private final CoachHistoryModule module;

  private final Provider<CoachHistoryView> viewProvider;

  private final Provider<CoachHistoryInteractor> interactorProvider;

  public CoachHistoryPresenterFactory(
      CoachHistoryModule module,
      Provider<CoachHistoryView> viewProvider,
      Provider<CoachHistoryInteractor> interactorProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PlanHistoryView get() {
    PlanHistoryView presenter = module.providePresenter(viewProvider.get(), interactorProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<PlanHistoryView> create(
      CoachHistoryModule module,
      Provider<CoachHistoryView> viewProvider,
      Provider<CoachHistoryInteractor> interactorProvider) {
    return new CoachHistoryPresenterFactory(module, viewProvider, interactorProvider);
  }
}
