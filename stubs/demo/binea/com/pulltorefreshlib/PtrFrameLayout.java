// Stand-in for demo.binea.com.pulltorefreshlib.PtrFrameLayout (a load-more fork of ultra-ptr, not served): the
// served ultra-ptr frame does the pull down to refresh; this adds the fork's pull up to load more, released
// past a small distance when the handler allows it. completeRefreshOrLoadMore() ends a refresh or a load-more.
package demo.binea.com.pulltorefreshlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PtrFrameLayout extends in.srain.cube.views.ptr.PtrFrameLayout {
    private PtrHandler handler;
    private boolean loadingMore;
    private float downY;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPtrHandler(final PtrHandler handler) {
        this.handler = handler;
        super.setPtrHandler(handler == null ? null : new in.srain.cube.views.ptr.PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
                return !loadingMore && handler.checkCanDoRefresh(PtrFrameLayout.this, content, header);
            }

            @Override
            public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Ends the refresh or load-more in progress. */
    public void completeRefreshOrLoadMore() {
        loadingMore = false;
        if (isRefreshing()) {
            refreshComplete();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && handler != null && !loadingMore && !isRefreshing()
                && downY - e.getY() > 48 * getResources().getDisplayMetrics().density
                && handler.checkCanDoLoadMore(this, getContentView(), getHeaderView())) {
            loadingMore = true;
            handler.onLoadMoreBegin(this);
        }
        return super.dispatchTouchEvent(e);
    }
}
