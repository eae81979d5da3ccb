/*
 * Fills a FocusListActivity's injected fields for Dagger: inherited BaseActivity members go to a
 * delegate injector, then a FocusView from the provider is stored in the activity's presenter
 * field.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.content.FocusListActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FocusListActivityMembersInjector implements MembersInjector<FocusListActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<FocusView> presenterProvider;

    public FocusListActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<FocusView> presenterProvider) {
        // These are assert statements, checked only when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FocusListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // The presenter is assigned after base injection and is fetched from the provider again on
        // each call.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<FocusListActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<FocusView> presenterProvider) {
        // Calling create is the same as calling the constructor directly.
        return new FocusListActivityMembersInjector(baseInjector, presenterProvider);
    }
}
