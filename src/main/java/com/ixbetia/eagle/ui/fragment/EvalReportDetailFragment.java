/*
 * Displays one evaluation detail, passed in through newInstance as a serialized argument, as a
 * colored value with its unit, an animated column chart and a percentage change against the
 * previous result. onAttach keeps the host activity so the chart can work with its view pager.
 * onCreateView then inflates and binds the views, and onViewCreated fills them from the argument.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.ui.activity.EvalReportDetailActivity;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;

import unnamed.BaseFragment;
import unnamed.FontManager;

public class EvalReportDetailFragment extends BaseFragment {

    @InjectView(R.id.tv_compare_previous)
    TextView mTvComparePrevious;
    @InjectView(R.id.tv_value)
    TextView mTvValue;
    @InjectView(R.id.tv_unit)
    TextView mTvUnit;
    @InjectView(R.id.chat_view)
    ColumnFloatView mCharView;
    @InjectView(R.id.column_no_ratation_text)
    TextView mTvLayoutNoRatation;

    /**
     * Host activity cast in onAttach; the fragment must be attached to an
     * EvalReportDetailActivity, or the cast throws.
     */
    private EvalReportDetailActivity activity;

    public static Fragment newInstance(EvalDetail evalDetail) {
        EvalReportDetailFragment evalReportDetailFragment = new EvalReportDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaldetail", evalDetail);
        evalReportDetailFragment.setArguments(bundle);

        return evalReportDetailFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (EvalReportDetailActivity) activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // any container.
        View view = inflater.inflate(2130968873, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            EvalDetail evalDetail = (EvalDetail) bundle.getSerializable("evaldetail");
            mTvValue.setTextColor(evalDetail.getDataColor());
            mTvValue.setText(evalDetail.getCharSequenceData());
            // A unit equal to the first string resource, or to the second ignoring case, moves to
            // the alternate text view with its own typeface and hides the normal unit view.
            if (getString(2131232146).equals(evalDetail.getUnit())
                    || getString(2131232140).equalsIgnoreCase(evalDetail.getUnit())) {
                mTvUnit.setVisibility(View.GONE);
                mTvLayoutNoRatation.setVisibility(View.VISIBLE);
                mTvLayoutNoRatation.setTypeface(FontManager.getInstance().getTypeface(getActivity(), 16));
                mTvLayoutNoRatation.setText(evalDetail.getUnit());
            } else {
                mTvUnit.setText(evalDetail.getUnit());
            }
            // The chart gets the host's view pager, its digits, data and color before
            // animateColumns starts.
            mCharView.setFocusLayout(activity.getViewPager());
            mCharView.setMaximumFractionDigits(evalDetail.getMaxFractionDigits());
            mCharView.setChartData(evalDetail.getSwingData(), evalDetail.getChartUnit());
            mCharView.setRectPaintColor(evalDetail.getDataColor());
            mCharView.animateColumns(2000);
            // The stored value is multiplied by 100 and its rounded absolute value is shown with
            // an arrow: 0.123 gives "12% ↑" and -0.05 gives "5% ↓". Exactly 0 or a missing value
            // hides the comparison, while 0.001 still shows as "0% ↑".
            Float percent = evalDetail.getPrevious();
            if (percent != null) {
                percent = percent * 100;
                String previous;
                if (percent > 0) {
                    previous = Math.abs(Math.round(percent)) + "% " + "\u2191";
                } else {
                    previous = Math.abs(Math.round(percent)) + "% " + "\u2193";
                }
                if (percent != 0) {
                    mTvComparePrevious.setText(getString(2131231964, previous));
                } else {
                    mTvComparePrevious.setVisibility(View.GONE);
                }
            } else {
                mTvComparePrevious.setVisibility(View.GONE);
            }
        }
    }
}
