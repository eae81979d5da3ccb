/*
 * Supplies a BaseSwingView by calling provideSwingStore on the ActivityModule at each get, so the
 * module decides whether callers share one view. A null result becomes a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

public final class BaseSwingViewFactory implements Factory<BaseSwingView> {
  private final ActivityModule module;

  public BaseSwingViewFactory(
      ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseSwingView get() {
    BaseSwingView view = module.provideSwingStore();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<BaseSwingView> create(ActivityModule module) {
    return new BaseSwingViewFactory(module);
  }
}
