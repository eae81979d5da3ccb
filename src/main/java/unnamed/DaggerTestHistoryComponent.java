/*
 * Builds one graph shared by TestHistoryActivity and TestHistoryListActivity. It makes a
 * TestHistoryView2 provider from a TestHistoryModule and a DownloadContract provider from the
 * parent's SwingPlanRepository, then joins them into a TestHistoryView provider. Both activity
 * injectors are created from that single provider, so the two inject() overloads differ only in
 * which injector runs. The Builder must hold the module and a parent AppComponent before build().
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.TestHistoryActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryListActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerTestHistoryComponent implements TestHistoryComponent {
  private Provider<TestHistoryView2> testHistoryProvider;

  private Provider<SwingPlanRepository> testingServiceProvider;

  private Provider<DownloadContract> testHistoryViewProvider;

  private Provider<TestHistoryView> testHistoryListViewProvider;

  private MembersInjector<TestHistoryActivity> testHistoryActivityInjector;

  private MembersInjector<TestHistoryListActivity> testHistoryListActivityInjector;

  private DaggerTestHistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.testHistoryProvider = TestHistoryBaseFactory.create(builder.testHistoryModule);

    // The SwingPlanRepository comes from the parent's analyticsTracker() on each get(). A null return
    // throws NullPointerException at injection.
    this.testingServiceProvider =
        new Factory<SwingPlanRepository>() {
          @Override
          public SwingPlanRepository get() {
            return provide();
          }
          public SwingPlanRepository provide() {
            SwingPlanRepository rc = builder.zeppComponent.swingPlanRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // This is placed after testingServiceProvider is assigned; otherwise create() would receive
      // null.
      this.testHistoryViewProvider = TestHistoryWrapperFactory.create(builder.testHistoryModule, testingServiceProvider);

    // This needs both the module-only and parent-backed providers already set.
    this.testHistoryListViewProvider =
        TestHistoryCompositeFactory.create(builder.testHistoryModule, testHistoryProvider, testHistoryViewProvider);
    // Both injectors take testHistoryListViewProvider, so changing how that provider is built
    // affects both activities.
    this.testHistoryActivityInjector =
        TestHistoryActivityMembersInjector.create(
            MembersInjectors.noOp(), testHistoryListViewProvider);
      this.testHistoryListActivityInjector =
        TestHistoryListActivityMembersInjector.create(
            MembersInjectors.noOp(), testHistoryListViewProvider);
  }

  @Override
  public void inject(TestHistoryActivity activity) {
    testHistoryActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TestHistoryListActivity activity) {
    testHistoryListActivityInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TestHistoryModule testHistoryModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * When both inputs are unset, the module check fires first.
     */
    public TestHistoryComponent build() {
      if (testHistoryModule == null) {
        throw new IllegalStateException("testHistoryModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerTestHistoryComponent(this);
    }

    /**
     * Null is refused immediately rather than left for build() to catch.
     */
    public Builder setTestHistoryModule(TestHistoryModule testHistoryModule) {
      if (testHistoryModule == null) {
        throw new NullPointerException("testHistoryModule");
      }
      this.testHistoryModule = testHistoryModule;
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
