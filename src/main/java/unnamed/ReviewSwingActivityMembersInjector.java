/*
 * Built through create with both dependencies. Each injectMembers call first hands the activity to
 * the parent injector, then asks the provider for a SwingShareView, so each injected activity gets
 * whatever the provider yields at that moment.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the parent's members, then shareHelper from a SwingShareView provider.
 */
public final class ReviewSwingActivityMembersInjector implements MembersInjector<ReviewSwingActivity> {
  private final MembersInjector<ReviewSwingActivity> parentInjector;
  private final Provider<SwingShareView> presenterProvider;

  public ReviewSwingActivityMembersInjector(
      MembersInjector<ReviewSwingActivity> parentInjector,
      Provider<SwingShareView> presenterProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument is stored and
    // fails later, at injection.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ReviewSwingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent first, so the fields the superclass injector sets are in place before shareHelper is
    // assigned.
    parentInjector.injectMembers(instance);
    instance.shareHelper = presenterProvider.get();
  }

  public static MembersInjector<ReviewSwingActivity> create(
      MembersInjector<ReviewSwingActivity> parentInjector,
      Provider<SwingShareView> presenterProvider) {
    return new ReviewSwingActivityMembersInjector(parentInjector, presenterProvider);
  }
}
