/*
 * Supplies the HistoryView held by HistoryModule, returning the same instance on every get(). The
 * module stores whatever its constructor received, so a module built with null makes every get()
 * throw NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class HistorySessionProviderFactory implements Factory<HistoryView> {
  private final HistoryModule module;

  public HistorySessionProviderFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HistoryView get() {
    HistoryView result = module.provideHistorySession();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<HistoryView> create(HistoryModule module) {
    return new HistorySessionProviderFactory(module);
  }
}
