/*
 * Binds LockActivity's five views by id through the finder's required lookup, which takes a field
 * description to use in its error message. reset sets the same five fields back to null.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class LockActivity$$ViewInjector
{
    public static void inject(butterknife.ButterKnife.Finder finder, final LockActivity target, Object source)
    {
        // The casts assume the layout declares these ids with these view types; a view of a
        // different type fails with ClassCastException.
        target.shimmer_view_container = ((ShimmerFrameLayout)finder.findRequiredView(source, R.id.shimmer_view_container, "field 'shimmer_view_container'"));
        target.ftv_lock = ((FontTextView)finder.findRequiredView(source, R.id.ftv_lock, "field 'ftv_lock'"));
        target.ll_swing_now = ((LinearLayout)finder.findRequiredView(source, R.id.ll_swing_now, "field 'll_swing_now'"));
        target.tv_swing_now = ((FontTextView)finder.findRequiredView(source, R.id.tv_swing_now, "field 'tv_swing_now'"));
        target.ll_swing_data = ((LinearLayout)finder.findRequiredView(source, R.id.ll_swing_data, "field 'll_swing_data'"));
    }

    public static void reset(LockActivity target)
    {
        target.shimmer_view_container = null;
        target.ftv_lock = null;
        target.ll_swing_now = null;
        target.tv_swing_now = null;
        target.ll_swing_data = null;
    }
}
