// Stand-in for the pull-to-refresh fork's handler under the name the code uses (unnamed.RefreshLoadHandler):
// canDoRefresh answers the refresh check, canDoLoadMore the load-more check.
package unnamed;

import android.view.View;

import demo.binea.com.pulltorefreshlib.PtrFrameLayout;
import demo.binea.com.pulltorefreshlib.PtrHandler;

public interface RefreshLoadHandler extends PtrHandler {
    boolean canDoRefresh(PtrFrameLayout frame, View content, View header);

    boolean canDoLoadMore(PtrFrameLayout frame, View content, View header);

    @Override
    default boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canDoRefresh(frame, content, header);
    }

    @Override
    default boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header) {
        return canDoLoadMore(frame, content, header);
    }
}
