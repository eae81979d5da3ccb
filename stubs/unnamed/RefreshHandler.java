// Stand-in for the pull-to-refresh fork's handler under the name the code uses (unnamed.RefreshHandler):
// canPullDown answers the refresh check, canPullUp the load-more check.
package unnamed;

import android.view.View;

import demo.binea.com.pulltorefreshlib.PtrFrameLayout;
import demo.binea.com.pulltorefreshlib.PtrHandler;

public interface RefreshHandler extends PtrHandler {
    boolean canPullUp(PtrFrameLayout frame, View content, View header);

    boolean canPullDown(PtrFrameLayout frame, View content, View header);

    @Override
    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canPullDown(frame, content, header);
    }

    @Override
    default boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return canPullUp(frame, content, header);
    }
}
