/*
 * Binds the top-stat insight layout: the base injector fills the shared header, then the column
 * chart view and the lower text view are bound, and the info icon gets a debounced click that
 * calls showRightInfo. Every lookup is required, so a missing id fails at inject time; reset
 * clears the base fields and then these two.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightTopStatFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final HistoryInsightTopStatFragment target, Object source)
    {
        HistoryInsightBaseFragment$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.column_float_view, "field 'mColumnFloatView'");
        target.mColumnFloatView = (ColumnFloatView) view;
        view = finder.findRequiredView(source, R.id.ftv_content_bottom, "field 'mFtvContentBottom'");
        target.mFtvContentBottom = (FontTextView) view;
        // The info icon is bound for its click only, so reset has no field to clear for it.
        view = finder.findRequiredView(source, R.id.iv_right_info, "method 'showRightInfo'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(View p0)
                    {
                        target.showRightInfo();
                    }
                });
    }

    public static void reset(HistoryInsightTopStatFragment target)
    {
        HistoryInsightBaseFragment$$ViewInjector.reset(target);

        target.mColumnFloatView = null;
        target.mFtvContentBottom = null;
    }
}
