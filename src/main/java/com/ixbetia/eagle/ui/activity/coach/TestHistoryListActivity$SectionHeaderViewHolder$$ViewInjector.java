/*
 * Binds the two title text views of a section header row by id and nulls them again in reset; both
 * ids must exist in the row layout or inject fails.
 */
package com.ixbetia.eagle.ui.activity.coach;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$SectionHeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TestHistoryListActivity.SectionHeaderViewHolder target, Object source) {
    target.ftv_title = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'ftv_title'");
    target.ftv_title_right = (FontTextView) finder.findRequiredView(source, R.id.ftv_title_right, "field 'ftv_title_right'");
  }

  public static void reset(TestHistoryListActivity.SectionHeaderViewHolder target) {
    target.ftv_title = null;
    target.ftv_title_right = null;
  }
}
