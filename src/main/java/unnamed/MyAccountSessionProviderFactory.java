/*
 * Supplies the MyAccountSession held by MyAccountModule, returning that one instance on each
 * get(). A null session stored in the module is reported as a NullPointerException at the first
 * injection, not when the module is constructed.
 */
package unnamed;

import dagger.internal.Factory;

public final class MyAccountSessionProviderFactory implements Factory<MyAccountSession> {
  private final MyAccountModule module;

  public MyAccountSessionProviderFactory(MyAccountModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MyAccountSession get() {
    MyAccountSession result = module.provideProfileSession();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<MyAccountSession> create(MyAccountModule module) {
    return new MyAccountSessionProviderFactory(module);
  }
}
