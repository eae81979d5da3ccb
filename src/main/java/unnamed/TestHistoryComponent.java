/*
 * PerActivity-scoped component that draws on TestHistoryModule and the AppComponent dependency to
 * inject either TestHistoryActivity or TestHistoryListActivity.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.coach.TestHistoryActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryListActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = TestHistoryModule.class)
public interface TestHistoryComponent {
    void inject(TestHistoryActivity view);
    void inject(TestHistoryListActivity view);
}
