/*
 * Supplies AddEditClubRepository2 to the injection graph: get obtains a ZeppApiService from its
 * provider and passes it to RepositoryModule.provideAddEditClubRepository2, so every call runs the
 * module method again.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddEditClubRepository2Factory implements Factory<AddEditClubRepository2> {
  private final RepositoryModule module;

  private final Provider<ZeppApiService> provider;

  public AddEditClubRepository2Factory(RepositoryModule module, Provider<ZeppApiService> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public AddEditClubRepository2 get() {
    AddEditClubRepository2 provided = module.provideAddEditClubRepository2(provider.get());
    // The module method may not return null here; a null result becomes a NullPointerException
    // instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AddEditClubRepository2> create(
      RepositoryModule module, Provider<ZeppApiService> provider) {
    return new AddEditClubRepository2Factory(module, provider);
  }
}
