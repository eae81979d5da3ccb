/*
 * Declares the single injection entry point for FeedBackActivity's dependency graph.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.profile.FeedBackActivity;

/**
 * Graph for FeedBackActivity.
 */
public interface FeedBackSubcomponent {
    void inject(FeedBackActivity activity);
}
