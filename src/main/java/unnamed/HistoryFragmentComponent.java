/*
 * Activity-scoped Dagger component that injects HistoryBaseFragment from HistoryModule's bindings
 * together with those exposed by AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.history.HistoryBaseFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {
        AppComponent.class
}, modules = {
        HistoryModule.class
})
public interface HistoryFragmentComponent {

    void inject(HistoryBaseFragment historyBaseFragment);
    
}
