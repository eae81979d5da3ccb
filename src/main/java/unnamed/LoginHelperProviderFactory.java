/*
 * Supplies the LoginHelper stored in SignModule, so every get() returns the instance passed to the
 * module's constructor. provideValidator is package-private; this factory can call it only because
 * it sits in the same package.
 */
package unnamed;

import dagger.internal.Factory;

public final class LoginHelperProviderFactory implements Factory<LoginHelper> {
  private final SignModule module;

  public LoginHelperProviderFactory(SignModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginHelper get() {
    LoginHelper result = module.provideValidator();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<LoginHelper> create(SignModule module) {
    return new LoginHelperProviderFactory(module);
  }
}
