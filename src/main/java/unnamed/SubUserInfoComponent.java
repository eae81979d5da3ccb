/*
 * PerActivity-scoped component that injects AbsSubUserInfoActivity from SubUserInfoModule and the
 * AppComponent dependency; a subclass passed in gets only the fields declared for this type.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.AbsSubUserInfoActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = SubUserInfoModule.class)
public interface SubUserInfoComponent {
    void inject(AbsSubUserInfoActivity view);
}
