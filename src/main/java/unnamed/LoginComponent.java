/*
 * Builds one graph for both SignInFragment and SignUpFragment from a SignModule. The module yields
 * a SignSession and a LoginHelper, which together feed an ActivityPresenter provider. Both
 * fragment injectors share that provider, so each injection draws from the same source.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.login.SignInFragment;
import com.ixbetia.eagle.ui.fragment.register.SignUpFragment;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginComponent implements SignFragmentsComponent {
  private Provider<SignSession> presenterProvider;

  private Provider<LoginHelper> cacheProvider;

  private Provider<ActivityPresenter> dataSourceProvider;

  private MembersInjector<SignInFragment> signInInjector;

  private MembersInjector<SignUpFragment> signUpInjector;

  private LoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The SignSession and LoginHelper providers come first because the ActivityPresenter factory
   * takes both.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        SignSessionProviderFactory.create(builder.loginModule);

    this.cacheProvider =
        LoginHelperProviderFactory.create(builder.loginModule);

    this.dataSourceProvider =
        ActivityPresenterProviderFactory.create(
            builder.loginModule, presenterProvider, cacheProvider);

    // Both fragment injectors use a noOp LoggingFragment2 supertype injector and the same
    // dataSourceProvider.
    this.signInInjector =
        SignInMembersInjector.create(
            MembersInjectors.<LoggingFragment2>noOp(), dataSourceProvider);

    this.signUpInjector =
        SignUpMembersInjector.create(
            MembersInjectors.<LoggingFragment2>noOp(), dataSourceProvider);
  }

  @Override
  public void injectSignIn(SignInFragment signInFragment) {
    signInInjector.injectMembers(signInFragment);
  }

  /**
   * This is a separate entry point for the sign-up fragment, running its own injector.
   */
  @Override
  public void injectSignUp(SignUpFragment signUpFragment) {
    signUpInjector.injectMembers(signUpFragment);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private SignModule loginModule;

    private Builder() {}

    /**
     * Requires both loginModule and zeppComponent, and the module is checked first.
     */
    public SignFragmentsComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException("loginModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new LoginComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and the builder is returned for chaining.
     */
    public Builder setLoginModule(SignModule loginModule) {
      if (loginModule == null) {
        throw new NullPointerException("loginModule");
      }
      this.loginModule = loginModule;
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
