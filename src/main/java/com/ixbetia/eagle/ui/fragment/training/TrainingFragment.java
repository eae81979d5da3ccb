/*
 * Shows a training menu with four entry points, each opening a separate screen, and fits the three
 * label sizes to the screen width when its view is created. onCreateView inflates the layout,
 * injects fields and click handlers, then runs the size fitting, which depends on the injected
 * fields; onDestroyView releases them. The balance entry picks its destination from a stored
 * preference value.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.training.SwingActivity;
import com.ixbetia.eagle.ui.activity.training.SwingEvalLandingActivity;
import com.ixbetia.eagle.util.BalanceType;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.LoggingFragment2;

public class TrainingFragment extends LoggingFragment2 {

    @InjectView(R.id.tv_just_swing)
    TextView mJustSwingTv;

    @InjectView(R.id.tv_start_video_swing)
    TextView mStartVideoTv;

    @InjectView(R.id.tv_start_swing_eval)
    TextView mSwingEvalTv;

    @InjectView(R.id.view_just_swing)
    View mJustSwingView;

    @InjectView(R.id.view_start_video_swing)
    View mStartVideoView;

    @InjectView(R.id.view_start_swing_eval)
    View mSwingEvalView;

    @InjectView(R.id.layout_start_balance)
    View layout_start_balance;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating with a null parent drops the root's XML layout parameters, and the result is
        // returned unattached.
        View fragmentView = inflater.inflate(R.layout.fragment_training, null);
        // Must run before fitTextSizes, which reads the injected fields and would otherwise hit
        // null.
        ButterKnife.inject(this, fragmentView);
        fitTextSizes();
        return fragmentView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view hierarchy.
        ButterKnife.reset(this);
    }

    // Shrinks each label until it fits the available width, then gives all three the smallest size.
    private void fitTextSizes() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixels per dp; each shrink step and the 30 dp slack are scaled by it.
        float scale = metrics.density;

        int marginCircleView = 0;
        // Requires mJustSwingView's parent to be a RelativeLayout, or the cast throws; only this
        // view's right margin is subtracted.
        marginCircleView += ((RelativeLayout.LayoutParams) mJustSwingView.getLayoutParams()).rightMargin;

        // Uses the full screen width because this runs before layout, when no measured widths
        // exist yet.
        int totalWidth = metrics.widthPixels - marginCircleView;

        String justSwingText = mJustSwingTv.getText().toString();
        String startVideoText = mStartVideoTv.getText().toString();
        String swingEvalText = mSwingEvalTv.getText().toString();

        int justSwingTextWidth = (int) mJustSwingTv.getPaint().measureText(justSwingText);
        int startVideoTextWidth = (int) mStartVideoTv.getPaint().measureText(startVideoText);
        int swingEvalTextWidth = (int) mSwingEvalTv.getPaint().measureText(swingEvalText);

        float justSwingTextSize = mJustSwingTv.getTextSize();
        float justSwingTextPaintSize = justSwingTextSize;
        // Shrinking starts only when the text is wider than totalWidth, but then continues until
        // it is narrower than totalWidth minus 30 dp. Example with density 2 and totalWidth 1040:
        // a 1100 px label shrinks by 4 px per step until it measures under 980 px.
        if (justSwingTextWidth > totalWidth) {
            do {
                justSwingTextSize -= 2 * scale;
                mJustSwingTv.getPaint().setTextSize(justSwingTextSize);
            } while (mJustSwingTv.getPaint().measureText(justSwingText) >= totalWidth - 30 * scale);
            // Records the reduced size; a label that was not shrunk keeps its view's original text
            // size.
            justSwingTextPaintSize = justSwingTextSize;
        }

        float startVideoTextSize = mStartVideoTv.getTextSize();
        float startVideoTextPaintSize = startVideoTextSize;
        if (startVideoTextWidth > totalWidth) {
            do {
                startVideoTextSize -= 2 * scale;
                mStartVideoTv.getPaint().setTextSize(startVideoTextSize);
            } while (mStartVideoTv.getPaint().measureText(startVideoText) >= totalWidth - 30 * scale);
            startVideoTextPaintSize = startVideoTextSize;
        }

        float swingEvalTextSize = mSwingEvalTv.getTextSize();
        float swingEvalTextPaintSize = swingEvalTextSize;
        if (swingEvalTextWidth > totalWidth) {
            do {
                swingEvalTextSize -= 2 * scale;
                mSwingEvalTv.getPaint().setTextSize(swingEvalTextSize);
            } while (mSwingEvalTv.getPaint().measureText(swingEvalText) >= totalWidth - 30 * scale);
            swingEvalTextPaintSize = swingEvalTextSize;
        }

        // Example: sizes of 40, 36 and 40 px give 36 px for every label.
        float fixTextSize = Math.min(justSwingTextPaintSize, Math.min(startVideoTextPaintSize, swingEvalTextPaintSize));
        mJustSwingTv.getPaint().setTextSize(fixTextSize);
        mStartVideoTv.getPaint().setTextSize(fixTextSize);
        mSwingEvalTv.getPaint().setTextSize(fixTextSize);
    }

    @OnClick(R.id.v_start_just_swing)
    public void onClickJustSwing() {
        startActivity(new Intent(getActivity(), SwingActivity.class));
    }

    @OnClick(R.id.v_start_video_swing)
    public void onClickVideoSwing() {
        ActivityLauncher.openTakeVideo(getActivity());

    }

    @OnClick(R.id.v_start_swing_eval)
    public void onClickSwingEval() {
        startActivity(new Intent(getActivity(), SwingEvalLandingActivity.class));
    }

    @OnClick(R.id.layout_start_balance)
    public void onClickNewBalance() {
        // A stored value equal to BALANCE_DESC's int code opens the introduction screen; any other
        // value goes straight to the club screen.
        if (AppPreferences.getInstance().getFirstBalanceHitClub() == BalanceType.BALANCE_DESC.toInt()) {
            ActivityLauncher.openBalanceIntroduction((Context) getActivity(), 1);
        } else {
            ActivityLauncher.openBalanceClub(getActivity());
        }
    }
}
