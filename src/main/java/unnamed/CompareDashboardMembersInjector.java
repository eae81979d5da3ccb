/*
 * Injects a CompareDashboardFragment in two steps. The LoggingFragment injector fills the
 * inherited fields first, then dashboardRepository receives a value from the CompareDataSource
 * provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareDashboardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareDashboardMembersInjector implements MembersInjector<CompareDashboardFragment> {
  /**
   * Injector for the LoggingFragment supertype, which is applied before the subclass field is set.
   */
  private final MembersInjector<LoggingFragment> parentInjector;
  private final Provider<CompareDataSource> presenterProvider;

  public CompareDashboardMembersInjector(
      MembersInjector<LoggingFragment> parentInjector,
      Provider<CompareDataSource> presenterProvider) {
    // Checked only when assertions are on; otherwise a null slips through to injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompareDashboardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // get() is called once per injection, so whether fragments share one instance depends on the
    // provider's scope.
    instance.dashboardRepository = presenterProvider.get();
  }

  public static MembersInjector<CompareDashboardFragment> create(
      MembersInjector<LoggingFragment> parentInjector,
      Provider<CompareDataSource> presenterProvider) {
    return new CompareDashboardMembersInjector(parentInjector, presenterProvider);
  }
}
