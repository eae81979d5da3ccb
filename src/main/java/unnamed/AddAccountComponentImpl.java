/*
 * Wires an AddAccountActivity to its dependencies. The Builder collects an AddAccountModule and an
 * AppComponent. initialize then chains the providers: the view provider and the account repository
 * provider feed the interactor provider, and that provider together with the view feeds the
 * presenter provider. inject hands the activity to a members injector built on the presenter
 * provider. The providers are built once per component, and objects are made only when a get runs.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddAccountComponentImpl implements AddAccountComponent {
  private Provider<AddAccountView> viewProvider;

  private Provider<AccountRepository> serviceProvider;

  private Provider<AddAccountRepository> interactorProvider;

  private Provider<SwingEventLogger> presenterProvider;

  private MembersInjector<AddAccountActivity> membersInjector;

  /**
   * Only Builder.build calls this, after checking that both inputs are set; the assert runs only
   * when JVM assertions are enabled.
   */
  private AddAccountComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = AddAccountViewFactory.create(builder.addAccountModule);
    // Reads builder.zeppComponent on each get, not at construction, so the builder stays
    // referenced. A null from accountRepository fails here with a NullPointerException instead of
    // reaching the interactor.
    this.serviceProvider = new Factory<AccountRepository>() {
      @Override
      public AccountRepository get() {
        AccountRepository accountApi = builder.zeppComponent.accountRepository();
        if (accountApi == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return accountApi;
      }
    };
    // viewProvider and serviceProvider must be assigned before this line, or null providers would
    // be passed in.
    this.interactorProvider = AddAccountInteractorFactory.create(builder.addAccountModule, serviceProvider);
    this.presenterProvider = AddAccountPresenterFactory.create(builder.addAccountModule, viewProvider, interactorProvider);
    // MembersInjectors.noOp() fills the supertype injector slot, so that slot injects nothing.
    this.membersInjector = AddAccountActivityInjector.create(MembersInjectors.<AddAccountActivity>noOp(), presenterProvider);
  }

  @Override
  public void inject(AddAccountActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddAccountModule addAccountModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * A missing input fails here with IllegalStateException rather than later as a null
     * dereference inside a provider.
     */
    public AddAccountComponent build() {
      if (addAccountModule == null) {
        throw new IllegalStateException("addAccountModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new AddAccountComponentImpl(this);
    }

    /**
     * Rejects null at once, so build's check only catches a setter that was never called.
     */
    public Builder addAccountModule(AddAccountModule addAccountModule) {
      if (addAccountModule == null) {
        throw new NullPointerException("addAccountModule");
      }
      this.addAccountModule = addAccountModule;
      return this;
    }

    public Builder zeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
