/*
 * Hands out the screen that DashboardChildModule was built with, through provideView. Every get()
 * returns that same stored instance. A module built with a null view makes get() throw a
 * NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;

/**
 * Gives the screen that the dashboard module holds.
 */
public final class DashboardChildViewFactory implements Factory<DashboardChildView2> {
  private final DashboardChildModule module;

  public DashboardChildViewFactory(DashboardChildModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public DashboardChildView2 get() {
    DashboardChildView2 view = module.provideView();
    if (view == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return view;
  }

  public static Factory<DashboardChildView2> create(DashboardChildModule module) {
    return new DashboardChildViewFactory(module);
  }
}
