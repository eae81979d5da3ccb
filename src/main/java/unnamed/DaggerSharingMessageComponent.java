/*
 * Wires SharingMessageActivity's members through a three-step chain. A SharingContext provider
 * comes from the module alone, and a SharingMessageContract provider wraps the parent-supplied
 * repository. A composite factory then merges both into the SharingMessageView provider that the
 * activity injector uses. The Builder must receive the module and a parent AppComponent before
 * build(), and initialize() runs once, in the constructor.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for SharingMessageActivity. The SharingMessageRepository comes from the parent's
 * sharingMessageRepository().
 */
public final class DaggerSharingMessageComponent implements SharingMessageComponent {
  private Provider<SharingContext> sharingMessageProvider;

  private Provider<SharingMessageRepository> feedsRepositoryProvider;

  private Provider<SharingMessageContract> sharingMessageContractProvider;

  private Provider<SharingMessageView> sharingMessageViewProvider;

  private MembersInjector<SharingMessageActivity> sharingMessageActivityInjector;

  private DaggerSharingMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.sharingMessageProvider =
        SharingMessageBaseFactory.create(builder.sharingMessageModule);

    // Each get() calls the parent again rather than caching. A null return becomes a
    // NullPointerException at that moment.
    this.feedsRepositoryProvider =
        new Factory<SharingMessageRepository>() {
          @Override
          public SharingMessageRepository get() {
            return provide();
          }
          public SharingMessageRepository provide() {
            SharingMessageRepository rc = builder.zeppComponent.sharingMessageRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This relies on feedsRepositoryProvider being assigned just above. Moved earlier, create()
      // would receive null.
      this.sharingMessageContractProvider = SharingMessageWrapperFactory.create(builder.sharingMessageModule, feedsRepositoryProvider);

    // This is the last provider in the chain and needs both sharingMessageProvider and
    // sharingMessageContractProvider already set.
    this.sharingMessageViewProvider =
        SharingMessageCompositeFactory.create(
            builder.sharingMessageModule, sharingMessageProvider, sharingMessageContractProvider);
    // Dagger's no-op injector fills the first argument of create().
    this.sharingMessageActivityInjector =
        SharingMessageActivityMembersInjector.create(
            MembersInjectors.noOp(), sharingMessageViewProvider);
  }

  @Override
  public void inject(SharingMessageActivity activity) {
    sharingMessageActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SharingMessageModule sharingMessageModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * A Builder with either setter skipped fails here with IllegalStateException, and the module
     * is checked first.
     */
    public SharingMessageComponent build() {
      if (sharingMessageModule == null) {
        throw new IllegalStateException("sharingMessageModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerSharingMessageComponent(this);
    }

    /**
     * Null is refused immediately, so a null module never reaches build()'s check.
     */
    public Builder setSharingMessageModule(SharingMessageModule sharingMessageModule) {
      if (sharingMessageModule == null) {
        throw new NullPointerException("sharingMessageModule");
      }
      this.sharingMessageModule = sharingMessageModule;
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
