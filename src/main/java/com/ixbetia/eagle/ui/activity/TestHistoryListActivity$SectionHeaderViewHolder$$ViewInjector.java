/*
 * Binds and clears the two title text views of a section header holder: inject looks up ftv_title
 * and ftv_title_right by id through the Finder and stores them on the holder, while reset sets
 * both back to null.
 */
package com.ixbetia.eagle.ui.activity;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$SectionHeaderViewHolder$$ViewInjector
{

    public static void inject(butterknife.ButterKnife.Finder finder, TestHistoryListActivity$SectionHeaderViewHolder target, Object obj)
    {
        target.ftv_title = (FontTextView)finder.findRequiredView(obj, R.id.ftv_title, "field 'ftv_title'");
        target.ftv_title_right = (FontTextView)finder.findRequiredView(obj, R.id.ftv_title_right, "field 'ftv_title_right'");
    }

    public static void reset(TestHistoryListActivity$SectionHeaderViewHolder target)
    {
        target.ftv_title = null;
        target.ftv_title_right = null;
    }
}
