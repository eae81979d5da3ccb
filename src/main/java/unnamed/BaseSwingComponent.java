/*
 * Dagger component, scoped per activity, that injects BaseSwingActivity from ActivityModule plus
 * AppComponent's bindings.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.BaseSwingActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface BaseSwingComponent {

    void inject(BaseSwingActivity activity);
}
