/*
 * Builds the injector for ChangePasswordActivity from a ChangePasswordModule and an AppComponent
 * that the Builder collects. initialize chains providers in four steps. The module yields a
 * ChangePasswordView provider, and the AppComponent yields the ChangePasswordRepository. The
 * module then turns that repository into a ChangePasswordInteractor, and the view and interactor
 * together become a ShareEventLogger. inject hands the activity to a members injector fed by that
 * last provider, and every later inject call shares the providers made in the constructor.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordComponent2 implements ChangePasswordComponent {
  private Provider<ChangePasswordView> presenterProvider;

  private Provider<ChangePasswordRepository> repositoryProvider;

  private Provider<ChangePasswordInteractor> cacheProvider;

  private Provider<ShareEventLogger> dataSourceProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordInjector;

  private ChangePasswordComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required: each factory call receives provider fields assigned above it, so moving
   * a step up would hand it a null provider.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        ChangePasswordViewFactory.create(builder.changePwdModule);

    // This factory reads builder.zeppComponent on each get call, not once at build time, and
    // throws NullPointerException instead of passing a null repository downstream.
    this.repositoryProvider =
        new Factory<ChangePasswordRepository>() {
          @Override
          public ChangePasswordRepository get() {
            ChangePasswordRepository provided =
                builder.zeppComponent.getChangePasswordRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        ChangePasswordInteractorFactory.create(builder.changePwdModule, repositoryProvider);

    this.dataSourceProvider =
        ChangePasswordPresenterFactory.create(
            builder.changePwdModule, presenterProvider, cacheProvider);

    // The noOp injector given for the supertype sets nothing, so whatever this injector sets on
    // the activity comes from dataSourceProvider.
    this.changePasswordInjector =
        ChangePasswordActivityMembersInjector.create(
            MembersInjectors.<ChangePasswordActivity>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(ChangePasswordActivity into) {
    changePasswordInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private ChangePasswordModule changePwdModule;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails here with IllegalStateException rather than
     * as a null inside a provider later.
     */
    public ChangePasswordComponent build() {
      if (changePwdModule == null) {
        throw new IllegalStateException("changePwdModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new ChangePasswordComponent2(this);
    }

    /**
     * Null is rejected at once, so build only reports a module that was never set; the setter
     * returns this so setters can be chained.
     */
    public Builder setChangePwdModule(ChangePasswordModule changePwdModule) {
      if (changePwdModule == null) {
        throw new NullPointerException("changePwdModule");
      }
      this.changePwdModule = changePwdModule;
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
