/*
 * Supplies the dashboard presenter, typed as CompareDataSource. Each get resolves the view and
 * passes it to CompareDashboardModule.providePresenter, which constructs a new SwingCompareBuilder
 * per call. Unlike the other presenter factories, no interactor provider is involved.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompareDashboardPresenterFactory implements Factory<CompareDataSource> {
  private final CompareDashboardModule module;

  private final Provider<CompareDashboardView> viewProvider;

  public CompareDashboardPresenterFactory(
      CompareDashboardModule module,
      Provider<CompareDashboardView> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public CompareDataSource get() {
    // A null result is converted into a NullPointerException so no consumer receives null.
    CompareDataSource presenter = module.providePresenter(viewProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<CompareDataSource> create(
      CompareDashboardModule module,
      Provider<CompareDashboardView> viewProvider) {
    return new CompareDashboardPresenterFactory(module, viewProvider);
  }
}
