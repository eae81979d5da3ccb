/*
 * Wires HistoryBaseFragment from a HistoryModule and an AppComponent. The module gives a
 * HistoryView. The AppComponent gives a HistorySwingBaseRepository, which the module wraps in a
 * CompareChooseDaySwingInteractor. Both feed a HistoryDataLoader provider that the fragment
 * injector uses. Four more injectors are chained with delegatingTo, each forwarding to the one
 * before it, so every one of them ends up running historyInjector.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment;
import com.ixbetia.eagle.ui.fragment.history.HistorySwingListFragment;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySummaryFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryComponent implements HistoryFragmentComponent {
  private Provider<HistoryView> presenterProvider;

  private Provider<HistorySwingBaseRepository> repositoryProvider;

  private Provider<CompareChooseDaySwingInteractor> cacheProvider;

  private Provider<HistoryDataLoader> dataSourceProvider;

  private MembersInjector<HistoryBaseFragment> historyInjector;

  private MembersInjector<HistorySwingListFragment> swingListInjector;

  private MembersInjector<HistoryListBaseFragment> innerInjector;

  private MembersInjector<SwingByDayFragment> innerInjector2;

  private MembersInjector<CompareChooseDaySummaryFragment> summaryFragmentInjector;

  private HistoryComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order matters twice: providers come before the factories that take them, and each
   * delegating injector comes after the one it forwards to.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        HistorySessionProviderFactory.create(builder.historyModule);

    // Reads builder.zeppComponent on each get, and a null repository throws NullPointerException.
    this.repositoryProvider =
        new Factory<HistorySwingBaseRepository>() {
          @Override
          public HistorySwingBaseRepository get() {
            HistorySwingBaseRepository provided =
                builder.zeppComponent.getHistorySwingRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.cacheProvider =
        CompareChooseDaySwingInteractorProviderFactory.create(builder.historyModule, repositoryProvider);

    this.dataSourceProvider =
        HistoryDataLoaderProviderFactory.create(
            builder.historyModule, presenterProvider, cacheProvider);

    // The LoggingFragment2 supertype slot gets a noOp injector, so the HistoryDataLoader provider
    // supplies the values.
    this.historyInjector =
        HistoryFragmentMembersInjector.create(
            MembersInjectors.<LoggingFragment2>noOp(), dataSourceProvider);

    // delegatingTo forwards each injectMembers call to the given injector, so a
    // HistorySwingListFragment receives exactly what historyInjector sets.
    this.swingListInjector =
        MembersInjectors.<HistorySwingListFragment>delegatingTo(historyInjector);

    // A HistoryListBaseFragment passes through swingListInjector and from there to
    // historyInjector.
    this.innerInjector =
        MembersInjectors.<HistoryListBaseFragment>delegatingTo(swingListInjector);

    this.innerInjector2 =
        MembersInjectors.<SwingByDayFragment>delegatingTo(innerInjector);

    // Injecting a CompareChooseDaySummaryFragment passes through innerInjector2, innerInjector and
    // swingListInjector before reaching historyInjector.
    this.summaryFragmentInjector =
        MembersInjectors.<CompareChooseDaySummaryFragment>delegatingTo(innerInjector2);
  }

  /**
   * This method goes straight to historyInjector, skipping the delegating chain.
   */
  @Override
  public void inject(HistoryBaseFragment into) {
    historyInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private HistoryModule historyModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException unless both historyModule and zeppComponent were set.
     */
    public HistoryFragmentComponent build() {
      if (historyModule == null) {
        throw new IllegalStateException("historyModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new HistoryComponent(this);
    }

    /**
     * Null is refused right away with NullPointerException, and the setter returns this for
     * chaining.
     */
    public Builder setHistoryModule(HistoryModule historyModule) {
      if (historyModule == null) {
        throw new NullPointerException("historyModule");
      }
      this.historyModule = historyModule;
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
