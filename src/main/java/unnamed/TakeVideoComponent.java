/*
 * PerActivity-scoped component that injects TakeVideoActivity from TakeVideoModule and the
 * AppComponent dependency.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.TakeVideoActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = TakeVideoModule.class)
public interface TakeVideoComponent {
    void inject(TakeVideoActivity view);
}
