/*
 * Injects an EvalReportActivity in a fixed order: first the inherited fields through the supertype
 * injector, then the presenter field from its provider. The static create method only wraps the
 * constructor.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.EvalReportActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets EvalReportActivity's presenter from its provider, after the inherited members.
 */
public final class EvalReportActivityMembersInjector implements MembersInjector<EvalReportActivity> {
  private final MembersInjector<EvalReportActivity> supertypeInjector;
  private final Provider<UserListView> presenterProvider;

  public EvalReportActivityMembersInjector(MembersInjector<EvalReportActivity> supertypeInjector,
      Provider<UserListView> presenterProvider) {
    // Neither argument is checked here. A null injector or provider shows up only as a
    // NullPointerException when injectMembers runs.
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EvalReportActivity instance) {
    // A null activity is refused before any member is touched, so the supertype injector never
    // sees null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<EvalReportActivity> create(
      MembersInjector<EvalReportActivity> supertypeInjector, Provider<UserListView> presenterProvider) {
    return new EvalReportActivityMembersInjector(supertypeInjector, presenterProvider);
  }
}
