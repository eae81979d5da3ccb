/*
 * Activity-scoped Dagger component with separately named inject methods for SignInFragment and
 * SignUpFragment. Both draw on SignModule and AppComponent, so a single component instance serves
 * both fragments from one SignModule.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.login.SignInFragment;
import com.ixbetia.eagle.ui.fragment.register.SignUpFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {
        AppComponent.class
}, modules = {
        SignModule.class
})
public interface SignFragmentsComponent {

    void injectSignIn(SignInFragment signInFragment);
    void injectSignUp(SignUpFragment signUpFragment);
    
}
