/*
 * PerActivity-scoped component that injects SubUserListFragment from SubUserListModule and the
 * AppComponent dependency.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = SubUserListModule.class)
public interface SubUserListComponent {
    void inject(SubUserListFragment view);
}
