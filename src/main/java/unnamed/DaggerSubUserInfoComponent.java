/*
 * Builds the graph that sets AbsSubUserInfoActivity's presenter field. initialize() chains three
 * providers: a SubUserInfoContext from the module, a UserStore wrapping the parent's
 * SubUserWriteRepository, and a FollowerView that combines the two. The members injector is
 * written inline and fills the presenter field on each inject() call by asking the FollowerView
 * provider. The Builder needs both the module and a parent AppComponent before build().
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.AbsSubUserInfoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerSubUserInfoComponent implements SubUserInfoComponent {
  private Provider<SubUserInfoContext> subUserInfoContextProvider;

  private Provider<SubUserWriteRepository> subUserWriteRepositoryProvider;

  private Provider<UserStore> userStoreProvider;

  private Provider<FollowerView> followerViewProvider;

  private MembersInjector<AbsSubUserInfoActivity> subUserInfoActivityInjector;

  private DaggerSubUserInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.subUserInfoContextProvider = SubUserInfoBaseFactory.create(builder.subUserInfoModule);
    // get() calls the parent's subUserWriteRepository() every time and keeps nothing. A null
    // result throws NullPointerException.
    this.subUserWriteRepositoryProvider =
        new Factory<SubUserWriteRepository>() {
          @Override
          public SubUserWriteRepository get() {
            SubUserWriteRepository rc = builder.zeppComponent.subUserWriteRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
    // This must run after the repository provider is assigned, because create() is handed the
    // field's current value.
    this.userStoreProvider = SubUserInfoWrapperFactory.create(builder.subUserInfoModule, subUserWriteRepositoryProvider);
    // This uses both earlier providers, so reordering would pass a null into create().
    this.followerViewProvider =
        SubUserInfoCompositeFactory.create(builder.subUserInfoModule, subUserInfoContextProvider, userStoreProvider);
    this.subUserInfoActivityInjector =
        new MembersInjector<AbsSubUserInfoActivity>() {
          @Override
          public void injectMembers(AbsSubUserInfoActivity instance) {
            // A null activity is rejected before the provider is asked for anything.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // The provider is consulted at injection time, so each injected activity triggers its
            // own get().
            instance.presenter = followerViewProvider.get();
          }
        };
  }

  @Override
  public void inject(AbsSubUserInfoActivity activity) {
    subUserInfoActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubUserInfoModule subUserInfoModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The module is checked before the parent, so when both are missing the message names
     * subUserInfoModule.
     */
    public SubUserInfoComponent build() {
      if (subUserInfoModule == null) {
        throw new IllegalStateException("subUserInfoModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerSubUserInfoComponent(this);
    }

    public Builder setSubUserInfoModule(SubUserInfoModule subUserInfoModule) {
      if (subUserInfoModule == null) {
        throw new NullPointerException("subUserInfoModule");
      }
      this.subUserInfoModule = subUserInfoModule;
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
