/*
 * Supplies a ResetPasswordContract by passing a PasswordResetRepository from its provider to
 * ResetPasswordModule.provideResetPasswordContract, which builds a ResetPasswordPresenter. Unlike
 * the repository factories, it depends on a repository rather than on ZeppApiService.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordContractFactory implements Factory<ResetPasswordContract> {
  private final ResetPasswordModule module;

  private final Provider<PasswordResetRepository> provider;

  public ResetPasswordContractFactory(
      ResetPasswordModule module,
      Provider<PasswordResetRepository> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ResetPasswordContract get() {
    ResetPasswordContract provided = module.provideResetPasswordContract(provider.get());
    // A null presenter from the module is rejected here rather than returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ResetPasswordContract> create(
      ResetPasswordModule module,
      Provider<PasswordResetRepository> provider) {
    return new ResetPasswordContractFactory(module, provider);
  }
}
