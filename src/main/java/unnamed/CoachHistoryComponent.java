/*
 * Declares the PerActivity-scoped component that injects a CoachHistoryActivity from
 * CoachHistoryModule and AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.CoachHistoryActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = CoachHistoryModule.class,
  dependencies = AppComponent.class
)
public interface CoachHistoryComponent {
  void inject(CoachHistoryActivity singleton);
}
