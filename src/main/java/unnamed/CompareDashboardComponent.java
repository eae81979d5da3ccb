/*
 * Declares the PerActivity-scoped component that injects a CompareDashboardFragment using
 * CompareDashboardModule and AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareDashboardFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = CompareDashboardModule.class,
  dependencies = AppComponent.class
)
public interface CompareDashboardComponent {
  void inject(CompareDashboardFragment singleton);
}
