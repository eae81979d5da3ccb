/*
 * Dagger member injector for MyPostActivity, whose presenter is a SharingView: injection passes
 * the instance to the BaseActivity injector first and then sets the presenter from the provider.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.feed.MyPostActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostActivityMembersInjector implements MembersInjector<MyPostActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<SharingView> presenterProvider;

    public MyPostActivityMembersInjector(
            MembersInjector<BaseActivity> baseInjector,
            Provider<SharingView> presenterProvider) {
        // The asserts reject nulls only when assertions are enabled.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyPostActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        // get() runs once per injection; if it throws, the base members have already been injected
        // and the presenter stays unset.
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyPostActivity> create(
            MembersInjector<BaseActivity> baseInjector,
            Provider<SharingView> presenterProvider) {
        return new MyPostActivityMembersInjector(baseInjector, presenterProvider);
    }
}
