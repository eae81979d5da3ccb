/*
 * Injects a UserProfileFragment in two steps. The injector for android.app.Fragment runs first,
 * then profilePresenter is set from the UserProfileLoader provider.
 */
package unnamed;

import android.app.Fragment;

import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileMembersInjector implements MembersInjector<UserProfileFragment> {
  private final MembersInjector<Fragment> parentInjector;
  private final Provider<UserProfileLoader> presenterProvider;

  public UserProfileMembersInjector(
      MembersInjector<Fragment> parentInjector,
      Provider<UserProfileLoader> presenterProvider) {
    // Checked only when JVM assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // Rejects null before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A fresh get() on every call; sharing depends on the provider's scope.
    instance.profilePresenter = presenterProvider.get();
  }

  public static MembersInjector<UserProfileFragment> create(
      MembersInjector<Fragment> parentInjector,
      Provider<UserProfileLoader> presenterProvider) {
    return new UserProfileMembersInjector(parentInjector, presenterProvider);
  }
}
