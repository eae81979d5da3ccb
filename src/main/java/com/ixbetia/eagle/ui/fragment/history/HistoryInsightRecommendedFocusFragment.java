/*
 * Shows the recommended-focus section of an insight detail: bindData fills the shared header from
 * the host's insight, and the fragment switches between a play-drill prompt and a video container.
 * Tapping no hides the prompt and reveals the video container, tapping the container starts
 * playback, an activity result of RESULT_OK or a call to resetPlayDrill brings the prompt back,
 * and tapping yes returns RESULT_OK to the host and sends it back.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

import java.io.IOException;

import org.json.JSONException;

import unnamed.ActivityLauncher;
import unnamed.InsightMetricFragmentBase;
import unnamed.RecommendedFocusVideoFragment;
import unnamed.TrainingVideoJson;
import com.bumptech.glide.Glide;

public class HistoryInsightRecommendedFocusFragment extends InsightMetricFragmentBase
{


    @InjectView(R.id.civ_video_ic) protected CircleImageView mCivVideoIc;
    @InjectView(R.id.ftv_video_title) protected FontTextView mFtvVideoTitle;
    @InjectView(R.id.fl_video_container) FrameLayout mFlVideoContainer;
    @InjectView(R.id.fl_play_dirll_container) FrameLayout mFlPlayDirllContainer;



    /**
     * Returns the RecommendedFocusVideoFragment subclass, not a plain instance of this class.
     */
    public static HistoryInsightRecommendedFocusFragment newInstance()
    {
        return new RecommendedFocusVideoFragment();
    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_insight_recommended_focus, null);
        ButterKnife.inject(this, v);
        return v;
    }

    public void bindData()
    {
        mFtvTitle02.setText(getString(R.string.str_common_recommend_focus).toUpperCase());
        // The icon is supplied through Glide's placeholder, chosen by getIconRes from the
        // recommended focus value; bindData needs detailActivity and its insight to be set.
        Glide.with(this).load("").placeholder(getIconRes(detailActivity.insight.getRecommended_focus())).into(mIvTitle);
        mFtvTitle01.setText(getLabel(detailActivity.insight.getRecommended_focus()));
        mFtvContent.setText(detailActivity.insight.getRecommended_focus_description());
    }

    @OnClick(R.id.iv_no)
    public void noPlayDrill()
    {
        mFlPlayDirllContainer.setVisibility(View.GONE);
        mFlVideoContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_yes)
    public void yesPlayDirll()
    {
        // The host gets RESULT_OK and goes back; this fragment's own views are left as they are.
        detailActivity.setResult(Activity.RESULT_OK);
        detailActivity.goBack();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, cancel included, leaves the current visibility unchanged.
        if (resultCode == Activity.RESULT_OK)
        {
            mFlPlayDirllContainer.setVisibility(View.VISIBLE);
            mFlVideoContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_right_info)
    public void showRightInfo()
    {
        showInfoDialog();
    }

    public void resetPlayDrill()
    {
        mFlPlayDirllContainer.setVisibility(View.VISIBLE);
        mFlVideoContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.fl_video_container)
    public void playVideo()
    {
        // IOException and JSONException from the video lookup are only printed, so a failed lookup
        // leaves the user on this screen with no message.
        try
        {
            String strUrl = TrainingVideoJson.getVideoUrlByHash(0, detailActivity.insight.getRecommended_focus(), detailActivity.insight.getVideo_hash());
            ActivityLauncher.playVideo(detailActivity, strUrl, detailActivity.insight.getVideo_hash(), TrainingVideoJson.findVideoTitleContaining(detailActivity.insight.getVideo_hash()));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

}
