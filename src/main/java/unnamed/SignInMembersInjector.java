/*
 * Injects a SignInFragment in two steps. The LoggingFragment2 injector fills the inherited fields
 * first, then loginPresenter is set from the ActivityPresenter provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.login.SignInFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInMembersInjector implements MembersInjector<SignInFragment> {
  private final MembersInjector<LoggingFragment2> parentInjector;
  private final Provider<ActivityPresenter> presenterProvider;

  public SignInMembersInjector(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<ActivityPresenter> presenterProvider) {
    // Active only with JVM assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Fetched per injection, so instance sharing depends on the provider's scope.
    instance.loginPresenter = presenterProvider.get();
  }

  public static MembersInjector<SignInFragment> create(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<ActivityPresenter> presenterProvider) {
    return new SignInMembersInjector(parentInjector, presenterProvider);
  }
}
