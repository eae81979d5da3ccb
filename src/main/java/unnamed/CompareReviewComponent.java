/*
 * PerActivity-scoped component that combines CompareReviewModule with the AppComponent dependency
 * to inject fields into ReviewVideoFragment and CompareVideoFragment.
 */
package unnamed;

import com.ixbetia.eagle.ui.fragment.training.CompareVideoFragment;
import com.ixbetia.eagle.ui.fragment.training.ReviewVideoFragment;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,
        modules = CompareReviewModule.class)
public interface CompareReviewComponent {
    void inject(ReviewVideoFragment view);
    void inject(CompareVideoFragment view);
}
