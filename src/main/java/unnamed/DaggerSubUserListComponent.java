/*
 * Wires SubUserListFragment's members. A SubUserListView provider from the module and a
 * SubUserContract provider wrapping the parent's repository are joined into a SubUserView
 * provider. A fragment injector receives that provider together with Dagger's no-op injector. The
 * Builder must hold both the module and a parent AppComponent before build() constructs the
 * component and runs initialize().
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Graph for SubUserListFragment. The data source is taken from the parent's subUserReadRepository().
 */
public final class DaggerSubUserListComponent implements SubUserListComponent {
  private Provider<SubUserListView> subUserListViewProvider;

  private Provider<SubUserReadRepository> subUserReadRepositoryProvider;

  private Provider<SubUserContract> subUserContractProvider;

  private Provider<SubUserView> subUserViewProvider;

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
    // This needs only the module, so it can be created before anything taken from the parent.
    this.subUserListViewProvider = SubUserListBaseFactory.create(builder.subUserListModule);

    // The parent is queried again on every get(). If it returns null, a NullPointerException is
    // thrown when the chain is resolved.
    this.subUserReadRepositoryProvider =
        new Factory<SubUserReadRepository>() {
          @Override
          public SubUserReadRepository get() {
            SubUserReadRepository rc = builder.zeppComponent.subUserReadRepository();
            if (rc == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return rc;
          }
        };
    // Ordering matters: subUserReadRepositoryProvider must already be non-null here.
    this.subUserContractProvider =
        SubUserListWrapperFactory.create(builder.subUserListModule, subUserReadRepositoryProvider);

    // Both the view and contract providers must be assigned before this.
    this.subUserViewProvider =
        SubUserListCompositeFactory.create(
            builder.subUserListModule, subUserListViewProvider, subUserContractProvider);
    // This depends on subUserViewProvider, so it must stay the final assignment in initialize().
    this.subUserListFragmentInjector =
        SubUserListMembersInjector.create(MembersInjectors.noOp(), subUserViewProvider);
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
     * A missing module fails with IllegalStateException before the parent is checked.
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

    /**
     * Null is rejected immediately, so build() sees an unset field only when this setter was never
     * called.
     */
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
