/*
 * Fills a DashboardChildActivity's injectable fields in two steps: the inherited members through
 * the parent injector, then the presenter field from the DashboardChildView provider. The static
 * create method only wraps the constructor. The provider is asked once per injectMembers call, so
 * each activity gets whatever the provider returns at that moment.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.DashboardChildActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the parent's members, then presenter from a DashboardChildView provider.
 */
public final class DashboardChildActivityMembersInjector implements MembersInjector<DashboardChildActivity> {
  private final MembersInjector<DashboardChildActivity> parentInjector;
  private final Provider<DashboardChildView> presenterProvider;

  public DashboardChildActivityMembersInjector(
      MembersInjector<DashboardChildActivity> parentInjector,
      Provider<DashboardChildView> presenterProvider) {
    // These null checks run only when the JVM has assertions enabled. Otherwise a null is stored
    // here and fails later, inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DashboardChildActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent members go first, so superclass fields are set before the subclass's own
    // presenter.
    parentInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<DashboardChildActivity> create(
      MembersInjector<DashboardChildActivity> parentInjector,
      Provider<DashboardChildView> presenterProvider) {
    return new DashboardChildActivityMembersInjector(parentInjector, presenterProvider);
  }
}
