/*
 * Declares the PerActivity-scoped Dagger component that injects a ChangePasswordActivity from
 * ChangePasswordModule and AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.login.ChangePasswordActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = ChangePasswordModule.class,
  dependencies = AppComponent.class
)
public interface ChangePasswordComponent {
  void inject(ChangePasswordActivity singleton);
}
