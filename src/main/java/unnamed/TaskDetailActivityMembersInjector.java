/*
 * Injects a TaskDetailActivity for Dagger; its inherited members come from a SensorBaseActivity
 * injector rather than a BaseActivity one, after which its presenter field is set to a
 * SwingControlView from the provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.TaskDetailActivity;
import com.ixbetia.eagle.ui.activity.profile.SensorBaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailActivityMembersInjector implements MembersInjector<TaskDetailActivity> {
    private final MembersInjector<SensorBaseActivity> baseInjector;
    private final Provider<SwingControlView> presenterProvider;

    public TaskDetailActivityMembersInjector(
            MembersInjector<SensorBaseActivity> baseInjector,
            Provider<SwingControlView> presenterProvider) {
        // The asserts reject null arguments only when assertions are enabled; otherwise
        // injectMembers fails later.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(TaskDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The SensorBaseActivity members are filled first, then the presenter, both synchronously
        // on the calling thread.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<TaskDetailActivity> create(
            MembersInjector<SensorBaseActivity> baseInjector,
            Provider<SwingControlView> presenterProvider) {
        return new TaskDetailActivityMembersInjector(baseInjector, presenterProvider);
    }
}
