/*
 * Supplies an ActivityPresenter to the Dagger graph. Each get() reads a SignSession and a
 * LoginHelper from their providers and hands both to SignModule.provideActivityPresenter, which
 * builds a new LoginPresenter on every call.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityPresenterProviderFactory implements Factory<ActivityPresenter> {
  private final SignModule module;

  private final Provider<SignSession> sessionProvider;

  private final Provider<LoginHelper> validatorProvider;

  public ActivityPresenterProviderFactory(SignModule module, Provider<SignSession> sessionProvider,
      Provider<LoginHelper> validatorProvider) {
    // These null checks run only when the JVM has assertions enabled. With assertions off, a null
    // argument is stored here and only fails later, inside get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public ActivityPresenter get() {
    ActivityPresenter result = module.provideActivityPresenter(sessionProvider.get(), validatorProvider.get());
    // If the module returns null, get() throws at once, so no null presenter is ever injected.
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ActivityPresenter> create(SignModule module,
      Provider<SignSession> sessionProvider, Provider<LoginHelper> validatorProvider) {
    return new ActivityPresenterProviderFactory(module, sessionProvider, validatorProvider);
  }
}
