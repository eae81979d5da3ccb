/*
 * Each get returns the one CompareDashboardView stored in CompareDashboardModule, so repeated
 * calls share it. If the module was built with a null view, get throws NullPointerException
 * instead.
 */
package unnamed;

import dagger.internal.Factory;

public final class CompareDashboardViewFactory implements Factory<CompareDashboardView> {
  private final CompareDashboardModule module;

  public CompareDashboardViewFactory(
      CompareDashboardModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CompareDashboardView get() {
    CompareDashboardView view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<CompareDashboardView> create(CompareDashboardModule module) {
    return new CompareDashboardViewFactory(module);
  }
}
