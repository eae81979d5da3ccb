/*
 * Base for the insight detail pages: holds the shared header views (icon, two titles, content)
 * that the injectors fill, keeps the host as a HistoryInsightDetailActivity on attach, and opens
 * one fixed info dialog.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.app.Activity;
import android.widget.ImageView;

import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.history.HistoryInsightDetailActivity;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ConfirmDialog;
import unnamed.LoggingFragment2;

public abstract class HistoryInsightBaseFragment extends LoggingFragment2
{
    protected HistoryInsightDetailActivity detailActivity;

    @InjectView(R.id.iv_title)
    protected ImageView mIvTitle;
    @InjectView(R.id.ftv_title_01)
    protected FontTextView mFtvTitle01;
    @InjectView(R.id.ftv_title_02)
    protected FontTextView mFtvTitle02;
    @InjectView(R.id.ftv_content)
    protected FontTextView mFtvContent;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast throws ClassCastException for any other host; showInfoDialog and subclasses
        // read detailActivity.
        detailActivity = (HistoryInsightDetailActivity) activity;

    }

    public void showInfoDialog()
    {
        ConfirmDialog.show(detailActivity, getString(R.string.s_top_area_for_improvement), getString(R.string.s_we_ve_crunched_all_the_numbers));
    }

}
