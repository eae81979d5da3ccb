/*
 * Dagger MembersInjector for SubUserListFragment, built from a LoggingFragment2 injector and a
 * SubUserView provider, either through create or through the constructor.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the parent's members first, then presenter from the SubUserView provider.
 */
public final class SubUserListMembersInjector implements MembersInjector<SubUserListFragment> {
  private final MembersInjector<LoggingFragment2> parentInjector;
  private final Provider<SubUserView> presenterProvider;

  public SubUserListMembersInjector(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<SubUserView> presenterProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null is stored and fails
    // during injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubUserListFragment instance) {
    // A null instance fails fast, before either injection step.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent injection must come first so the base fields are ready before presenter.
    parentInjector.injectMembers(instance);
    // One get() per injection; whether instances are shared depends on the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SubUserListFragment> create(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<SubUserView> presenterProvider) {
    return new SubUserListMembersInjector(parentInjector, presenterProvider);
  }
}
