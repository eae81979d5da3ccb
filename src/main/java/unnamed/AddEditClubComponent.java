/*
 * Dagger component, scoped per activity, that injects AddEditClubActivity from AddEditClubModule
 * plus the bindings AppComponent exposes.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.AddEditClubActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {AddEditClubModule.class})
public interface AddEditClubComponent {

    void inject(AddEditClubActivity activity);

}
