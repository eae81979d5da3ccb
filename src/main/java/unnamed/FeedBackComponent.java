/*
 * Wires FeedBackActivity from an AppComponent and a ShareModule, held in the field named
 * feedBackModule. The module makes a SessionView provider. It also makes a ShareDelegate from the
 * AppComponent's ProfileUpdateRepository. The SessionView and ShareDelegate then feed a
 * NotificationView provider, and the inline members injector writes that NotificationView into the
 * activity's presenter field.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.FeedBackActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackComponent implements FeedBackSubcomponent {
  private Provider<SessionView> presenterProvider;

  private Provider<ProfileUpdateRepository> repositoryProvider;

  private Provider<ShareDelegate> cacheProvider;

  private Provider<NotificationView> dataSourceProvider;

  private MembersInjector<FeedBackActivity> feedBackInjector;

  private FeedBackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factory that receives it, so the steps cannot be shuffled.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        SessionViewProviderFactory.create(builder.feedBackModule);

    // Calls builder.zeppComponent on every get and throws NullPointerException when the repository
    // is null.
    this.repositoryProvider =
        new Factory<ProfileUpdateRepository>() {
          @Override
          public ProfileUpdateRepository get() {
            ProfileUpdateRepository provided =
                builder.zeppComponent.getProfileUpdateRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        ShareDelegateProviderFactory.create(builder.feedBackModule, repositoryProvider);

    this.dataSourceProvider =
        NotificationViewProviderFactory.create(
            builder.feedBackModule, presenterProvider, cacheProvider);

    // The injector checks for a null activity, runs the noOp supertype injector, then assigns
    // dataSourceProvider.get() to presenter; calling inject again replaces that field.
    this.feedBackInjector =
        new MembersInjector<FeedBackActivity>() {
          @Override
          public void injectMembers(FeedBackActivity instance) {
            if (instance == null) {
              throw new NullPointerException("Cannot inject members into a null reference");
            }
            MembersInjectors.<FeedBackActivity>noOp().injectMembers(instance);
            instance.presenter = dataSourceProvider.get();
          }
        };
  }

  @Override
  public void inject(FeedBackActivity into) {
    feedBackInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private ShareModule feedBackModule;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing module or AppComponent, checking the module
     * first.
     */
    public FeedBackSubcomponent build() {
      if (feedBackModule == null) {
        throw new IllegalStateException("feedBackModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new FeedBackComponent(this);
    }

    /**
     * Takes a ShareModule; null throws NullPointerException, and the builder is returned for
     * chaining.
     */
    public Builder setFeedBackModule(ShareModule feedBackModule) {
      if (feedBackModule == null) {
        throw new NullPointerException("feedBackModule");
      }
      this.feedBackModule = feedBackModule;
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
