/*
 * Renders one evaluation metric page: its coloured value, its unit, an animated column chart and
 * the change against a previous result. newInstance stores the EvalDetail in the arguments, and
 * onAttach keeps the host activity. onViewCreated then reads the detail back and fills the
 * injected views. The chart takes its focus layout from the host's view pager, so the fragment
 * only works inside EvalReportDetailActivity.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.ui.activity.training.EvalReportDetailActivity;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

import unnamed.FontCache;
import unnamed.LoggingFragment2;

public class EvalReportDetailFragment
        extends LoggingFragment2 {
    @InjectView(R.id.tv_comparePrevious)
    TextView mTvComparePrevious;
    @InjectView(R.id.tv_layout_value)
    TextView mTvValue;
    @InjectView(R.id.tv_layout_unit)
    TextView mTvUnit;
    @InjectView(R.id.charView_swing)
    ColumnFloatView mCharView;
    @InjectView(R.id.tv_layout_unit_no_rotation)
    TextView mTvLayoutNoRatation;
    private EvalReportDetailActivity activity;

    /**
     * Serializes the detail into the arguments under evaldetail, where onViewCreated reads it
     * back. A fragment built with the plain constructor has no bundle and fills none of its views.
     */
    public static Fragment newInstance(EvalDetail evalDetail) {
        EvalReportDetailFragment fragment = new EvalReportDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaldetail", evalDetail);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be an EvalReportDetailActivity, since any other host makes this cast
        // throw.
        this.activity = (EvalReportDetailActivity) activity;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so a container supplies no layout parameters
        // for its root.
        View view = inflater.inflate(R.layout.layout_evalreportdetail, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            EvalDetail evalDetail = (EvalDetail) bundle.getSerializable("evaldetail");

            mTvValue.setTextColor(evalDetail.getDataColor());
            mTvValue.setText(evalDetail.getCharSequenceData());
            // Percent and degree units go in the separate no-rotation view with the FontCache
            // typeface for 16, and the normal unit view is hidden. Degree is compared ignoring
            // case, while percent must match exactly.
            if (getString(R.string.str_unit_percent).equals(evalDetail.getUnit()) || getString(R.string.str_report_degree).equalsIgnoreCase(evalDetail.getUnit())) {
                mTvUnit.setVisibility(View.GONE);
                mTvLayoutNoRatation.setVisibility(View.VISIBLE);
                mTvLayoutNoRatation.setTypeface(FontCache.getInstance().getTypeface(getActivity(),16));
                mTvLayoutNoRatation.setText(evalDetail.getUnit());
            } else {
                mTvUnit.setText(evalDetail.getUnit());
            }

            // Uses the host's view pager as the chart's focus layout; activity was already set in
            // onAttach, which runs before this method.
            mCharView.setFocusLayout(activity.getViewPager());
            mCharView.setMaximumFractionDigits(evalDetail.getMaxFractionDigits());
            mCharView.setChartData(evalDetail.getSwingData(), evalDetail.getChartUnit());
            mCharView.setRectPaintColor(evalDetail.getDataColor());
            // The chart animation starts with 2000 as its length each time the view is created.
            mCharView.playAnimation(2000);

            Float previous = evalDetail.getPrevious();

            if (previous != null) {
                // previous is a fraction, and multiplying by 100 gives a percentage. For example,
                // 0.123 becomes 12.3 and shows as 12% with an up arrow, while -0.05 becomes -5 and
                // shows as 5% with a down arrow.
                previous = previous * 100.0f;
                String varStr;
                if (previous > 0)
                    varStr = Math.abs(Math.round(previous)) + "%" + " \u2191";
                else
                    varStr = Math.abs(Math.round(previous)) + "%" + " \u2193";
                // Only an exact zero hides the line. A value of 0.001 scales to 0.1, rounds to 0
                // and still shows as 0% with an up arrow.
                if (previous != 0f)
                    mTvComparePrevious.setText(getString(R.string.str_var_compare_previous, varStr));
                else
                    mTvComparePrevious.setVisibility(View.GONE);
            } else
                mTvComparePrevious.setVisibility(View.GONE);
        }
    }
}
