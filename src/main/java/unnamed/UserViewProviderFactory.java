/*
 * Supplies a UserView by reading a MyAccountSession and a UserSyncPresenter from their providers
 * and passing both to MyAccountModule.provideUserView. That method makes a new
 * UserProfilePresenter2 each time, so views are never shared between injections.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewProviderFactory implements Factory<UserView> {
  private final MyAccountModule module;

  private final Provider<MyAccountSession> sessionProvider;

  private final Provider<UserSyncPresenter> serviceProvider;

  public UserViewProviderFactory(MyAccountModule module,
      Provider<MyAccountSession> sessionProvider, Provider<UserSyncPresenter> serviceProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UserView get() {
    // The session is read before the service. If either provider throws, the call aborts before
    // the module runs, and a null view from the module is rejected below.
    UserView result = module.provideUserView(sessionProvider.get(), serviceProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserView> create(MyAccountModule module,
      Provider<MyAccountSession> sessionProvider, Provider<UserSyncPresenter> serviceProvider) {
    return new UserViewProviderFactory(module, sessionProvider, serviceProvider);
  }
}
