/*
 * Injects FocusListActivity with a FocusView produced from an AppModule held as focusListModule;
 * the Builder needs nothing else.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.content.FocusListActivity;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FocusListComponent implements FocusListInjector {
  private Provider<FocusView> presenterProvider;

  private MembersInjector<FocusListActivity> focusListInjector;

  private FocusListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The FocusView provider comes first, then the injector that consumes it together with a noOp
   * BaseActivity injector.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        FocusViewProviderFactory.create(builder.focusListModule);

    this.focusListInjector =
        FocusListActivityMembersInjector.create(
            MembersInjectors.<com.ixbetia.eagle.ui.activity.base.BaseActivity>noOp(), presenterProvider);
  }

  @Override
  public void inject(FocusListActivity into) {
    focusListInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppModule focusListModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when no module was set.
     */
    public FocusListInjector build() {
      if (focusListModule == null) {
        throw new IllegalStateException("focusListModule must be set");
      }
      return new FocusListComponent(this);
    }

    /**
     * Null throws NullPointerException at once, and the setter returns this for chaining.
     */
    public Builder setFocusListModule(AppModule focusListModule) {
      if (focusListModule == null) {
        throw new NullPointerException("focusListModule");
      }
      this.focusListModule = focusListModule;
      return this;
    }
  }
}
