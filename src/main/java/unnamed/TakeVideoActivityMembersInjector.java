/*
 * Dagger members injector for TakeVideoActivity: it runs the parent injector for inherited fields,
 * then fills the presenter field from the provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.TakeVideoActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets TakeVideoActivity's presenter from its provider.
 */
public final class TakeVideoActivityMembersInjector implements MembersInjector<TakeVideoActivity> {
  private final MembersInjector<TakeVideoActivity> parentInjector;
  private final Provider<SwingAnalysisView> presenterProvider;

  public TakeVideoActivityMembersInjector(MembersInjector<TakeVideoActivity> parentInjector,
      Provider<SwingAnalysisView> presenterProvider) {
    this.parentInjector = parentInjector;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TakeVideoActivity instance) {
    // A null activity fails at once with a NullPointerException, before either injection step
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // The provider is asked on every injection; whether it returns a new presenter each time is up
    // to its scope.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TakeVideoActivity> create(
      MembersInjector<TakeVideoActivity> parentInjector, Provider<SwingAnalysisView> presenterProvider) {
    return new TakeVideoActivityMembersInjector(parentInjector, presenterProvider);
  }
}
