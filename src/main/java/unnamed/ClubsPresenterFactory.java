/*
 * Supplies the presenter, typed as SwingHistoryView, for the clubs screen. get resolves the view,
 * then the interactor, and passes both to ClubsModule.providePresenter. Because that method uses
 * new, each get yields a separate ClubsPresenterImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubsPresenterFactory implements Factory<SwingHistoryView> {
  private final ClubsModule module;

  private final Provider<ClubsView> viewProvider;

  private final Provider<ClubsInteractor> interactorProvider;

  public ClubsPresenterFactory(
      ClubsModule module,
      Provider<ClubsView> viewProvider,
      Provider<ClubsInteractor> interactorProvider) {
    // Null checks here depend on JVM assertions being enabled; without them a null provider fails
    // on the first get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public SwingHistoryView get() {
    SwingHistoryView presenter = module.providePresenter(viewProvider.get(), interactorProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<SwingHistoryView> create(
      ClubsModule module,
      Provider<ClubsView> viewProvider,
      Provider<ClubsInteractor> interactorProvider) {
    return new ClubsPresenterFactory(module, viewProvider, interactorProvider);
  }
}
