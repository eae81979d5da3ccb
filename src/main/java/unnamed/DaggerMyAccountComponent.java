/*
 * Wires the graph that gives MyAccountActivity and CompleteProfileActivity a value from the same
 * UserView provider. The Builder supplies a MyAccountModule and a parent AppComponent.
 * initialize() chains a session provider and a presenter built from the parent's
 * UserSyncRepository into that provider. Both members injectors are written inline and assign the
 * provider's result straight into an activity field, so the two inject() overloads differ only in
 * the target type and field.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.CompleteProfileActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerMyAccountComponent implements MyAccountComponent {
  private Provider<MyAccountSession> myAccountSessionProvider;

  private Provider<UserSyncRepository> userSyncRepositoryProvider;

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
    this.myAccountSessionProvider = MyAccountSessionProviderFactory.create(builder.myAccountModule);
    // There is no caching: every get() calls the parent's userSyncRepository() again and turns a
    // null result into NullPointerException.
    this.userSyncRepositoryProvider =
        new Factory<UserSyncRepository>() {
          @Override
          public UserSyncRepository get() {
            UserSyncRepository rc = builder.zeppComponent.userSyncRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
    // This needs userSyncRepositoryProvider assigned above. Placed earlier, it would hand create()
    // a null.
    this.userSyncPresenterProvider = UserSyncPresenterFactory.create(userSyncRepositoryProvider);
    // Combines the module with the session and presenter providers, so both must already be
    // assigned.
    this.userViewProvider =
        UserViewProviderFactory.create(builder.myAccountModule, myAccountSessionProvider, userSyncPresenterProvider);
    this.myAccountActivityInjector =
        new MembersInjector<MyAccountActivity>() {
          @Override
          public void injectMembers(MyAccountActivity instance) {
            // A null target is rejected before the provider is touched, so no UserView is
            // requested for it.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // get() is called at injection time, so each injected activity asks the provider anew
            // instead of reading a value stored in this component.
            instance.accountManager = userViewProvider.get();
          }
        };
    this.completeProfileActivityInjector =
        new MembersInjector<CompleteProfileActivity>() {
          @Override
          public void injectMembers(CompleteProfileActivity instance) {
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // This uses the same provider as MyAccountActivity, but the result goes into the field
            // named presenter.
            instance.presenter = userViewProvider.get();
          }
        };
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

    public MyAccountComponent build() {
      if (myAccountModule == null) {
        throw new IllegalStateException("myAccountModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerMyAccountComponent(this);
    }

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
