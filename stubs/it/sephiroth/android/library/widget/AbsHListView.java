// Stand-in for it.sephiroth.android.library.widget.AbsHListView (HListView library, not served): the base of a
// horizontal list of adapter views, built on RecyclerView; it reports scrolling to an OnScrollListener.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

public abstract class AbsHListView extends RecyclerView {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private final LinearLayoutManager layout;
    private ListAdapter listAdapter;
    private OnScrollListener scrollListener;
    private float friction = ViewConfiguration.getScrollFriction();

    public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layout);
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                if (scrollListener != null) scrollListener.onScrollStateChanged(AbsHListView.this, state);
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (scrollListener == null) return;
                int first = layout.findFirstVisibleItemPosition();
                int last = layout.findLastVisibleItemPosition();
                int visible = first < 0 ? 0 : last - first + 1;
                scrollListener.onScroll(AbsHListView.this, Math.max(first, 0), visible, layout.getItemCount());
            }
        });
    }

    /**
     * Unlike Android's AbsListView, which this library's list follows, setting a listener here
     * does not report onScroll at once; the listener first hears of the list when it scrolls or is
     * laid out.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    /** A higher friction makes a fling travel less far. */
    public void setFriction(float friction) {
        // A friction of zero or less is ignored here. The library's list passes any value on to
        // its fling scroller.
        if (friction > 0) this.friction = friction;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Friction is imitated by scaling the fling velocity by the default friction over the set
        // one. For example, a doubled friction halves the velocity. The library's list hands the
        // friction to its scroller and keeps the velocity as it is.
        float factor = ViewConfiguration.getScrollFriction() / friction;
        return super.fling((int) (velocityX * factor), (int) (velocityY * factor));
    }

    public int getFirstVisiblePosition() {
        return Math.max(layout.findFirstVisibleItemPosition(), 0);
    }

    public void setSelection(int position) {
        layout.scrollToPositionWithOffset(position, 0);
    }

    public ListAdapter getListAdapter() {
        return listAdapter;
    }

    public void setAdapter(final ListAdapter adapter) {
        listAdapter = adapter;
        setAdapter(adapter == null ? null : new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                FrameLayout holder = new FrameLayout(parent.getContext());
                holder.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new ViewHolder(holder) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                FrameLayout frame = (FrameLayout) holder.itemView;
                View old = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
                View v = adapter.getView(position, old, frame);
                if (v != old) {
                    frame.removeAllViews();
                    frame.addView(v);
                }
            }

            @Override
            public int getItemCount() {
                return adapter.getCount();
            }
        });
    }
}
