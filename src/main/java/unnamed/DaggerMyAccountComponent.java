package unnamed;

import com.ixbetia.eagle.ui.activity.profile.CompleteProfileActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * One graph serves both MyAccountActivity and CompleteProfileActivity, and both take the same
 * userViewProvider.
 */
public final class DaggerMyAccountComponent implements MyAccountComponent {
  private Provider<MyAccountPresenter> myAccountPresenterProvider;

  private Provider<ClubService> clubServiceProvider;

  private Provider<UserSyncPresenter> userSyncPresenterProvider;

  private Provider<UserView> userViewProvider;

  private MembersInjector<MyAccountActivity> myAccountActivityInjector;

  private MembersInjector<CompleteProfileActivity> completeProfileActivityInjector;

  private DaggerMyAccountComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.myAccountPresenterProvider = MyAccountPresenterFactory.create(builder.myAccountModule);

    // The ClubService is fetched from the parent component on every get(). A null result throws
    // NullPointerException when injection happens.
    this.clubServiceProvider =
        new Factory<ClubService>() {
          @Override
          public ClubService get() {
            return provide();
          }
          public ClubService provide() {
            ClubService rc = builder.zeppComponent.clubService();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This has to follow clubServiceProvider's assignment, since the factory holds that
      // reference.
      this.userSyncPresenterProvider = UserSyncPresenterFactory.create(clubServiceProvider);

    // This needs both presenter providers already assigned. Moving it above them would pass nulls.
    this.userViewProvider =
        UserViewFactory.create(builder.myAccountModule, myAccountPresenterProvider, userSyncPresenterProvider);
    this.myAccountActivityInjector =
        MyAccountActivityMembersInjector.create(
            MembersInjectors.noOp(), userViewProvider);
      this.completeProfileActivityInjector =
        CompleteProfileActivityMembersInjector.create(
            MembersInjectors.noOp(), userViewProvider);
  }

  @Override
  public void inject(MyAccountActivity activity) {
    myAccountActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CompleteProfileActivity activity) {
    completeProfileActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyAccountModule myAccountModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The module is checked before the parent, so when both are missing the module error is the
     * one reported.
     */
    public MyAccountComponent build() {
      if (myAccountModule == null) {
        throw new IllegalStateException("myAccountModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerMyAccountComponent(this);
    }

    /**
     * An explicit null throws immediately rather than being deferred to build().
     */
    public Builder setMyAccountModule(MyAccountModule myAccountModule) {
      if (myAccountModule == null) {
        throw new NullPointerException("myAccountModule");
      }
      this.myAccountModule = myAccountModule;
      return this;
    }

    public Builder setZeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
