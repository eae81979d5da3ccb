/*
 * Dagger component, scoped per activity, that injects AddAccountActivity from AddAccountModule
 * plus the bindings AppComponent exposes.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.register.AddAccountActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {AddAccountModule.class})
public interface AddAccountComponent {

    void inject(AddAccountActivity activity);
}
