/*
 * Concrete coach screen that shows the season-record row and opens the season summary when it is
 * tapped. CoachFragment.onViewCreated calls initRecordView after injection, so both views are
 * already bound there.
 */
package com.ixbetia.eagle.ui.fragment.coach;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.coach.SeasonSummaryActivity;

import unnamed.TextFormat;

public class ConcreteCoachFragment extends CoachFragment
{

    @InjectView(R.id.tv_record_season)TextView mTvRecord;
    @InjectView(R.id.view_line_record_season)View mViewRecordBottomLine;

    @Override
    void initRecordView()
    {
        mTvRecord.setVisibility(View.VISIBLE);
        mViewRecordBottomLine.setVisibility(View.VISIBLE);
        mTvRecord.setText(TextFormat.toTitleCase(getString(R.string.s_record_my_season)));
    }

    @OnClick(R.id.tv_record_season) public void recordSeason(){
        Intent intent = new Intent(getActivity(), SeasonSummaryActivity.class);
        startActivity(intent);
        // Replaces the default transition with a slide in from the bottom for the new screen and a
        // fade out for this one. It must follow startActivity to take effect.
        getActivity().overridePendingTransition(R.anim.slide_in_bottom, R.anim.abc_fade_out);
    }
}
