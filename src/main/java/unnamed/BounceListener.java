/*
 * Callback that takes a bounce distance or a BounceScroller state for the top or bottom edge.
 */
package unnamed;

import com.ixbetia.z3a.common.view.BounceScroller;

public interface BounceListener {

    void onBounceDistance(boolean isTop, int distance);

    void onBounceState(boolean isTop, BounceScroller.State state);
}
