/*
 * Wires TrainingContentBaseFragment's members and implements GenericComponent. A ContextHolder
 * provider from the module and a NetworkClient provider built over the parent's PrefsStore are
 * merged into a TrainingContentView provider. The fragment's injector receives that provider. The
 * Builder takes a GenericModule through setTrainingContentModule() plus a parent AppComponent, and
 * build() requires both.
 */
package unnamed;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerTrainingContentComponent implements GenericComponent {
  private Provider<ContextHolder> trainingContentProvider;

  private Provider<PrefsStore> preferencesManagerProvider;

  private Provider<NetworkClient> eventKeyStoreProvider;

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
    // This needs only the module, so it may be created before the parent-backed provider.
    this.trainingContentProvider =
        ContextHolderProviderFactory.create(builder.trainingContentModule);

    // The PrefsStore is fetched from the parent's prefsStore() on every get(). A null
    // result throws NullPointerException.
    this.preferencesManagerProvider =
        new Factory<PrefsStore>() {
          @Override
          public PrefsStore get() {
            return provide();
          }
          public PrefsStore provide() {
            PrefsStore rc = builder.zeppComponent.prefsStore();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This must follow preferencesManagerProvider's assignment, because create() receives the
      // field's current value.
      this.eventKeyStoreProvider = NetworkClientProviderFactory.create(builder.trainingContentModule, preferencesManagerProvider);

    // This takes both earlier providers, so it must stay after them.
    this.trainingContentViewProvider =
        TrainingContentViewProviderFactory.create(
            builder.trainingContentModule, trainingContentProvider, eventKeyStoreProvider);
    // Dagger's no-op injector fills the first argument of create().
    this.trainingContentInjector =
        TrainingContentBaseMembersInjector.create(
            MembersInjectors.noOp(), trainingContentViewProvider);
  }

  @Override
  public void inject(TrainingContentBaseFragment fragment) {
    trainingContentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private GenericModule trainingContentModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Checks the module before the parent and throws IllegalStateException for the first one that
     * is unset.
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

    public Builder setTrainingContentModule(GenericModule trainingContentModule) {
      if (trainingContentModule == null) {
        throw new NullPointerException("trainingContentModule");
      }
      this.trainingContentModule = trainingContentModule;
      return this;
    }

    /**
     * Null is refused at once with a NullPointerException that names the field.
     */
    public Builder setZeppComponent(AppComponent zeppComponent) {
      if (zeppComponent == null) {
        throw new NullPointerException("zeppComponent");
      }
      this.zeppComponent = zeppComponent;
      return this;
    }
  }
}
