/*
 * Builds the graph that fills ResetPasswordFragment's members. It makes a view provider from a
 * ResetPasswordModule and a contract provider from the parent's PasswordResetRepository, then
 * joins the two into a MessageView provider. A fragment members injector consumes that provider.
 * injectResetPasswordFragment() hands the fragment to that injector, and the Builder must hold
 * both the module and a parent AppComponent before build().
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.ResetPasswordFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerResetPasswordComponent implements ResetPasswordComponent {
  private Provider<ResetPasswordView> resetPwdProvider;

  private Provider<PasswordResetRepository> socialApiProvider;

  private Provider<ResetPasswordContract> userProfileContractProvider;

  private Provider<MessageView> socialAuthViewProvider;

  private MembersInjector<ResetPasswordFragment> resetPasswordFragmentInjector;

  private DaggerResetPasswordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This depends only on the module, so it can be created first.
    this.resetPwdProvider = ResetPasswordViewFactory.create(builder.resetPwdModule);

    // Each get() makes a fresh call to the parent's passwordResetRepository(). A null result
    // throws NullPointerException instead of reaching the contract.
    this.socialApiProvider =
        new Factory<PasswordResetRepository>() {
          @Override
          public PasswordResetRepository get() {
            return provide();
          }
          public PasswordResetRepository provide() {
            PasswordResetRepository rc = builder.zeppComponent.passwordResetRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      this.userProfileContractProvider = ResetPasswordContractFactory.create(builder.resetPwdModule, socialApiProvider);

    // This takes both earlier providers, so it must follow their assignments. Reordering would
    // pass null into create().
    this.socialAuthViewProvider =
        MessageViewFactory.create(builder.resetPwdModule, resetPwdProvider, userProfileContractProvider);
    // The no-op injector gets its type argument explicitly here, while the other components let it
    // be inferred. Dagger's no-op injector does nothing and fills the first argument of create().
    this.resetPasswordFragmentInjector =
        ResetPasswordMembersInjector.create(
            MembersInjectors.<LoggingFragment2>noOp(), socialAuthViewProvider);
  }

  @Override
  public void injectResetPasswordFragment(ResetPasswordFragment fragment) {
    resetPasswordFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ResetPasswordModule resetPwdModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    public ResetPasswordComponent build() {
      if (resetPwdModule == null) {
        throw new IllegalStateException("resetPwdModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerResetPasswordComponent(this);
    }

    public Builder setResetPwdModule(ResetPasswordModule resetPwdModule) {
      if (resetPwdModule == null) {
        throw new NullPointerException("resetPwdModule");
      }
      this.resetPwdModule = resetPwdModule;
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
