/*
 * Per-activity Dagger component that draws on AppComponent and ResetPasswordModule to inject a
 * ResetPasswordFragment's dependencies.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.profile.ResetPasswordFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ResetPasswordModule.class)
public interface ResetPasswordComponent {
    void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
