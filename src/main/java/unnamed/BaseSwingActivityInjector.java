/*
 * Dagger members injector for BaseSwingActivity. It runs the parent injector for the inherited
 * members, then sets modelImagePresenter to a ModelImageLoader taken from presenterProvider on
 * each injection.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.BaseSwingActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the parent's members, then modelImagePresenter from a ModelImageLoader provider.
 */
public final class BaseSwingActivityInjector implements MembersInjector<BaseSwingActivity> {
  private final MembersInjector<BaseSwingActivity> parentInjector;
  private final Provider<ModelImageLoader> presenterProvider;

  public BaseSwingActivityInjector(
      MembersInjector<BaseSwingActivity> parentInjector,
      Provider<ModelImageLoader> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseSwingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first, and the presenter is fetched anew on each injection.
    parentInjector.injectMembers(instance);
    instance.modelImagePresenter = presenterProvider.get();
  }

  public static MembersInjector<BaseSwingActivity> create(
      MembersInjector<BaseSwingActivity> parentInjector,
      Provider<ModelImageLoader> presenterProvider) {
    return new BaseSwingActivityInjector(parentInjector, presenterProvider);
  }
}
