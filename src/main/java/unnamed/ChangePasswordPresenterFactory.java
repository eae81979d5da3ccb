/*
 * Builds the presenter, typed as ShareEventLogger. Each get resolves the view provider and then
 * the interactor provider and passes both to ChangePasswordModule.providePresenter, which
 * constructs a new ChangePasswordPresenterImpl every call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordPresenterFactory implements Factory<ShareEventLogger> {
  private final ChangePasswordModule module;

  private final Provider<ChangePasswordView> viewProvider;

  private final Provider<ChangePasswordInteractor> interactorProvider;

  public ChangePasswordPresenterFactory(
      ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordInteractor> interactorProvider) {
    // These asserts only check when JVM assertions are enabled; otherwise a null provider shows up
    // as a NullPointerException on the first get.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert interactorProvider != null;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ShareEventLogger get() {
    ShareEventLogger presenter = module.providePresenter(viewProvider.get(), interactorProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<ShareEventLogger> create(
      ChangePasswordModule module,
      Provider<ChangePasswordView> viewProvider,
      Provider<ChangePasswordInteractor> interactorProvider) {
    return new ChangePasswordPresenterFactory(module, viewProvider, interactorProvider);
  }
}
