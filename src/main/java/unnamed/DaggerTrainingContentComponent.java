package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * This exposes the GenericComponent type and injects TrainingContentBaseFragment.
 */
public final class DaggerTrainingContentComponent implements GenericComponent {
  private Provider<TrainingContentPresenter> trainingContentProvider;

  private Provider<PreferencesManager> preferencesManagerProvider;

  private Provider<EventKeyStore> eventKeyStoreProvider;

  private Provider<TrainingContentView> trainingContentViewProvider;

  private MembersInjector<TrainingContentBaseFragment> trainingContentInjector;

  private DaggerTrainingContentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.trainingContentProvider =
        TrainingContentPresenterFactory.create(builder.trainingContentModule);

    // The PreferencesManager is fetched from the parent's prefsStore() on every get(). A null
    // result throws NullPointerException.
    this.preferencesManagerProvider =
        new Factory<PreferencesManager>() {
          @Override
          public PreferencesManager get() {
            return provide();
          }
          public PreferencesManager provide() {
            PreferencesManager rc = builder.zeppComponent.prefsStore();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // The factory captures preferencesManagerProvider, so the two assignments must keep this
      // order.
      this.eventKeyStoreProvider = EventKeyStoreFactory.create(builder.trainingContentModule, preferencesManagerProvider);

    // The presenter and event key store providers must both be non-null here.
    this.trainingContentViewProvider =
        TrainingContentViewFactory.create(
            builder.trainingContentModule, trainingContentProvider, eventKeyStoreProvider);
    this.trainingContentInjector =
        TrainingContentBaseFragmentMembersInjector.create(
            MembersInjectors.noOp(), trainingContentViewProvider);
  }

  @Override
  public void inject(TrainingContentBaseFragment fragment) {
    trainingContentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TrainingContentModule trainingContentModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * The module is checked before the parent, and either missing throws IllegalStateException.
     */
    public GenericComponent build() {
      if (trainingContentModule == null) {
        throw new IllegalStateException("trainingContentModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerTrainingContentComponent(this);
    }

    public Builder setTrainingContentModule(TrainingContentModule trainingContentModule) {
      if (trainingContentModule == null) {
        throw new NullPointerException("trainingContentModule");
      }
      this.trainingContentModule = trainingContentModule;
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
