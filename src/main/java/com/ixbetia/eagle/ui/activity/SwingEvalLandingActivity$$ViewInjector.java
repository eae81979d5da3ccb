/*
 * Binds the swing evaluation landing screen's views to the activity's fields and wires three of
 * them to click handlers. `inject` looks up each view by id in `source` through the Butter Knife
 * `Finder` and casts it to the field's type. For the title-bar image, back and right icons it also
 * attaches a `DebouncingOnClickListener` that forwards to `onChooseUser`, `onBackClick` or
 * `onHistoryClick`. `reset` clears the same eleven fields, so it undoes `inject` once the views
 * are no longer in use.
 */
package com.ixbetia.eagle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.ui.widget.ClickZoomView;

public class SwingEvalLandingActivity$$ViewInjector
{
    /**
     * Every lookup is required, so a missing id fails inside `findRequiredView`; the description
     * string names the field and method to report in that failure.
     */
    public static void inject(Finder finder, final SwingEvalLandingActivity activity, Object source)
    {
        // Reused for each view that needs both a field assignment and a click listener, so the
        // same lookup serves both.
        View target;
        target = finder.findRequiredView(source, 2131625196, "field 'mIvBelowTitleView' and method 'onChooseUser'");
        activity.mIvBelowTitleView = ((ImageView)target);
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap calls `onChooseUser` only once.
        target.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onChooseUser();
            }
        });
        activity.mTvTitle = ((TextView)finder.findRequiredView(source, 2131624613, "field 'mTvTitle'"));
        target = finder.findRequiredView(source, 2131624612, "field 'mIvBack' and method 'onBackClick'");
        activity.mIvBack = ((ImageView)target);
        target.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onBackClick();
            }
        });
        activity.mClickView1 = ((ClickZoomView)finder.findRequiredView(source, 2131624644, "field 'mClickView1'"));
        activity.mClickView2 = ((ClickZoomView)finder.findRequiredView(source, 2131624648, "field 'mClickView2'"));
        // The bottom line and bat chooser layout are kept as plain `View`, so no cast is made and
        // any view type in the layout is accepted.
        activity.mBottomLine = finder.findRequiredView(source, 2131624570, "field 'mBottomLine'");
        target = finder.findRequiredView(source, 2131625197, "field 'mIvRight' and method 'onHistoryClick'");
        activity.mIvRight = ((ImageView)target);
        target.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onHistoryClick();
            }
        });
        activity.mIvSensor = ((ImageView)finder.findRequiredView(source, 2131625194, "field 'mIvSensor'"));
        activity.mTenSwingEval = ((TextView)finder.findRequiredView(source, 2131624647, "field 'mTenSwingEval'"));
        activity.mThreeSwingEval = ((TextView)finder.findRequiredView(source, 2131624651, "field 'mThreeSwingEval'"));
        activity.mLayoutChooseBat = finder.findRequiredView(source, 2131624643, "field 'mLayoutChooseBat'");
    }
    
    /**
     * Sets exactly the fields assigned in `inject` back to null; a field added to `inject` must
     * also be cleared here.
     */
    public static void reset(SwingEvalLandingActivity activity)
    {
        activity.mIvBelowTitleView = null;
        activity.mTvTitle = null;
        activity.mIvBack = null;
        activity.mClickView1 = null;
        activity.mClickView2 = null;
        activity.mBottomLine = null;
        activity.mIvRight = null;
        activity.mIvSensor = null;
        activity.mTenSwingEval = null;
        activity.mThreeSwingEval = null;
        activity.mLayoutChooseBat = null;
    }
}
