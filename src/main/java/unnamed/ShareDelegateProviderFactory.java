/*
 * Supplies a ShareDelegate by passing the ProfileUpdateRepository read from its provider to
 * ShareModule.provideShareDelegate on each get(). RepositoryModule binds ProfileUpdateRepository
 * as a singleton FeedbackRepositoryImpl. A null delegate is rejected with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareDelegateProviderFactory implements Factory<ShareDelegate> {
  private final ShareModule module;

  private final Provider<ProfileUpdateRepository> serviceProvider;

  public ShareDelegateProviderFactory(ShareModule module, Provider<ProfileUpdateRepository> serviceProvider) {
    assert module != null;
    this.module = module;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ShareDelegate get() {
    ShareDelegate result = module.provideShareDelegate(serviceProvider.get());
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ShareDelegate> create(ShareModule module,
      Provider<ProfileUpdateRepository> serviceProvider) {
    return new ShareDelegateProviderFactory(module, serviceProvider);
  }
}
