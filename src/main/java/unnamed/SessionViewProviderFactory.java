/*
 * Supplies the SessionView returned by ShareModule.provideSessionView on each get(). It throws a
 * NullPointerException when the module returns null, so a null value never reaches an injection
 * site.
 */
package unnamed;

import dagger.internal.Factory;

public final class SessionViewProviderFactory implements Factory<SessionView> {
  private final ShareModule module;

  public SessionViewProviderFactory(ShareModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SessionView get() {
    SessionView result = module.provideSessionView();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SessionView> create(ShareModule module) {
    return new SessionViewProviderFactory(module);
  }
}
