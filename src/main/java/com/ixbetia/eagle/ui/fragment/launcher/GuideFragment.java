/*
 * Shows one card of a launcher guide. newInstance stores a position in the arguments, onCreateView
 * inflates and binds the layout through ButterKnife, and onViewCreated uses the position to choose
 * the title, description and picture. Positions 0 to 5 each fill the card; any other position
 * leaves the texts and picture as the layout sets them. Once arguments are present, the picture is
 * always resized to about two thirds of the screen width with a fixed height-to-width ratio and
 * pinned bottom-centre.
 */
package com.ixbetia.eagle.ui.fragment.launcher;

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

import unnamed.DimensionConverter;
import unnamed.LoggingFragment2;
import unnamed.TextFormat;

public class GuideFragment extends LoggingFragment2 {

    @InjectView(R.id.tv_title)
    FontTextView mTvTitle;
    @InjectView(R.id.tv_desc)
    FontTextView mTvDesc;
    @InjectView(R.id.iv_picture)
    ImageView mIvPicture;

    /**
     * Key under which newInstance writes the position and onViewCreated reads it back.
     */
    private static String positionKey = "position";

    /**
     * The position travels in the arguments Bundle, which the framework keeps when it recreates
     * the fragment, so the card survives re-creation.
     */
    public static Fragment newInstance(int position) {
        GuideFragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(positionKey, position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.fragment_guide, null);
        // Binding must happen here, before onViewCreated uses the fields.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments nothing is filled and the picture keeps its layout size.
        if (bundle != null) {
            // The title background is cleared first, so only card 5, which puts a logo behind an
            // empty title, shows one.
            mTvTitle.setBackgroundResource(R.color.transprent);
            // A missing key falls back to 0, the first card.
            int position = bundle.getInt(positionKey, 0);
            switch (position) {
                case 0:
                    mTvTitle.setText(TextFormat.getUpperString(R.string.s_my_zepp_coach));
                    mTvDesc.setText(R.string.s_personalized_training_plans_with);
                    mIvPicture.setImageResource(R.drawable.card_smartcoach);
                    break;
                case 1:
                    mTvTitle.setText(TextFormat.getUpperString(R.string.s_swing_analysis));
                    mTvDesc.setText(getString(R.string.s_s3d_and_video_analysis)
                            + "\n" + getString(R.string.s_instant_evaluations));
                    mIvPicture.setImageResource(R.drawable.card_swinganalysis);
                    break;
                case 2:
                    mTvTitle.setText(TextFormat.getUpperString(R.string.s_content_center));
                    mTvDesc.setText(getString(R.string.s_drills_and_training_plans)
                            + "\n" + getString(R.string.s_profiles_and_swings_of_zepp_pros));
                    mIvPicture.setImageResource(R.drawable.card_contentcenter);
                    break;
                case 3:
                    mTvTitle.setText(TextFormat.getUpperString(R.string.s_feed));
                    mTvDesc.setText(getString(R.string.s_shared_achivements)
                            + "\n" + getString(R.string.s_highlights_from_zepp_pros));
                    mIvPicture.setImageResource(R.drawable.card_feed);
                    break;
                case 4:
                    mTvTitle.setText(TextFormat.getUpperString(R.string.str_common_header_profile));
                    mTvDesc.setText(getString(R.string.s_performance_summary)
                            + "\n" + getString(R.string.s_add_and_manage_players));
                    mIvPicture.setImageResource(R.drawable.card_profile);
                    break;
                case 5:
                    // Card 5 has no title text; the logo drawable set as background stands in for
                    // it.
                    mTvTitle.setText("");
                    mTvTitle.setBackgroundResource(R.drawable.hitclub_header_logo);
                    mTvDesc.setText(getString(R.string.str_launch_card_NB));
                    mIvPicture.setImageResource(R.drawable.card_hitclub);
                    break;
                default:
                    break;
            }
            // adjust image size
            int width = (int) (DimensionConverter.getInstance().getScreenWidth(getActivity()) * 0.66 + 0.5);
            // Height keeps the picture's 1164:708 ratio, and adding 0.5 rounds instead of
            // truncating; on a 1080-pixel-wide screen width is (int)(712.8 + 0.5) = 713 and height
            // is (int)(1172.2 + 0.5) = 1172.
            int height = (int) (width * 1164.0f / 708.0f + 0.5);
            // New RelativeLayout params replace the layout's own, so the picture's parent has to
            // be a RelativeLayout for these rules to apply.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            mIvPicture.setLayoutParams(params);
        }
    }
}
