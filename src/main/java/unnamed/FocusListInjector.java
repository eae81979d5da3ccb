/*
 * Dagger component built from AppModule alone, with no component dependencies, that injects
 * FocusListActivity.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.content.FocusListActivity;

import dagger.Component;

@Component(modules = {
        AppModule.class
})
public interface FocusListInjector {

    void inject(FocusListActivity moduleActivity);
    
}
