/*
 * Shows the training menu, with three rows that open a free swing screen, a video swing flow and a
 * swing evaluation landing screen. onCreateView inflates the layout, binds views through
 * ButterKnife, and then shrinks and realigns the row labels so they fit beside the arrow icon.
 * onDestroyView clears the bindings again. fitTextToWidth reads the bound fields, so it must run
 * after injection.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.ui.activity.SwingActivity;
import com.ixbetia.eagle.ui.activity.SwingEvalLandingActivity;

import unnamed.BaseFragment;
import unnamed.Navigator;

public class TrainingFragment extends BaseFragment {

    @InjectView(R.id.just_swing_tv)
    TextView mJustSwingTv;

    @InjectView(R.id.video_swing_tv)
    TextView mStartVideoTv;

    @InjectView(R.id.swing_eval_tv)
    TextView mSwingEvalTv;

    @InjectView(R.id.just_swing_arrow_iv)
    View mJustSwingView;

    @InjectView(R.id.video_swing_arrow_iv)
    View mStartVideoView;

    @InjectView(R.id.swing_eval_arrow_iv)
    View mSwingEvalView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_training, null);
        ButterKnife.inject(this, view);

        fitTextToWidth();

        return view;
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
        // Drops the view references once the hierarchy is torn down, so the fragment keeps none
        // while it has no view.
        ButterKnife.reset(this);
    }

    /**
     * Measures each label at its current size. For any label wider than the room left beside the
     * arrow, it steps that label's paint size down by 2 dp until the label measures under that
     * room minus 30 dp. All three paints then take the smallest size, and every label gets one
     * left margin that centres the label with the most characters. Example: a 1080 px screen at
     * density 3, with a 72 px icon and a 48 px right margin, gives catchWidth 960, so a wider
     * label shrinks until it is under 870 px.
     */
    private void fitTextToWidth() {
        // get screen display metrics
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float density = metrics.density;

        // The back icon's intrinsic pixel width is used as the arrow width. The right margin is
        // read from the just-swing arrow only, and is applied to all three rows.
        int iconWidth = getResources().getDrawable(R.drawable.back_icon).getIntrinsicWidth();
        int rightMargin = ((RelativeLayout.LayoutParams)mJustSwingView.getLayoutParams()).rightMargin;
        // Max width for text
        int catchWidth = metrics.widthPixels - (iconWidth + rightMargin);

        String justSwingStr = mJustSwingTv.getText().toString();
        String videoSwingStr = mStartVideoTv.getText().toString();
        String swingEvalStr = mSwingEvalTv.getText().toString();

        int justSwingLen = (int) mJustSwingTv.getPaint().measureText(justSwingStr);
        int videoSwingLen = (int) mStartVideoTv.getPaint().measureText(videoSwingStr);
        int swingEvalLen = (int) mSwingEvalTv.getPaint().measureText(swingEvalStr);

        // Starts from the label's own size. If the first measurement already fits, the loop is
        // skipped and this unchanged size still takes part in the minimum below.
        float justSwingTextSize = mJustSwingTv.getTextSize();
        if (justSwingLen > catchWidth) {
            do {
                justSwingTextSize = justSwingTextSize - density * 2;
                // The size is set on the label's paint, which is what measureText in the loop
                // condition reads on the next pass.
                mJustSwingTv.getPaint().setTextSize(justSwingTextSize);
            }
            while(mJustSwingTv.getPaint().measureText(justSwingStr) >= catchWidth - 30 * density);
        }

        float startVideoTextSize = mStartVideoTv.getTextSize();
        if (videoSwingLen > catchWidth) {
            do {
                startVideoTextSize = startVideoTextSize - density * 2;
                mStartVideoTv.getPaint().setTextSize(startVideoTextSize);
            }while(mStartVideoTv.getPaint().measureText(videoSwingStr) >= catchWidth - 30 * density);
        }

        float swingEvalTextSize = mSwingEvalTv.getTextSize();
        if (swingEvalLen > catchWidth) {
            do {
                swingEvalTextSize = swingEvalTextSize - density * 2;
                mSwingEvalTv.getPaint().setTextSize(swingEvalTextSize);
            }while(mSwingEvalTv.getPaint().measureText(swingEvalStr) >= catchWidth - 30 * density);
        }
        // Only the smallest size is kept, so a label that needed no shrinking is reduced too. For
        // example, sizes of 42, 36 and 42 px all become 36 px.
        float minTextSize = Math.min(justSwingTextSize, Math.min(startVideoTextSize, swingEvalTextSize));
        mJustSwingTv.getPaint().setTextSize(minTextSize);
        mStartVideoTv.getPaint().setTextSize(minTextSize);
        mSwingEvalTv.getPaint().setTextSize(minTextSize);

        // The reference label is the one with the most characters, not the widest measured one.
        // Ties fall to the later label, so equal just-swing and video lengths take the video-swing
        // branch. The margin is half the leftover room: catchWidth 960 and a text of 800 px give
        // 80.
        int viewLeftMargin;
        if (justSwingStr.length() > videoSwingStr.length()) {
            if (justSwingStr.length() > swingEvalStr.length()) {
                viewLeftMargin = (int) ((catchWidth - mJustSwingTv.getPaint().measureText(justSwingStr)) / 2);
            }else {
                viewLeftMargin = (int) ((catchWidth - mSwingEvalTv.getPaint().measureText(swingEvalStr)) / 2);
            }
        }else {
            if (videoSwingStr.length() > swingEvalStr.length()) {
                viewLeftMargin = (int) ((catchWidth - mStartVideoTv.getPaint().measureText(videoSwingStr)) / 2);
            }else {
                viewLeftMargin = (int) ((catchWidth - mSwingEvalTv.getPaint().measureText(swingEvalStr)) / 2);
            }
        }

        ((RelativeLayout.LayoutParams)mJustSwingTv.getLayoutParams()).leftMargin = viewLeftMargin;
        ((RelativeLayout.LayoutParams)mStartVideoTv.getLayoutParams()).leftMargin = viewLeftMargin;
        ((RelativeLayout.LayoutParams)mSwingEvalTv.getLayoutParams()).leftMargin = viewLeftMargin;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.item_1)
    public void onClickJustSwing() {
        Intent intent = new Intent(getActivity(), SwingActivity.class);
        startActivity(intent);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.item_2)
    public void onClickVideoSwing() {
        Navigator.startVideoSwing(getActivity());
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.item_3)
    public void onClickSwingEval() {
        Intent intent = new Intent(getActivity(), SwingEvalLandingActivity.class);
        startActivity(intent);
    }
}
