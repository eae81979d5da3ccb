/*
 * A vertical picker view that draws a window of adapter item views, stacked in an internal
 * LinearLayout, shifted by a pixel scroll offset, with a highlight band over the middle row and
 * shadows at both edges. Touch events go to a WheelScroller, which calls back through
 * scrollerListener. doScroll accumulates the drag in scrollOffset and turns whole item heights
 * into changes of currentItem via scrollToItem, which tells the change listeners. Each draw first
 * rebuilds the child rows for the range that covers the view, and WheelRecycle reuses detached
 * views. In cyclic mode indices wrap modulo the item count; otherwise rows past either end are the
 * adapter's empty items. Adapter data changes rebuild the rows through dataObserver.
 */
package com.ixbetia.eagle.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.ixbetia.eagle.R;

import java.util.LinkedList;
import java.util.List;

import unnamed.ItemsRange;
import unnamed.WheelChangedListener;
import unnamed.WheelClickedListener;
import unnamed.WheelScrollListener;
import unnamed.WheelRecycle;
import unnamed.WheelScroller;
import unnamed.WheelViewAdapter;

public class WheelView extends View {
    // Background & foregroud
    private final static int[] shadowColors = new int[]{0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    /**
     * Loaded lazily in initDrawables and drawn over the middle row only while the adapter has
     * items.
     */
    private Drawable centerDrawable;
    /**
     * The top and bottom shadows use the same colors in opposite orientations, so each fades from
     * the opaque edge color toward the center.
     */
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    // Adapter
    private WheelViewAdapter viewAdapter;
    // Listeners
    private List<WheelChangedListener> scrollListeners = new LinkedList<WheelChangedListener>();
    /**
     * Told when a scroller run starts and finishes.
     */
    private List<WheelScrollListener> scrollStateListeners = new LinkedList<WheelScrollListener>();
    /**
     * Despite the field name, these get onItemClicked with the index of a tapped row other than
     * the current one; a tap does not change the selection itself.
     */
    private List<WheelClickedListener> itemChangeListeners = new LinkedList<WheelClickedListener>();
    // Layouts
    private LinearLayout itemsLayout;

    // Current value
    private int currentItem = 0;

    /**
     * Adapter index of the first child in itemsLayout, so the current row is child currentItem -
     * firstItem; it can be negative when empty rows pad the top of a non-cyclic wheel.
     */
    private int firstItem;
    // Widget dimension
    private int visibleItems = 5;
    /**
     * Zero means not yet known; once a first child reports a height it is kept and reused by every
     * later layout calculation.
     */
    private int cachedItemHeight = 0;
    /**
     * While set, a touch-up is not treated as a tap.
     */
    private boolean scrolling; // True if scrolling now
    /**
     * Pixels dragged but not yet turned into item changes; a positive value moves the content down
     * toward earlier items.
     */
    private int scrollOffset; // Scrolling offset
    /**
     * Package-private; when true, any index is valid and wraps modulo the item count.
     */
    boolean cyclic = false;
    private WheelScroller scroller;

    private WheelRecycle recycle = new WheelRecycle(this);

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor runs this, so the scroller exists before any touch, interpolator or scroll
     * call.
     */
    private void init(Context context) {
        scroller = new WheelScroller(getContext(), scrollerListener);
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.setInterpolator(interpolator);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * Changes the desired height and the number of rows buildItems adds, but does not request a
     * new layout by itself.
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    // Setters
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer moves from the old adapter to the new one, so only the current adapter's
        // changes trigger rebuilds; rebuild(true) drops every view made by the old adapter.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        rebuild(true);
    }

    /**
     * These get onChanged(old, new) each time currentItem changes, which only happens in the
     * immediate branch of scrollToItem.
     */
    public void addScrollListener(WheelChangedListener scrollingListener) {
        scrollListeners.add(scrollingListener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollStateListeners.add(listener);
    }

    public void addClickingListener(WheelClickedListener listener) {
        itemChangeListeners.add(listener);
    }

    protected void notifyScrollListeners(int oldValue, int newValue) {
        for (WheelChangedListener listener : scrollListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    protected void notifyScrollingStarted() {
        for (WheelScrollListener listener : scrollStateListeners) {
            listener.onScrollingStarted(this);
        }
    }

    protected void notifyScrollingFinished() {
        for (WheelScrollListener listener : scrollStateListeners) {
            listener.onScrollingFinished(this);
        }
    }

    protected void notifyItemChanged(int index) {
        for (WheelClickedListener listener : itemChangeListeners) {
            listener.onItemClicked(this, index);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Scroll this wheel view to specified (relative) item position
     *
     * @param index Item number
     * @param animated Enable animation
     */
    public void scrollToItem(int index, boolean animated) {
        // With no adapter or no items there is nothing to select, so the call changes nothing.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        // Out-of-range indices wrap on a cyclic wheel and are ignored otherwise; with 10 items, -3
        // becomes 7 and 12 becomes 2.
        if (index < 0 || index >= itemCount) {
            if (cyclic) {
                while (index < 0) {
                    index += itemCount;
                }
                index %= itemCount;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                int scrollDistance = index - currentItem;
                if (cyclic) {
                    // Picks the shorter way round a cyclic wheel: with 10 items, current 1 and
                    // target 8, the direct step is 7 but the wrap distance is 1 + 10 - 8 = 3, so
                    // it scrolls -3 through item 0.
                    int distance = Math.min(index, currentItem) + itemCount - Math.max(index, currentItem);
                    if (distance < Math.abs(scrollDistance)) {
                        scrollDistance = scrollDistance < 0 ? distance : -distance;
                    }
                }
                // Animated moves only start the scroller; currentItem changes later in doScroll as
                // the offset passes row boundaries.
                scrollByItems(scrollDistance, 0);
            } else {
                // An immediate jump drops any partial drag before the listeners see the new item.
                scrollOffset = 0;
                int old = currentItem;
                currentItem = index;
                notifyScrollListeners(old, currentItem);
                invalidate();
            }
        }
    }

    /**
     * Scroll this wheel view to specified (relative) item position
     *
     * @param index Item number
     */
    public void setCurrentItem(int index) {
        scrollToItem(index, false);
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Recycles the current rows so the rows next to the ends are rebuilt as wrapped items or
        // empty items on the next draw.
        rebuild(false);
    }

    // Rebuild this view
    public void rebuild(boolean updateView) {
        // true discards the recycler's cache, all children and the offset; false keeps the cache
        // and passes the current children to recycleItems with a new default range. Either way
        // invalidate makes onDraw rebuild the visible rows.
        if (updateView) {
            recycle.clearAll();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollOffset = 0;
        } else if (itemsLayout != null) {
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        }
        invalidate();
    }

    /**
     * Runs on each width measure; the drawables are created once, but the background resource is
     * set every time.
     */
    private void initDrawables() {
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
        }

        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
        }

        setBackgroundResource(R.drawable.wheel_bg);
    }

    private int getDesiredHeight(LinearLayout layout) {
        if (layout != null && layout.getChildAt(0) != null) {
            cachedItemHeight = layout.getChildAt(0).getMeasuredHeight();
        }

        // Visible rows minus a fifth of one row: a 40 px item with 5 visible rows gives 200 - 8 =
        // 192 px, raised to the suggested minimum if that is larger.
        int desired = cachedItemHeight * visibleItems - cachedItemHeight * 10 / 50; // itemOffsetPercent
        return Math.max(desired, getSuggestedMinimumHeight());
    }

    /**
     * Returns height of wheel item
     *
     * @return the item height
     */
    private int getItemHeight() {
        // Order of lookup: the cached height, then the first child's laid-out height (which is
        // then cached), then an even share of the view height, which is not cached.
        if (cachedItemHeight != 0) {
            return cachedItemHeight;
        } else if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            cachedItemHeight = itemsLayout.getChildAt(0).getHeight();
            return cachedItemHeight;
        }
        return getHeight() / visibleItems;
    }

    private int measureWidth(int widthSize, int mode) {
        initDrawables();

        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The first pass measures the rows unconstrained to get their natural width.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

        int width = itemsLayout.getMeasuredWidth();

        // These 20 px match the 20 px that layoutItems takes off the width and the 10 px shift in
        // drawItems, which keeps the rows centered horizontally.
        int ADDITIONAL_ITEM_SPACE = 20; // px
        width += ADDITIONAL_ITEM_SPACE;
        if (mode != MeasureSpec.EXACTLY) {
            int minWidth = Math.max(width, getSuggestedMinimumWidth());
            // AT_MOST caps the natural width at the offered size and UNSPECIFIED takes it as is;
            // for example, a natural 100 px becomes 120, and under AT_MOST 80 the view is 80 px
            // wide with the rows measured at 60.
            widthSize = mode == MeasureSpec.AT_MOST ? Math.min(widthSize, minWidth) : minWidth;
        }
        // Reconcile again for the width
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(
                widthSize - ADDITIONAL_ITEM_SPACE, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return widthSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // This must come first: it creates itemsLayout and fills it, and measureWidth and
        // getDesiredHeight both read that layout.
        buildItems();
        // Get result width & height
        int width = measureWidth(widthSize, widthMode);
        int height;
        // An exact height is used as given; otherwise the rows set the height, capped by an
        // AT_MOST limit.
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = getDesiredHeight(itemsLayout);

            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems(r - l, b - t);
    }

    private void layoutItems(int width, int height) {
        // The row column is narrower than the view by the extra space added in measureWidth.
        itemsLayout.layout(0, 0, width - 20, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Rows and the center band are drawn only when there are items; rebuildItems runs first so
        // the children match the current item and offset before drawing. Shadows are drawn in
        // every case.
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            rebuildItems();
            drawItems(canvas);
            drawCenterDrawable(canvas);
        }

        drawShadows(canvas);
    }

    /**
     * Draws shadows on top and bottom of control
     *
     * @param canvas the canvas for drawing
     */
    private void drawShadows(Canvas canvas) {
        // Each shadow covers one and a half rows, so a 40 px row gives 60 px at each edge.
        int height = (int) (1.5 * getItemHeight());
        topShadow.setBounds(0, 0, getWidth(), height);
        topShadow.draw(canvas);

        bottomShadow.setBounds(0, getHeight() - height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /**
     * Draws items
     *
     * @param canvas the canvas for drawing
     */
    private void drawItems(Canvas canvas) {
        canvas.save();
        // The pixel position of the current row inside itemsLayout, minus what centers it in the
        // view: with current 5, first 3, a 40 px row and a 200 px view, top = 80 + (40 - 200) / 2
        // = 0, so the current row sits at 80 to 120 px, around the center at 100.
        int top = (currentItem - firstItem) * getItemHeight() + (getItemHeight() - getHeight()) / 2;
        canvas.translate(10, -top + scrollOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Draws rect for current value
     *
     * @param canvas the canvas for drawing
     */
    private void drawCenterDrawable(Canvas canvas) {
        int center = getHeight() / 2;
        // Half the row height is truncated before scaling, so a 40 px row gives an offset of 24
        // and a 48 px band.
        int offset = (int) (getItemHeight() / 2 * 1.2);
        centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
        centerDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or adapter-less wheels consume every event without scrolling.
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!scrolling) {
                    // Check if item is newly selected
                    int distance = (int) event.getY() - getHeight() / 2;
                    distance = (distance > 0) ? distance + getItemHeight() / 2 : distance
                            - getItemHeight() / 2;
                    distance /= getItemHeight();

                    if (distance != 0 && isValidItemIndex(currentItem + distance)) {
                        notifyItemChanged(currentItem + distance);
                    }
                }
                break;
        }

        // Every event, including taps, still goes to the scroller, and its answer is returned.
        return scroller.onTouchEvent(event);
    }

    /**
     * Scrolls the wheel
     *
     * @param distance Scrolling distance
     */
    private void doScroll(int distance) {
        // Whole rows in the offset become item steps, and a remainder over half a row adds one
        // more step in its direction. Java division truncates toward zero, so negative offsets are
        // handled the same way.
        scrollOffset += distance;
        int itemHeight = getItemHeight();
        int overflowValue = scrollOffset / itemHeight;
        int index = currentItem - overflowValue;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        if (cyclic && itemCount > 0) {
            if (fixPos > 0) {
                index--;
                overflowValue++;
            } else if (fixPos < 0) {
                index++;
                overflowValue--;
            }
            while (index < 0) {
                index += itemCount;
            }
            index %= itemCount;
        } else {
            // On a non-cyclic wheel the index is clamped at the first or last item, and only the
            // rows actually moved are taken out of the offset. From item 1 with an offset of 120
            // px, the wheel stops at item 0 and 80 px remain, which onScroll then caps at the view
            // height.
            if (index < 0) {
                overflowValue = currentItem;
                index = 0;
            } else if (index >= itemCount) {
                overflowValue = currentItem - itemCount + 1;
                index = itemCount - 1;
            } else if (index > 0 && fixPos > 0) {
                index--;
                overflowValue++;
            } else if (index < itemCount - 1 && fixPos < 0) {
                index++;
                overflowValue--;
            }
        }

        // Saved because the immediate scrollToItem resets scrollOffset to 0; the offset is then
        // restored minus the rows consumed.
        int old = scrollOffset;

        if (index != currentItem) {
            scrollToItem(index, false);
        } else {
            invalidate();
        }

        // Update offset
        scrollOffset = old - overflowValue * itemHeight;
        if (scrollOffset > getHeight()) {
            scrollOffset = scrollOffset % getHeight() + getHeight();
        }
    }

    public void scrollByItems(int itemSpace, int scrollDuration) {
        // Pixels from the current partial offset to the target row: 3 rows of 40 px with 10 px
        // already dragged gives 110.
        int distance = (itemSpace * getItemHeight() - scrollOffset);
        scroller.scroll(distance, scrollDuration);
    }

    /**
     * Calculates range for wheel items
     *
     * @return the range
     */
    private ItemsRange getItemsRange() {
        // Starts from the current row and adds a row above and below until the rows cover the
        // view: a 40 px row in a 200 px view gives counts 1, 3 and 5, so the range begins two rows
        // above current and holds 5. A non-zero offset adds one row, moves the start up one more
        // when positive, and moves it by the whole rows in the offset.
        if (getItemHeight() == 0) {
            return null;
        }

        int first = currentItem;
        int sizeToCoverHeight = 1;

        while (getItemHeight() * sizeToCoverHeight < getHeight()) {
            first--;
            sizeToCoverHeight += 2;
        }
        if (scrollOffset != 0) {
            if (scrollOffset > 0) {
                first--;
            }
            sizeToCoverHeight++;
            int scrollOverflow = scrollOffset / getItemHeight();
            first -= scrollOverflow;
            sizeToCoverHeight = (int) (Math.asin(scrollOverflow) + sizeToCoverHeight);
        }
        return new ItemsRange(first, sizeToCoverHeight);
    }

    private boolean updateItems() {
        boolean dirty;

        ItemsRange range = getItemsRange();
        if (itemsLayout != null) {
            // The recycler detaches children outside the range and returns the index of the first
            // kept row.
            int first = recycle.recycleItems(itemsLayout, firstItem, range);
            dirty = firstItem != first;
            firstItem = first;
        } else {
            createItemsLayout();
            dirty = true;
        }

        if (!dirty) {
            // The rows also count as changed when they do not start where the range starts or do
            // not have the range's count.
            dirty = firstItem != range.getFirst() || itemsLayout.getChildCount() != range.getCount();
        }

        // Rows missing above the kept ones are prepended, from just above firstItem upward, until
        // the range start is reached or the adapter gives no view. If firstItem lies outside the
        // range, the start is reset to the range start.
        if (firstItem > range.getFirst() && firstItem <= range.getLast()) {
            for (int i = firstItem - 1; i >= range.getFirst(); i--) {
                if (!addItem(i, true)) {
                    break;
                }
                firstItem = i;
            }
        } else {
            firstItem = range.getFirst();
        }

        int first = firstItem;
        // Rows are then appended below until the child count reaches the range size.
        for (int i = itemsLayout.getChildCount(); i < range.getCount(); i++) {
            if (!addItem(firstItem + i, false) && itemsLayout.getChildCount() == 0) {
                first++;
            }
        }

        firstItem = first;
        return dirty;
    }

    /**
     * Rebuilds wheel items if necessary. Caches all unused items.
     */
    private void rebuildItems() {
        // Re-measures at the current width and lays out again only when the row set changed, so
        // new children have sizes before they are drawn.
        if (updateItems()) {
            measureWidth(getWidth(), MeasureSpec.EXACTLY);
            layoutItems(getWidth(), getHeight());
        }
    }

    /**
     * Creates item layouts if necessary
     */
    private void createItemsLayout() {
        if (itemsLayout == null) {
            // Created once; every row is a child of this vertical layout.
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
    }

    /**
     * Builds wheel items if necessary
     */
    private void buildItems() {
        // Old children go to the recycler first, then visibleItems / 2 rows on each side of the
        // current one are inserted at the top from the bottom up. With 5 visible rows and current
        // 7, rows 9 down to 5 are inserted, leaving the order 5 to 9 and firstItem 5; an even
        // count of 4 still builds 5 rows.
        if (itemsLayout != null) {
            recycle.recycleItems(itemsLayout, firstItem, new ItemsRange());
        } else {
            createItemsLayout();
        }

        int first = visibleItems / 2;
        for (int i = currentItem + first; i >= currentItem - first; i--) {
            if (addItem(i, true)) {
                firstItem = i;
            }
        }
    }

    /**
     * Adds view for item to items layout
     *
     * @param index the item index
     * @param first the flag indicates if view should be first
     * @return true if corresponding item exists and is added
     */
    private boolean addItem(int index, boolean first) {
        View view = getItemView(index);
        // A null view, for example when there is no adapter or it has no items, adds nothing and
        // reports false.
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Checks whether intem index is valid
     *
     * @param index the item index
     * @return true if item index is not out of bounds or the wheel is cyclic
     */
    private boolean isValidItemIndex(int index) {
        // A cyclic wheel accepts any index once it has items.
        return viewAdapter != null && viewAdapter.getItemsCount() > 0
                && (cyclic || index >= 0 && index < viewAdapter.getItemsCount());
    }

    /**
     * Returns view for specified item
     *
     * @param index the item index
     * @return item view or empty view if index is out of bounds
     */
    private View getItemView(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return null;
        }
        int count = viewAdapter.getItemsCount();
        View view;
        // Indices past the ends of a non-cyclic wheel get the adapter's empty row; valid indices
        // wrap, so with 10 items -3 shows item 7.
        if (!isValidItemIndex(index)) {
            view = viewAdapter.getEmptyItem(recycle.getEmptyItem(), itemsLayout);
        } else {
            while (index < 0) {
                index = count + index;
            }
            index %= count;
            view = viewAdapter.getItem(index, recycle.getItem(), itemsLayout);
        }
        return view;
    }

    /**
     * Listener for listening to events at the wheel
     */
    WheelScroller.ScrollingListener scrollerListener = new WheelScroller.ScrollingListener() {
        @Override
        public void onStarted() {
            // Setting this first makes a touch-up during the run count as a drag, not a tap.
            scrolling = true;
            notifyScrollingStarted();
        }

        @Override
        public void onScroll(int dist) {
            doScroll(dist);
            int height = getHeight();
            // The offset is capped at one view height in either direction, and the scroller is
            // stopped when that cap is hit.
            if (scrollOffset > height) {
                scrollOffset = height;
                scroller.stopScrolling();
            } else if (scrollOffset < -height) {
                scrollOffset = -height;
                scroller.stopScrolling();
            }
        }

        @Override
        public void onFinished() {
            // The finished event fires only after a start was seen; any remaining offset is
            // dropped and the rows are redrawn centered on currentItem.
            if (scrolling) {
                notifyScrollingFinished();
                scrolling = false;
            }
            scrollOffset = 0;
            invalidate();
        }

        @Override
        public void onJustify() {
            // A leftover of more than 1 px is handed back to the scroller as an unanimated scroll
            // so the wheel settles on a row.
            if (Math.abs(scrollOffset) > 1) {
                scroller.scroll(scrollOffset, 0);
            }
        }
    };

    /**
     * Data set observer
     *
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Content changes keep the view cache; an invalidated data set drops it along with the
            // offset.
            rebuild(false);
        }

        @Override
        public void onInvalidated() {
            rebuild(true);
        }
    };
}
