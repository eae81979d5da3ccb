/*
 * Dagger factory for the profile presenter: each get call takes a ProfileView and a
 * UserProfileViewModelContract from their providers and passes them to
 * ProfileModule.provideProfileInteractor, which returns a new ProfilePresenterImpl.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileLoaderProviderFactory implements Factory<UserProfileLoader> {
  private final ProfileModule module;
  private final Provider<ProfileView> viewProvider;
  private final Provider<UserProfileViewModelContract> controllerProvider;

  public UserProfileLoaderProviderFactory(ProfileModule module,
      Provider<ProfileView> viewProvider,
      Provider<UserProfileViewModelContract> controllerProvider) {
    // The asserts fire only when assertions are enabled, so in normal runs a null dependency is
    // stored and surfaces on the first get call instead.
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public UserProfileLoader get() {
    UserProfileLoader provided = module.provideProfileInteractor(viewProvider.get(), controllerProvider.get());
    // A non-null result is required because the provides method carries no @Nullable annotation.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserProfileLoader> create(ProfileModule module,
      Provider<ProfileView> viewProvider,
      Provider<UserProfileViewModelContract> controllerProvider) {
    return new UserProfileLoaderProviderFactory(module, viewProvider, controllerProvider);
  }
}
