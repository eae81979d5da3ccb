/*
 * Activity-scoped component that injects two screen classes from FeedModule plus whatever
 * AppComponent exposes through its provision methods.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.feed.MyPostActivity;
import com.ixbetia.z3a.common.inject.PerActivity;

import dagger.Component;

/**
 * My post component.
 */
@PerActivity
@Component(modules = FeedModule.class, dependencies = AppComponent.class)
public interface MyPostComponent {
    void inject(ShareFeedFragment instance);

    void inject(MyPostActivity instance);

}
