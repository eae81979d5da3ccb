/*
 * Dagger member injector for TestHistoryActivity: it runs the BaseActivity injector on the
 * instance, then sets the presenter field to a TestHistoryView taken from the provider, and create
 * builds it from those two.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestHistoryActivityMembersInjector implements MembersInjector<TestHistoryActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<TestHistoryView> presenterProvider;

    public TestHistoryActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<TestHistoryView> presenterProvider) {
        // These checks are asserts, so they only take effect when the JVM has assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TestHistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // Base injection runs before the presenter is set, and get() is called once per injected
        // activity.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TestHistoryActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<TestHistoryView> presenterProvider) {
        return new TestHistoryActivityMembersInjector(baseInjector, presenterProvider);
    }
}
