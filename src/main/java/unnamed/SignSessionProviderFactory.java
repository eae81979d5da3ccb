/*
 * Supplies the SignSession stored in SignModule on every get(). ActivityPresenterProviderFactory
 * takes a provider of this type as its first input. A module built with a null session makes get()
 * throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class SignSessionProviderFactory implements Factory<SignSession> {
  private final SignModule module;

  public SignSessionProviderFactory(SignModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignSession get() {
    SignSession result = module.provideSignSession();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SignSession> create(SignModule module) {
    return new SignSessionProviderFactory(module);
  }
}
