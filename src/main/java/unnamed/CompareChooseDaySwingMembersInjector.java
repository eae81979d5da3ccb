/*
 * Fills a CompareChooseDaySwingFragment's injected fields in a fixed order. The supertype's
 * injector runs on the instance first, then swingPresenter is set from the CommonListSource
 * provider. The static create factory and the constructor take the same two collaborators.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySwingFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CompareChooseDaySwingMembersInjector implements MembersInjector<CompareChooseDaySwingFragment> {
  /**
   * Handles the fields declared on AbsRecylerFragment and its supertypes, and must run before the
   * subclass field is assigned.
   */
  private final MembersInjector<AbsRecylerFragment> parentInjector;
  private final Provider<CommonListSource> presenterProvider;

  public CompareChooseDaySwingMembersInjector(
      MembersInjector<AbsRecylerFragment> parentInjector,
      Provider<CommonListSource> presenterProvider) {
    // These asserts only fire when JVM assertions are enabled; with them off a null argument is
    // stored and fails later inside injectMembers.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompareChooseDaySwingFragment instance) {
    // A null instance is rejected before either the parent injector or the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.swingPresenter = presenterProvider.get();
  }

  public static MembersInjector<CompareChooseDaySwingFragment> create(
      MembersInjector<AbsRecylerFragment> parentInjector,
      Provider<CommonListSource> presenterProvider) {
    return new CompareChooseDaySwingMembersInjector(parentInjector, presenterProvider);
  }
}
