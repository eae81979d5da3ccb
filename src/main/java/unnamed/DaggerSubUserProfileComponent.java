/*
 * Builds the graph that fills SubUserProfileActivity's subUserPresenter field. initialize() makes
 * a UserProfileView2 provider from the module, wraps the parent-supplied repository into a
 * UserProfileContract provider, and merges both into a UserProfileView provider. An inline members
 * injector reads that provider on each inject() call. The Builder must hold both the module and a
 * parent AppComponent before build().
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.SubUserProfileActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Graph for SubUserProfileActivity. The data source comes from the parent's
 * subUserInvitationRepository().
 */
public final class DaggerSubUserProfileComponent implements SubUserProfileComponent {
  private Provider<UserProfileView2> subUserProfileProvider;

  private Provider<SubUserInvitationRepository> subUserInfoDataSourceProvider;

  private Provider<UserProfileContract> userProfilePresenterContractProvider;

  private Provider<UserProfileView> userProfileViewProvider;

  private MembersInjector<SubUserProfileActivity> subUserProfileActivityInjector;

  private DaggerSubUserProfileComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This depends only on the module, so it can sit ahead of the parent-backed provider.
    this.subUserProfileProvider = SubUserProfileBaseFactory.create(builder.subUserProfileModule);

    // Each get() delegates to provide(), which asks the parent anew and turns a null result into
    // NullPointerException.
    this.subUserInfoDataSourceProvider =
        new Factory<SubUserInvitationRepository>() {
          @Override
          public SubUserInvitationRepository get() {
            return provide();
          }
          public SubUserInvitationRepository provide() {
            SubUserInvitationRepository rc = builder.zeppComponent.subUserInvitationRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This has to follow the assignment above, because create() gets the field's value, which is
      // null until then.
      this.userProfilePresenterContractProvider = SubUserProfileWrapperFactory.create(builder.subUserProfileModule, subUserInfoDataSourceProvider);

    // Both inputs must already be assigned. The injector below reads this provider.
    this.userProfileViewProvider =
        SubUserProfileCompositeFactory.create(
            builder.subUserProfileModule, subUserProfileProvider, userProfilePresenterContractProvider);
    this.subUserProfileActivityInjector =
        new MembersInjector<SubUserProfileActivity>() {
          @Override
          public void injectMembers(SubUserProfileActivity instance) {
            // A null activity is rejected before any provider is asked, so no profile view is
            // built for it.
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            // get() runs once per injection, so injecting two activities queries the provider
            // twice.
            instance.subUserPresenter = userProfileViewProvider.get();
          }
        };
  }

  @Override
  public void inject(SubUserProfileActivity activity) {
    subUserProfileActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SubUserProfileModule subUserProfileModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The module is validated first, then the parent. If either is missing, IllegalStateException
     * is thrown.
     */
    public SubUserProfileComponent build() {
      if (subUserProfileModule == null) {
        throw new IllegalStateException("subUserProfileModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerSubUserProfileComponent(this);
    }

    public Builder setSubUserProfileModule(SubUserProfileModule subUserProfileModule) {
      if (subUserProfileModule == null) {
        throw new NullPointerException("subUserProfileModule");
      }
      this.subUserProfileModule = subUserProfileModule;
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
