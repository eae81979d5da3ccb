/*
 * The base injector is typed for BaseActivity, so it fills only the fields declared there or
 * above. The presenter field of SharingMessageActivity is set here afterwards from the provider,
 * which is asked again on each injection.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects SharingMessageActivity: the base class fields first, then a presenter taken from its provider.
 */
public final class SharingMessageActivityMembersInjector implements MembersInjector<SharingMessageActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<SharingMessageView> presenterProvider;

    public SharingMessageActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<SharingMessageView> presenterProvider) {
        // These asserts take effect only with assertions enabled; without them a null argument
        // surfaces as a NullPointerException on the first injectMembers call.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(SharingMessageActivity instance) {
        // A null target fails at once, before either dependency is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields first, so they are in place before the presenter is assigned.
        baseInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<SharingMessageActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<SharingMessageView> presenterProvider) {
        return new SharingMessageActivityMembersInjector(baseInjector, presenterProvider);
    }
}
