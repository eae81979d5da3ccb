/*
 * Activity-scoped Dagger component that injects MainActivity, combining MainModule's session,
 * profile contract and clubs interactor with AppComponent's exported bindings.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {
        AppComponent.class
}, modules = {
        MainModule.class
})
public interface MainActivityComponent {

    void inject(MainActivity mainActivity);
    
}
