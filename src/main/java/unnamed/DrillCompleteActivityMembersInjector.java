/*
 * Injects a DrillCompleteActivity for Dagger by running the inherited BaseActivity injection and
 * then setting its presenter field to whatever the VideoPlaybackControl provider returns; create
 * is a static factory for the same pairing.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillCompleteActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrillCompleteActivityMembersInjector implements MembersInjector<DrillCompleteActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<VideoPlaybackControl> presenterProvider;

    public DrillCompleteActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<VideoPlaybackControl> presenterProvider) {
        // The null checks are assert statements, so they take effect only when the JVM runs with
        // assertions enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DrillCompleteActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // get() is called once per injectMembers call; whether it hands back a shared or a new
        // object is up to the provider.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<DrillCompleteActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<VideoPlaybackControl> presenterProvider) {
        return new DrillCompleteActivityMembersInjector(baseInjector, presenterProvider);
    }
}
