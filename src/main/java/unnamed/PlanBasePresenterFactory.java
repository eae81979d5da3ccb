/*
 * Supplies the coach plan presenter, typed as CoachPlanView. Each get resolves the view, then the
 * interactor, and hands both to PlanBaseModule.providePresenter. That method creates a new
 * CoachPlanPresenter every call, so each get returns a separate presenter.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlanBasePresenterFactory implements Factory<CoachPlanView> {
  private final PlanBaseModule module;

  private final Provider<PlanBaseView> viewProvider;

  private final Provider<PlanBaseInteractor> interactorProvider;

  public PlanBasePresenterFactory(
      PlanBaseModule module,
      Provider<PlanBaseView> viewProvider,
      Provider<PlanBaseInteractor> interactorProvider) {
    // These asserts apply only with JVM assertions enabled; otherwise a null provider surfaces on
    // the first get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CoachPlanView get() {
    CoachPlanView presenter = module.providePresenter(viewProvider.get(), interactorProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<CoachPlanView> create(
      PlanBaseModule module,
      Provider<PlanBaseView> viewProvider,
      Provider<PlanBaseInteractor> interactorProvider) {
    return new PlanBasePresenterFactory(module, viewProvider, interactorProvider);
  }
}
