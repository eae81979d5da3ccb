/*
 * Declares the PerActivity-scoped component that injects a CompareChooseDaySwingFragment, a
 * fragment and not an activity, from CompareChooseDaySwingModule and AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySwingFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = CompareChooseDaySwingModule.class,
  dependencies = AppComponent.class
)
public interface CompareChooseDaySwingComponent {
  void inject(CompareChooseDaySwingFragment singleton);
}
