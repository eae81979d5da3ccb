/*
 * Binds ChallengeReportActivity's layout. Six text views and the cancel image go to fields, and
 * cancel also calls clickLeft. Three further views, for share, redo and leaderboard, get no field.
 * All three call the single onClick(View), which tells them apart by id. reset nulls the seven
 * fields.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ChallengeReportActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ChallengeReportActivity target, Object source)
    {
        target.topTitle = (FontTextView) finder.findRequiredView(source, R.id.top_title, "field \'topTitle\'");
        target.topDesc = (FontTextView) finder.findRequiredView(source, R.id.top_desc, "field \'topDesc\'");
        // The cancel view serves as both the field and the clickLeft trigger. The debouncing
        // listener drops rapid repeated taps.
        View cancelView = finder.findRequiredView(source, R.id.cancel, "field \'cancel\' and method \'clickLeft\'");
        target.cancel = (ImageView) cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.clickLeft();
            }
        });
        target.reportValue = (FontTextView) finder.findRequiredView(source, R.id.report_value, "field \'reportValue\'");
        target.reportValueText = (FontTextView) finder.findRequiredView(source, R.id.report_value_text, "field \'reportValueText\'");
        target.reportLifeTimeValue = (FontTextView) finder.findRequiredView(source, R.id.report_life_time_value, "field \'reportLifeTimeValue\'");
        target.reportLifeTimeText = (FontTextView) finder.findRequiredView(source, R.id.report_life_time_text, "field \'reportLifeTimeText\'");
        // These views are given listeners but are not stored, so reset has nothing to clear for
        // them. Passing the view through lets onClick switch on its id.
        finder.findRequiredView(source, R.id.share_view, "method \'onClick\'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        finder.findRequiredView(source, R.id.redo_view, "method \'onClick\'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
        finder.findRequiredView(source, R.id.leader_board_view, "method \'onClick\'").setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.onClick(view);
            }
        });
    }

    /**
     * Clears only the seven fields; the listeners on all views stay in place.
     */
    public static void reset(ChallengeReportActivity target)
    {
        target.topTitle = null;
        target.topDesc = null;
        target.cancel = null;
        target.reportValue = null;
        target.reportValueText = null;
        target.reportLifeTimeValue = null;
        target.reportLifeTimeText = null;
    }
}
