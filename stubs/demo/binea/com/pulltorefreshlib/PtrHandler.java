// Stand-in for demo.binea.com.pulltorefreshlib.PtrHandler (a load-more fork of ultra-ptr, not served): what the
// frame asks before a pull down (refresh) or a pull up (load more), and what it calls when one begins.
package demo.binea.com.pulltorefreshlib;

import android.view.View;

public interface PtrHandler {
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);

    void onLoadMoreBegin(PtrFrameLayout frame);
}
