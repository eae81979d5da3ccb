/*
 * Injects a CompareVideoFragment in two steps. The LoggingFragment2 injector populates the
 * inherited fields, then videoLoader is set from the SwingVideoRepository2 provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareVideoFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareVideoMembersInjector implements MembersInjector<CompareVideoFragment> {
  /**
   * Covers the LoggingFragment2 fields and runs before the subclass field is assigned.
   */
  private final MembersInjector<LoggingFragment2> parentInjector;
  private final Provider<SwingVideoRepository2> presenterProvider;

  public CompareVideoMembersInjector(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<SwingVideoRepository2> presenterProvider) {
    // Active only with JVM assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompareVideoFragment instance) {
    // Throws before any injection, so a null never reaches the parent injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    // A fresh get() on every call; sharing depends on the provider's scope.
    instance.videoLoader = presenterProvider.get();
  }

  public static MembersInjector<CompareVideoFragment> create(
      MembersInjector<LoggingFragment2> parentInjector,
      Provider<SwingVideoRepository2> presenterProvider) {
    return new CompareVideoMembersInjector(parentInjector, presenterProvider);
  }
}
