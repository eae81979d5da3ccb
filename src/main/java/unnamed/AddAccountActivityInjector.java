/*
 * Dagger members injector for AddAccountActivity. It first lets the parent injector fill the
 * inherited members, then sets accountPresenter to a fresh get() from presenterProvider.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AddAccountActivity's presenter from its provider.
 */
public final class AddAccountActivityInjector implements MembersInjector<AddAccountActivity> {
  private final MembersInjector<AddAccountActivity> parentInjector;
  private final Provider<SwingEventLogger> presenterProvider;

  public AddAccountActivityInjector(MembersInjector<AddAccountActivity> parentInjector,
      Provider<SwingEventLogger> presenterProvider) {
    this.parentInjector = parentInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddAccountActivity instance) {
    // A null activity fails at once with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent goes first so that the inherited fields are set before this class's own field.
    parentInjector.injectMembers(instance);
    instance.accountPresenter = presenterProvider.get();
  }

  public static MembersInjector<AddAccountActivity> create(
      MembersInjector<AddAccountActivity> parentInjector, Provider<SwingEventLogger> presenterProvider) {
    return new AddAccountActivityInjector(parentInjector, presenterProvider);
  }
}
