/*
 * Binds the four shared header views of a HistoryInsightBaseFragment from the inflated view and
 * nulls them again on reset. Each lookup uses findRequiredView, so a layout missing any of the
 * four ids fails at inject time with an error naming the field, instead of leaving it null.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryInsightBaseFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, HistoryInsightBaseFragment target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
        target.mIvTitle = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ftv_title_01, "field 'mFtvTitle01'");
        target.mFtvTitle01 = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.ftv_title_02, "field 'mFtvTitle02'");
        target.mFtvTitle02 = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
        target.mFtvContent = (FontTextView) view;
    }

    public static void reset(HistoryInsightBaseFragment target)
    {
        target.mIvTitle = null;
        target.mFtvTitle01 = null;
        target.mFtvTitle02 = null;
        target.mFtvContent = null;
    }
}
