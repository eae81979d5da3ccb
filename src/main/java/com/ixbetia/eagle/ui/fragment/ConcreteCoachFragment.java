/*
 * Coach screen variant that shows a record-season entry and opens the season summary screen when
 * that entry is tapped.
 */
package com.ixbetia.eagle.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.SeasonSummaryActivity;

import unnamed.StringUtils;

public class ConcreteCoachFragment extends CoachFragment {


    @InjectView(R.id.tv_record_season)
    TextView mTvRecord;
    @InjectView(R.id.view_record_bottom_line)
    View mViewRecordBottomLine;

    /**
     * Overrides the parent's hook to reveal the record text and its underline and to fill the text
     * from a string resource.
     */
    @Override
    void initViews() {
        mTvRecord.setVisibility(View.VISIBLE);
        mViewRecordBottomLine.setVisibility(View.VISIBLE);
        mTvRecord.setText(StringUtils.format(getString(2131231107)));
    }

    @OnClick(R.id.tv_record_season)
    public void recordSeason() {
        startActivity(new Intent(getActivity(), SeasonSummaryActivity.class));
        // The custom enter and exit animations come right after startActivity so that they apply
        // to this transition.
        getActivity().overridePendingTransition(2131034143, 2131034113);
    }
}
