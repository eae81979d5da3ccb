/*
 * Hosts a three-tab pager with a sliding tab strip and a bottom compare bar that is visible only
 * while the first tab is selected. The activity is cached in onAttach and the root view is
 * inflated in onCreateView. onViewCreated then binds views with ButterKnife before building the
 * pager, so setupPager can rely on the injected fields. Tapping the bar opens the swing comparison
 * through Navigator.
 */
package com.ixbetia.eagle.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.astuetz.SlidingTabWithIndicatorLayout;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.MainActivity;

import unnamed.BaseFragment;
import unnamed.FontManager;
import unnamed.Navigator;
import unnamed.TitledPagerAdapter;

public class TrainingCenterFragment extends BaseFragment {

	private MainActivity mActivity;
	@InjectView(R.id.viewpager) ViewPager mViewpager;
	@InjectView(R.id.sliding_tab_with_indicator) SlidingTabWithIndicatorLayout sliding_tab_with_indicator;
	public TitledPagerAdapter pagerAdapter;
	@InjectView(R.id.ll_bottom_compare) LinearLayout ll_bottom_compare;
	View rootView;

	@Override public void onAttach(final Context context) {
		super.onAttach(context);
		// This cast throws ClassCastException if the host is not a MainActivity.
		mActivity = (MainActivity) context;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated with a null parent, so no container layout params are applied here;
		// onPageSelected assigns MATCH_PARENT params later.
		rootView = inflater.inflate(R.layout.fragment_training_center, null);
		return rootView;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Injection must come before initViews because setupPager dereferences the injected views.
		ButterKnife.inject(this, view);
		initViews();
	}

	private void initViews() {
		setupPager();
	}

	public void refresh() {
	}

	private void setupPager() {
		if (mActivity == null) {
			// Fallback in case onAttach did not set mActivity.
			mActivity = (MainActivity) getActivity();
		}
		// The page listener is added after the adapter is set, so it never sees the initial
		// selection of page 0; the bar's starting visibility is therefore set here.
		ll_bottom_compare.setVisibility(View.VISIBLE);
		pagerAdapter = new TitledPagerAdapter(getChildFragmentManager());
		// Tab order fixes the page indices: 0 is compare, 1 is training content of type 1, and 2
		// is training plan. The bar logic below depends on index 0 being the compare tab.
		pagerAdapter.addFragment(CompareChooseProFragment.newInstance(), getString(R.string.compare_compare));
		pagerAdapter.addFragment(TrainingContentListFragment.newInstance(1), getString(R.string.training_content));
		pagerAdapter.addFragment(new TrainingPlanListFragment(), getString(R.string.training_plan));

		mViewpager.setAdapter(pagerAdapter);
		mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override public void onPageSelected(int position) {
				if (position == 0) {
					ll_bottom_compare.setVisibility(View.VISIBLE);
				} else {
					ll_bottom_compare.setVisibility(View.GONE);
				}

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.MATCH_PARENT);
				rootView.setLayoutParams(params);
			}

			@Override public void onPageScrollStateChanged(int state) {

			}
		});

		sliding_tab_with_indicator.setViewPagerWithIndicator(mViewpager);
		sliding_tab_with_indicator.setTypeFace(FontManager.getInstance().getTypeface(mActivity, 3));
	}

	@OnClick(R.id.ll_bottom_compare)
	public void compareSwings(View view) {
		Navigator.toCompareSwings(getActivity());
	}
}
