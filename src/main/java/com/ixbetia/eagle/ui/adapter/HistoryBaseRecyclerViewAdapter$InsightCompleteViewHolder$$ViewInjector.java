/*
 * Binds the title, content and info icon views of a completed-insight header to
 * InsightCompleteViewHolder, and reset later nulls the three references.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$InsightCompleteViewHolder$$ViewInjector {
    /**
     * All three ids are required, so the history_item_complete layout must contain each of them or
     * holder creation fails with the quoted field name.
     */
    public static void inject(ButterKnife.Finder finder, HistoryBaseRecyclerViewAdapter.InsightCompleteViewHolder target, Object source) {
        target.mFtvTitle = (FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field 'mFtvTitle'");
        target.mFtvContent = (FontTextView) finder.findRequiredView(source, R.id.ftv_content, "field 'mFtvContent'");
        target.mIvShowInfo = (ImageView) finder.findRequiredView(source, R.id.iv_show_info, "field 'mIvShowInfo'");
    }

    public static void reset(HistoryBaseRecyclerViewAdapter.InsightCompleteViewHolder target) {
        target.mFtvTitle = null;
        target.mFtvContent = null;
        target.mIvShowInfo = null;
    }
}
