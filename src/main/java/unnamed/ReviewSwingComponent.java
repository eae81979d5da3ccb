/*
 * Per-activity Dagger component that draws on AppComponent and ReviewSwingModule to inject a
 * ReviewSwingActivity.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ReviewSwingModule.class)
public interface ReviewSwingComponent {
    void injectReviewSwingActivity(ReviewSwingActivity activity);
}
