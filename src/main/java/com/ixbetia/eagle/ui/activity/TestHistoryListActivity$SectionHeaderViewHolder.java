/*
 * Row holder for a section header in the history list, keeping its two title text views and the
 * owning activity.
 */
package com.ixbetia.eagle.ui.activity;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class TestHistoryListActivity$SectionHeaderViewHolder extends ViewHolder {

    @InjectView(R.id.ftv_title) public FontTextView ftv_title;
    @InjectView(R.id.ftv_title_right) public FontTextView ftv_title_right;
    final TestHistoryListActivity activity;

    public TestHistoryListActivity$SectionHeaderViewHolder(TestHistoryListActivity activity, View view) {
        super(view);
        this.activity = activity;
        // This runs after super(view) so the title fields are filled from this row's view; until
        // then they are null.
        ButterKnife.inject(this, view);
    }
}
