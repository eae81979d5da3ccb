/*
 * Dagger members injector for ChangePasswordActivity. It runs the parent injector for the
 * inherited members, then sets the presenter field to a ShareEventLogger obtained from
 * presenterProvider on every injection.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePasswordActivity's presenter from its provider.
 */
public final class ChangePasswordActivityMembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final MembersInjector<ChangePasswordActivity> parentInjector;
  private final Provider<ShareEventLogger> presenterProvider;

  public ChangePasswordActivityMembersInjector(MembersInjector<ChangePasswordActivity> parentInjector,
      Provider<ShareEventLogger> presenterProvider) {
    this.parentInjector = parentInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // A null activity is refused at once with a NullPointerException, before either injector or
    // the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited members are set first, so the presenter assignment after it is never
    // overwritten by the parent injector.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static factory that builds the injector from the parent injector and the presenter provider.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      MembersInjector<ChangePasswordActivity> parentInjector, Provider<ShareEventLogger> presenterProvider) {
    return new ChangePasswordActivityMembersInjector(parentInjector, presenterProvider);
  }
}
