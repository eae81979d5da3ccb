/*
 * Supplies a NotificationView by reading a SessionView and a ShareDelegate from their providers
 * and passing both to ShareModule.provideNotificationView. SessionViewProviderFactory and
 * ShareDelegateProviderFactory supply those same two types from the same module.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationViewProviderFactory implements Factory<NotificationView> {
  private final ShareModule module;

  private final Provider<SessionView> sessionProvider;

  private final Provider<ShareDelegate> serviceProvider;

  public NotificationViewProviderFactory(ShareModule module, Provider<SessionView> sessionProvider,
      Provider<ShareDelegate> serviceProvider) {
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NotificationView get() {
    // Arguments are read left to right, so the session comes first. If the module returns null,
    // that is turned into a NullPointerException just below.
    NotificationView result = module.provideNotificationView(sessionProvider.get(), serviceProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NotificationView> create(ShareModule module,
      Provider<SessionView> sessionProvider, Provider<ShareDelegate> serviceProvider) {
    return new NotificationViewProviderFactory(module, sessionProvider, serviceProvider);
  }
}
