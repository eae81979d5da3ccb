/*
 * Shows the top-stat part of an insight held by the host activity. onCreateView inflates and binds
 * the views. populateViews then fills the header, the description and a bottom line naming the
 * stat, and also queries the user's week data. The tip icon opens the base class's tip dialog.
 */
package com.ixbetia.eagle.ui.fragment;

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

import unnamed.ImageLoader;
import unnamed.InsightFragment;
import unnamed.TopStatFragmentImpl;

public class HistoryInsightTopStatFragment extends InsightFragment {

    @InjectView(R.id.column_float_view)
    public ColumnFloatView mColumnFloatView;

    @InjectView(R.id.ftv_content_bottom)
    FontTextView mFtvContentBottom;

    public HistoryInsightTopStatFragment() {
    }

    /**
     * Returns a TopStatFragmentImpl rather than an instance of this class itself.
     */
    public static HistoryInsightTopStatFragment create() {
        return new TopStatFragmentImpl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_insight_top_stat, null);
        ButterKnife.inject(this, view);
        return view;
    }

    public void populateViews() {
        mFtvTitle02.setText(getString(R.string.title_top_stat));
        ImageLoader.with(this).placeholder("").load(getImageUrl(activity.insight.getTop_stat())).into(mIvTitle);
        mFtvTitle01.setText(getTitle(activity.insight.getTop_stat()));
        mFtvContent.setText(activity.insight.getTop_stat_description());

        // getId() and getMonday() are unboxed with longValue, so a null user id or Monday throws
        // NullPointerException here.
        DBManager.getInstance().queryWeekData(UserManager.getInstance().getCurrentUser().getId().longValue(), activity.insight.getMonday().longValue(), 0);

        mFtvContentBottom.setVisibility(View.VISIBLE);
        // list_name_1 is used as a format string with the top-stat title as its one argument; the
        // view is first made visible, since it may be hidden in the layout.
        mFtvContentBottom.setText(String.format(getString(R.string.list_name_1), getTitle(activity.insight.getTop_stat())));

    }

    @OnClick(R.id.btn_tip_icon)
    public void showRightInfo() {
        showTipDialog();
    }
}
