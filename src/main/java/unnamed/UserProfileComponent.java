/*
 * Activity-scoped component that injects UserProfileFragment from ProfileModule plus the provision
 * methods AppComponent exposes.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.UserProfileFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

/**
 * User profile component.
 */
@PerActivity
@Component(modules = ProfileModule.class, dependencies = AppComponent.class)
public interface UserProfileComponent {

    void inject(UserProfileFragment fragment);
}
