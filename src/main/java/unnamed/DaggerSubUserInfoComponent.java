package unnamed;

import com.ixbetia.eagle.ui.activity.profile.AbsSubUserInfoActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Injection targets AbsSubUserInfoActivity. The repository comes from the parent's
 * swingDataStore().
 */
public final class DaggerSubUserInfoComponent implements SubUserInfoComponent {
  private Provider<SubUserInfoPresenter> subUserInfoProvider;

  private Provider<SubUserRepository> subUserRepositoryProvider;

  private Provider<UserInfoContract> userInfoContractProvider;

  private Provider<UserInfoView> userInfoViewProvider;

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
    this.subUserInfoProvider = SubUserInfoPresenterFactory.create(builder.subUserInfoModule);

    // Each get() goes back to the parent. A null return throws NullPointerException at injection,
    // not at build.
    this.subUserRepositoryProvider =
        new Factory<SubUserRepository>() {
          @Override
          public SubUserRepository get() {
            return provide();
          }
          public SubUserRepository provide() {
            SubUserRepository rc = builder.zeppComponent.swingDataStore();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // The factory keeps the subUserRepositoryProvider reference, so it must be assigned before
      // this call.
      this.userInfoContractProvider = UserInfoContractFactory.create(builder.subUserInfoModule, subUserRepositoryProvider);

    // This needs subUserInfoProvider and userInfoContractProvider to be set already.
    this.userInfoViewProvider =
        UserInfoViewFactory.create(
            builder.subUserInfoModule, subUserInfoProvider, userInfoContractProvider);
    this.subUserInfoActivityInjector =
        SubUserInfoActivityMembersInjector.create(
            MembersInjectors.noOp(), userInfoViewProvider);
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
     * Both the module and the parent must be set, or this throws IllegalStateException.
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
