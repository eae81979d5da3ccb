/*
 * Declares the PerActivity-scoped component that injects a PlanBaseFragment from PlanBaseModule
 * and AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = PlanBaseModule.class,
  dependencies = AppComponent.class
)
public interface PlanBaseFragmentComponent {
  void inject(PlanBaseFragment singleton);
}
