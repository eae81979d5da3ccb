/*
 * Shows the top-stat section of an insight detail: the header icon, titles and description come
 * from the host insight's top stat, and the lower text view is made visible with a trend sentence
 * built from that stat's label. The info icon opens the shared info dialog.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.InsightMetricFragmentBase;
import unnamed.TopStatChartFragment;
import com.bumptech.glide.Glide;

public class HistoryInsightTopStatFragment extends InsightMetricFragmentBase
{
    @InjectView(R.id.column_float_view)
    protected ColumnFloatView mColumnFloatView;
    @InjectView(R.id.ftv_content_bottom)
    FontTextView mFtvContentBottom;


    public static HistoryInsightTopStatFragment newInstance()
    {
        // Returns the TopStatChartFragment subclass rather than this class.
        return new TopStatChartFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_insight_top_stat, null);

        ButterKnife.inject(this, v);
        return v;
    }

    public void bindData()
    {
        mFtvTitle02.setText(getString(R.string.str_common_top_stat));
        Glide.with(this).load("").placeholder(getIconRes(detailActivity.insight.getTop_stat())).into(mIvTitle);
        mFtvTitle01.setText(getLabel(detailActivity.insight.getTop_stat()));
        mFtvContent.setText(detailActivity.insight.getTop_stat_description());

        DBManager.getInstance().getInsights(UserManager.getInstance().getCurrentUser().getId(), detailActivity.insight.getMonday(), 0);

        mFtvContentBottom.setVisibility(View.VISIBLE);
        // The stat's label fills the placeholder of the trend format string, and the view is set
        // visible on every bind.
        mFtvContentBottom.setText(String.format(getString(R.string.str_var_trend_pver_10), getLabel(detailActivity.insight.getTop_stat())));
    }

    @OnClick(R.id.iv_right_info)
    public void showRightInfo()
    {
        showInfoDialog();
    }


}
