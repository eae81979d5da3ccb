/*
 * PerActivity-scoped component that injects SharingMessageActivity using SharingMessageModule and
 * the AppComponent dependency.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = SharingMessageModule.class)
public interface SharingMessageComponent {
    void inject(SharingMessageActivity view);
}
