/*
 * Injects a ResetPasswordFragment in two steps. The LoggingFragment2 injector handles the
 * inherited fields first, then presenter receives a MessageView from its provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.ResetPasswordFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResetPasswordMembersInjector implements MembersInjector<ResetPasswordFragment> {
  private final MembersInjector<LoggingFragment2> parentInjector;
  private final Provider<MessageView> presenterProvider;

  public ResetPasswordMembersInjector(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<MessageView> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ResetPasswordFragment instance) {
    // Rejects null before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A new get() on every call; sharing depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ResetPasswordFragment> create(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<MessageView> presenterProvider) {
    return new ResetPasswordMembersInjector(parentInjector, presenterProvider);
  }
}
