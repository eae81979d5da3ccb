/*
 * Shows the recommended-focus part of an insight held by the host activity and lets the user watch
 * its video or accept a drill. onCreateView inflates and binds the views. populateViews fills them
 * from activity.insight. Clicks routed by the injector switch between two containers, the
 * play-drill prompt and the video tile. Answering yes sets RESULT_OK on the activity and calls its
 * goBack; answering no swaps to the video tile.
 */
package com.ixbetia.eagle.ui.fragment;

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

import unnamed.ImageLoader;
import unnamed.InsightFragment;
import unnamed.Navigator;
import unnamed.RecommendedFocusFragmentImpl;
import unnamed.VideoUtils;

public class HistoryInsightRecommendedFocusFragment extends InsightFragment {

    @InjectView(R.id.fl_play_drill_container)
    FrameLayout mFlPlayDirllContainer;

    @InjectView(R.id.fl_video_container)
    FrameLayout mFlVideoContainer;

    @InjectView(R.id.civ_video_ic)
    public CircleImageView mCivVideoIc;

    @InjectView(R.id.ftv_video_title)
    public FontTextView mFtvVideoTitle;

    public HistoryInsightRecommendedFocusFragment() {

    }

    /**
     * Returns a RecommendedFocusFragmentImpl rather than an instance of this class itself.
     */
    public static HistoryInsightRecommendedFocusFragment create() {
        return new RecommendedFocusFragmentImpl();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history_insight_recommended_focus, null);
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Needs the views bound and the activity attached, since it reads activity.insight directly.
     */
    public void populateViews() {
        mFtvTitle02.setText(getString(R.string.title_recommend_focus).toUpperCase());
        ImageLoader.with(this).placeholder("").load(getImageUrl(activity.insight.getRecommended_focus())).into(mIvTitle);
        mFtvTitle01.setText(getTitle(activity.insight.getRecommended_focus()));
        mFtvContent.setText(activity.insight.getRecommended_focus_description());

    }

    @OnClick(R.id.ftv_no)
    public void noPlayDrill() {
        // Hides the drill prompt and shows the video tile; showPlayDrill and a RESULT_OK in
        // onActivityResult do the reverse.
        mFlPlayDirllContainer.setVisibility(View.GONE);
        mFlVideoContainer.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.ftv_yes)
    public void yesPlayDirll() {
        // The result is set before goBack so it is in place when the activity finishes.
        activity.setResult(Activity.RESULT_OK);
        activity.goBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves both containers as they are.
        if (resultCode == Activity.RESULT_OK) {
            mFlPlayDirllContainer.setVisibility(View.VISIBLE);
            mFlVideoContainer.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_tip_icon)
    public void showRightInfo() {
        showTipDialog();
    }

    // 显示 play drill button
    public void showPlayDrill() {
        mFlPlayDirllContainer.setVisibility(View.VISIBLE);
        mFlVideoContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.fl_video_container)
    public void playVideo() {
        try {
            // Index 0 plus the recommended focus and video hash select the video file; the same
            // hash also derives the key passed to the player.
            String videoName = VideoUtils.buildVideoPath(0, activity.insight.getRecommended_focus(), activity.insight.getVideo_hash());
            Navigator.openVideo(activity, videoName, activity.insight.getVideo_hash(), VideoUtils.getVideoKey(activity.insight.getVideo_hash()));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
