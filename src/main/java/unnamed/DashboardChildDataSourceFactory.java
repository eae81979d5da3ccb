/*
 * Produces the dashboard presenter on each get(). It fetches the screen from viewProvider and
 * passes it to DashboardChildModule.provideDataSource, which builds a new DashboardChildPresenter
 * every time. Each call therefore returns a fresh presenter. A null result is refused with a
 * NullPointerException instead of being handed on.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new dashboard presenter around the provided screen on every get().
 */
public final class DashboardChildDataSourceFactory implements Factory<DashboardChildView> {
  private final DashboardChildModule module;
  private final Provider<DashboardChildView2> viewProvider;

  public DashboardChildDataSourceFactory(DashboardChildModule module, Provider<DashboardChildView2> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public DashboardChildView get() {
    DashboardChildView presenter = module.provideDataSource(viewProvider.get());
    if (presenter == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return presenter;
  }

  public static Factory<DashboardChildView> create(DashboardChildModule module, Provider<DashboardChildView2> viewProvider) {
    return new DashboardChildDataSourceFactory(module, viewProvider);
  }
}
