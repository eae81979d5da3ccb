/*
 * Activity-scoped Dagger component with one inject method for MyAccountActivity and one for
 * CompleteProfileActivity. Both methods draw on the same MyAccountModule and AppComponent
 * bindings.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.CompleteProfileActivity;
import com.ixbetia.eagle.ui.activity.profile.MyAccountActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {
        AppComponent.class
}, modules = {
        MyAccountModule.class
})
public interface MyAccountComponent {

    void inject(MyAccountActivity myAccountActivity);
    void inject(CompleteProfileActivity completeProfileActivity);
    
}
