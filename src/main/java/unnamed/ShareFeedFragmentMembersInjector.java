/*
 * Dagger members injector for ShareFeedFragment: after the AbsRecylerFragment injector has run it
 * sets feedPresenter from a SharingView provider, asking the provider again on every injection.
 * injectMembers and injectFields do the same work, and create is the factory.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareFeedFragmentMembersInjector implements MembersInjector<ShareFeedFragment> {
  private final MembersInjector<AbsRecylerFragment> superInjector;
  private final Provider<SharingView> presenterProvider;
  
  public ShareFeedFragmentMembersInjector(MembersInjector<AbsRecylerFragment> superInjector, Provider<SharingView> presenterProvider) {
    // Checked only with assertions enabled; without them a null argument surfaces as an exception
    // during injection.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ShareFeedFragment instance) {
    injectFields(instance);
  }
  
  public void injectFields(ShareFeedFragment instance) {
    // A null instance is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Parent fields first, so feedPresenter is set last.
    superInjector.injectMembers(instance);
    instance.feedPresenter = presenterProvider.get();
  }

  public static MembersInjector<ShareFeedFragment> create(MembersInjector<AbsRecylerFragment> superInjector, Provider<SharingView> presenterProvider) {    
    return new ShareFeedFragmentMembersInjector(superInjector, presenterProvider);
  }
}
