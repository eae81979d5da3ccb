/*
 * PerActivity-scoped component that injects SubUserProfileActivity using SubUserProfileModule and
 * the AppComponent dependency.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.SubUserProfileActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = SubUserProfileModule.class)
public interface SubUserProfileComponent {
    void inject(SubUserProfileActivity view);
}
