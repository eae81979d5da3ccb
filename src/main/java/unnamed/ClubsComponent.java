/*
 * Declares the PerActivity-scoped component that injects a ClubsActivity using ClubsModule and
 * AppComponent.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.ClubsActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = ClubsModule.class,
  dependencies = AppComponent.class
)
public interface ClubsComponent {
  void inject(ClubsActivity singleton);
}
