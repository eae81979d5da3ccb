// Stand-in for the pull-to-refresh fork's default load-more check (unnamed.RefreshLoadChecks): the content may be
// pulled up when it is shown and cannot scroll further down.
package unnamed;

import android.view.View;

import demo.binea.com.pulltorefreshlib.PtrFrameLayout;

public final class RefreshLoadChecks {
    private RefreshLoadChecks() {
    }

    public static boolean canPullUp(PtrFrameLayout frame, View content, View header) {
        return content != null && content.getVisibility() == View.VISIBLE && !content.canScrollVertically(1);
    }
}
