/*
 * Dagger member injector for DrillDetailActivity: the BaseActivity injector fills the inherited
 * members, then the presenter field is set from a DrillView provider, and create builds the
 * injector from those two.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrillDetailActivityMembersInjector implements MembersInjector<DrillDetailActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<DrillView> presenterProvider;

    public DrillDetailActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<DrillView> presenterProvider) {
        // Null arguments are rejected only when assertions are enabled; otherwise they are kept
        // and a NullPointerException follows on the first injection.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DrillDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members are filled before the presenter is assigned, and both steps run
        // synchronously on the calling thread.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<DrillDetailActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<DrillView> presenterProvider) {
        return new DrillDetailActivityMembersInjector(baseInjector, presenterProvider);
    }
}
