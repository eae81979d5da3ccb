/*
 * Wires an AddEditClubActivity to its dependencies. The Builder takes an AddEditClubModule and an
 * AppComponent. initialize chains providers from the view and club repository through the
 * interactor to the presenter. inject fills the activity's presenter field through a hand-written
 * members injector. Providers are created once, in the constructor. The repository, interactor and
 * presenter are produced only when an injection asks for them.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.AddEditClubActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddEditClubComponentImpl implements AddEditClubComponent {
  private Provider<AddEditClubView> viewProvider;

  private Provider<AddEditClubRepository2> serviceProvider;

  private Provider<AddEditClubRepository> interactorProvider;

  private Provider<TrainingPresenter> presenterProvider;

  private MembersInjector<AddEditClubActivity> membersInjector;

  /**
   * build has already checked both Builder fields; the assert only fires when JVM assertions are
   * on.
   */
  private AddEditClubComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.viewProvider = AddEditClubViewFactory.create(builder.addEditClubModule);
    // Calls getAddEditClubRepository on the builder's AppComponent on each get and turns a null
    // result into a NullPointerException.
    this.serviceProvider = new Factory<AddEditClubRepository2>() {
      @Override
      public AddEditClubRepository2 get() {
        AddEditClubRepository2 repository = builder.zeppComponent.getAddEditClubRepository();
        if (repository == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return repository;
      }
    };
    // Depends on serviceProvider, and the next line depends on viewProvider and this provider, so
    // these assignments must stay in this order.
    this.interactorProvider = AddEditClubInteractorFactory.create(builder.addEditClubModule, serviceProvider);
    this.presenterProvider = AddEditClubPresenterFactory.create(builder.addEditClubModule, viewProvider, interactorProvider);
    // Rejects a null activity, runs the no-op supertype injector, then sets instance.presenter
    // from presenterProvider. Each inject call therefore asks the provider for a presenter again.
    this.membersInjector = new MembersInjector<AddEditClubActivity>() {
      @Override
      public void injectMembers(AddEditClubActivity instance) {
        if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
        }
        MembersInjectors.<AddEditClubActivity>noOp().injectMembers(instance);
        instance.presenter = presenterProvider.get();
      }
    };
  }

  @Override
  public void inject(AddEditClubActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddEditClubModule addEditClubModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Both inputs are mandatory; a missing one throws IllegalStateException naming the field.
     */
    public AddEditClubComponent build() {
      if (addEditClubModule == null) {
        throw new IllegalStateException("addEditClubModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new AddEditClubComponentImpl(this);
    }

    /**
     * Null is refused immediately with a NullPointerException carrying the setter's name.
     */
    public Builder addEditClubModule(AddEditClubModule addEditClubModule) {
      if (addEditClubModule == null) {
        throw new NullPointerException("addEditClubModule");
      }
      this.addEditClubModule = addEditClubModule;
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
