/*
 * Shows one page of a guide with a title, a description and a picture, all chosen by a position
 * stored in the fragment's arguments. newInstance stores the position. onCreateView inflates the
 * layout and binds the views through ButterKnife. onViewCreated then fills those views for that
 * position and sizes the picture to about two thirds of the screen width.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.BaseFragment;
import unnamed.DensityUtils;

public class GuideFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance, which writes the position, and onViewCreated, which reads
     * it back.
     */
    private static String positionKey = "position";
    @InjectView(R.id.tv_guide_title)
    FontTextView mTvTitle;
    @InjectView(R.id.tv_guide_desc)
    FontTextView mTvDesc;
    @InjectView(R.id.iv_guide)
    ImageView mIvPicture;

    /**
     * The position travels in the arguments bundle rather than a field, so it is available again
     * when the system recreates the fragment.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_guide, null);
        // Fills mTvTitle, mTvDesc and mIvPicture; onViewCreated relies on this having run first.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in and the picture keeps its layout size.
        if (bundle != null) {
            // A missing key reads as 0, the first page; a position outside 0 to 4 matches no case,
            // so the views keep their layout contents, but the picture is still resized below.
            switch (bundle.getInt(positionKey, 0)) {
                case 0:
                    mTvTitle.setText(getString(R.string.title_swing_12_essentials).toUpperCase());
                    mTvDesc.setText(R.string.title_guide_ess_description);
                    mIvPicture.setImageResource(R.drawable.guide_12_essentials);
                    break;
                case 1:
                    mTvTitle.setText(R.string.title_swingsize);
                    // The two description parts are joined with a newline so they show as two
                    // lines in one text view.
                    mTvDesc.setText(getString(R.string.tv_guide_swingsize_desc01) + "\n" + getString(R.string.tv_guide_swingsize_desc02));
                    mIvPicture.setImageResource(R.drawable.guide_swingsize);
                    break;
                case 2:
                    mTvTitle.setText(R.string.title_ig_shot);
                    mTvDesc.setText(getString(R.string.tv_guide_ig_shot_desc01) + "\n" + getString(R.string.tv_guide_ig_shot_desc02));
                    mIvPicture.setImageResource(R.drawable.guide_golf_shot);
                    break;
                case 3:
                    mTvTitle.setText(getString(R.string.title_swing_plane).toUpperCase());
                    mTvDesc.setText(getString(R.string.tv_guide_swing_plane_desc01) + "\n" + getString(R.string.tv_guide_swing_plane_desc02));
                    mIvPicture.setImageResource(R.drawable.guide_swing_plane);
                    break;
                case 4:
                    mTvTitle.setText(R.string.title_smartstroke);
                    mTvDesc.setText(getString(R.string.tv_guide_smartstroke_desc01) + "\n" + getString(R.string.tv_guide_smartstroke_desc02));
                    mIvPicture.setImageResource(R.drawable.guide_smartstroke);
                    break;
            }

            // Rounds to the nearest pixel: a 1080-pixel-wide screen gives 1080 * 0.66 + 0.5 =
            // 713.3, so width 713 and then height 713 * 1164 / 708 + 0.5 = 1172.7, so 1172.
            int maxWidth = (int) (DensityUtils.getInstance().getScreenWidth(getActivity()) * 0.66 + 0.5);
            // keep the picture's 708x1164 aspect ratio
            int height = (int) (maxWidth * 1164.0F / 708.0F + 0.5);

            // These params replace whatever layout params the picture had in XML, so the bottom
            // and centre rules must be set again here.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(maxWidth, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // -1 is RelativeLayout.TRUE, which switches the rule on.
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            mIvPicture.setLayoutParams(params);

        }
    }
}
