/*
 * Injects a SignUpFragment in two steps. The LoggingFragment2 injector fills the inherited fields
 * first, then signUpPresenter is set from the ActivityPresenter provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.register.SignUpFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpMembersInjector implements MembersInjector<SignUpFragment> {
  private final MembersInjector<LoggingFragment2> parentInjector;
  private final Provider<ActivityPresenter> presenterProvider;

  public SignUpMembersInjector(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<ActivityPresenter> presenterProvider) {
    // Active only with JVM assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Throws before either injection step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // Fetched per injection, so instance sharing depends on the provider's scope.
    instance.signUpPresenter = presenterProvider.get();
  }

  public static MembersInjector<SignUpFragment> create(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<ActivityPresenter> presenterProvider) {
    return new SignUpMembersInjector(parentInjector, presenterProvider);
  }
}
