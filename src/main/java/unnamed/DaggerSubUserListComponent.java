package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for SubUserListFragment. The data source is taken from the parent's getCloudClient().
 */
public final class DaggerSubUserListComponent implements SubUserListComponent {
  private Provider<SubUserListPresenter> subUserListProvider;

  private Provider<SubUserDataSource> subUserDataSourceProvider;

  private Provider<SubUserListContract> subUserListContractProvider;

  private Provider<SubUserListView> subUserListViewProvider;

  private MembersInjector<SubUserListFragment> subUserListFragmentInjector;

  private DaggerSubUserListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.subUserListProvider = SubUserListPresenterFactory.create(builder.subUserListModule);

    // The parent is asked again on every get(), and a null result throws NullPointerException
    // during injection.
    this.subUserDataSourceProvider =
        new Factory<SubUserDataSource>() {
          @Override
          public SubUserDataSource get() {
            return provide();
          }
          public SubUserDataSource provide() {
            SubUserDataSource rc = builder.zeppComponent.getCloudClient();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
      // Ordering matters: subUserDataSourceProvider must already be non-null here.
      this.subUserListContractProvider = SubUserListContractFactory.create(builder.subUserListModule, subUserDataSourceProvider);

    // Both the presenter and contract providers must be assigned before this.
    this.subUserListViewProvider =
        SubUserListViewFactory.create(
            builder.subUserListModule, subUserListProvider, subUserListContractProvider);
    this.subUserListFragmentInjector =
        SubUserListFragmentMembersInjector.create(
            MembersInjectors.noOp(), subUserListViewProvider);
  }

  @Override
  public void inject(SubUserListFragment fragment) {
    subUserListFragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SubUserListModule subUserListModule;

    private AppComponent zeppComponent;

    private Builder() {
    }

    /**
     * Either required field missing gives IllegalStateException naming it.
     */
    public SubUserListComponent build() {
      if (subUserListModule == null) {
        throw new IllegalStateException("subUserListModule must be set");
      }
      if (zeppComponent == null) {
        throw new IllegalStateException("zeppComponent must be set");
      }
      return new DaggerSubUserListComponent(this);
    }

    public Builder setSubUserListModule(SubUserListModule subUserListModule) {
      if (subUserListModule == null) {
        throw new NullPointerException("subUserListModule");
      }
      this.subUserListModule = subUserListModule;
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
