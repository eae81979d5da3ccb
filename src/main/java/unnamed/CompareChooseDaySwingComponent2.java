/*
 * Prepares CompareChooseDaySwingFragment from a CompareChooseDaySwingModule and an AppComponent.
 * The module gives a CompareChooseDaySwingView. The module also takes the AppComponent's
 * HistorySwingBaseRepository and makes a CompareChooseDaySwingInteractor from it. The view and
 * interactor produce a CommonListSource, which the fragment's members injector consumes. The field
 * named compareHistoryModule holds the CompareChooseDaySwingModule.
 */
package unnamed;

import com.ixbetia.eagle.domain.repository.HistorySwingBaseRepository;
import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySwingFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CompareChooseDaySwingComponent2 implements CompareChooseDaySwingComponent {
  private Provider<CompareChooseDaySwingView> presenterProvider;

  private Provider<HistorySwingBaseRepository> repositoryProvider;

  private Provider<CompareChooseDaySwingInteractor> cacheProvider;

  private Provider<CommonListSource> dataSourceProvider;

  private MembersInjector<CompareChooseDaySwingFragment> swingFragmentInjector;

  private CompareChooseDaySwingComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies: the view and repository come first, then the
   * interactor, then the CommonListSource, then the injector.
   */
  private void initialize(final Builder builder) {

    this.presenterProvider =
        CompareChooseDaySwingViewFactory.create(builder.compareHistoryModule);

    // The repository lookup is deferred to each get call on builder.zeppComponent, and a null
    // result throws NullPointerException.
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

    // This step receives repositoryProvider, so it must come after that field is set.
    this.cacheProvider =
        CompareChooseDaySwingInteractorFactory.create(
            builder.compareHistoryModule, repositoryProvider);

    this.dataSourceProvider =
        CompareChooseDaySwingPresenterFactory.create(
            builder.compareHistoryModule, presenterProvider, cacheProvider);

    // AbsRecylerFragment is the supertype, passed a noOp injector, so nothing is set for it here.
    this.swingFragmentInjector =
        CompareChooseDaySwingMembersInjector.create(
            MembersInjectors.<AbsRecylerFragment>noOp(), dataSourceProvider);
  }

  @Override
  public void inject(CompareChooseDaySwingFragment into) {
    swingFragmentInjector.injectMembers(into);
  }

  public static final class Builder {
    private AppComponent zeppComponent;

    private CompareChooseDaySwingModule compareHistoryModule;

    private Builder() {}

    /**
     * compareHistoryModule is checked before zeppComponent, so when both are missing the message
     * names the module.
     */
    public CompareChooseDaySwingComponent build() {
      if (compareHistoryModule == null) {
        throw new IllegalStateException("compareHistoryModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new CompareChooseDaySwingComponent2(this);
    }

    /**
     * Throws NullPointerException on null and returns the builder for chaining.
     */
    public Builder setCompareHistoryModule(CompareChooseDaySwingModule compareHistoryModule) {
      if (compareHistoryModule == null) {
        throw new NullPointerException("compareHistoryModule");
      }
      this.compareHistoryModule = compareHistoryModule;
      return this;
    }

    /**
     * build needs this value, and the repository factory reads it on every get.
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
