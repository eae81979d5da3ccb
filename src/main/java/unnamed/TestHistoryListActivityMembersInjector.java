/*
 * Injects a TestHistoryListActivity for Dagger in two steps: inherited BaseActivity members
 * through a delegate injector, then the presenter field from a TestHistoryView provider, the same
 * presenter type that TestHistoryActivity receives.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestHistoryListActivityMembersInjector implements MembersInjector<TestHistoryListActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<TestHistoryView> presenterProvider;

    public TestHistoryListActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<TestHistoryView> presenterProvider) {
        // Null dependencies are caught here only when assertions are enabled; otherwise the first
        // injection throws NullPointerException.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TestHistoryListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // get() is called on every injection; whether the list and detail activities share one
        // presenter object depends on how the provider is scoped.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TestHistoryListActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<TestHistoryView> presenterProvider) {
        return new TestHistoryListActivityMembersInjector(baseInjector, presenterProvider);
    }
}
