/*
 * Dagger factory that returns the ProfileView held by the ProfileModule on each get call, so every
 * call yields that same view.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProfileViewProviderFactory implements Factory<ProfileView> {
  private final ProfileModule module;

  public ProfileViewProviderFactory(ProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ProfileView get() {
    ProfileView provided = module.provideProfileView();
    // A module built with a null view fails here, because the provides method is not marked
    // nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileView> create(ProfileModule module) {
    return new ProfileViewProviderFactory(module);
  }
}
