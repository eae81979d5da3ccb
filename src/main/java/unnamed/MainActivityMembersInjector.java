/*
 * Dagger members injector for MainActivity that first runs the parent injector for inherited
 * fields, then sets the activity's two fields. On each injectMembers call it takes one get() from
 * each provider. Whether that yields a new or a shared object depends on how the provider is
 * bound.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.main.MainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MainActivity's profile controller (dataManager) and clubs interactor (userService).
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<MainActivity> parentInjector;
  private final Provider<UserProfileViewModelContract> dataManagerProvider;
  private final Provider<ClubsInteractor> userServiceProvider;

  public MainActivityMembersInjector(MembersInjector<MainActivity> parentInjector,
      Provider<UserProfileViewModelContract> dataManagerProvider, Provider<ClubsInteractor> userServiceProvider) {
    this.parentInjector = parentInjector;
    this.dataManagerProvider = dataManagerProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The null check comes first, so neither the parent injector nor any provider is touched for a
    // null activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent runs first so that inherited fields are in place before this class's own fields
    // are assigned.
    parentInjector.injectMembers(instance);
    instance.dataManager = dataManagerProvider.get();
    instance.userService = userServiceProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor.
   */
  public static MembersInjector<MainActivity> create(MembersInjector<MainActivity> parentInjector,
      Provider<UserProfileViewModelContract> dataManagerProvider, Provider<ClubsInteractor> userServiceProvider) {
    return new MainActivityMembersInjector(parentInjector, dataManagerProvider, userServiceProvider);
  }
}
