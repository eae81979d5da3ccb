/*
 * Dagger member injector for CoachHistoryActivity: injectMembers first runs the BaseActivity
 * injector on the instance, then assigns the activity's presenter field from a PlanHistoryView
 * provider, and create simply wraps those two dependencies in a new injector.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachHistoryActivityMembersInjector implements MembersInjector<CoachHistoryActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<PlanHistoryView> presenterProvider;

    public CoachHistoryActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<PlanHistoryView> presenterProvider) {
        // These null checks are Java assert statements, so they only run when the JVM has
        // assertions enabled; otherwise a null dependency is stored and fails later, inside
        // injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(CoachHistoryActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited members are injected before the subclass presenter is assigned.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<CoachHistoryActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<PlanHistoryView> presenterProvider) {
        return new CoachHistoryActivityMembersInjector(baseInjector, presenterProvider);
    }
}
