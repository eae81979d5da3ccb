/*
 * Shows a paged first-run guide. onCreate sets the layout, injects the views, and sizes both the
 * dot indicator and the fragment adapter from pageCount, then attaches a page-change listener.
 * That listener moves the dots to the selected page and turns the skip label into a title-cased
 * done label on the last page. Tapping skip, or any scroll-state change while the pager's right
 * overscroll effect is still running, ends in completeGuide, which clears the first-page-guide
 * preference, returns RESULT_OK and finishes. The first back key-down is swallowed.
 */
package com.ixbetia.eagle.ui.activity.launcher;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.KeyEvent;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.launcher.GuideFragment;
import com.ixbetia.eagle.ui.widget.DotsView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Logger2;
import unnamed.TextFormat;

public class GuideActivity extends Activity{

	@InjectView(R.id.vp_viewpager)
	ViewPager mViewPager;
	@InjectView(R.id.dotsview)
	DotsView mDotsView;

	@InjectView(R.id.tv_skip)
	FontTextView mTvSkip;
	private GuidePagerAdapter pagerAdapter;
	/**
	 * The initial 6 is replaced with 5 in onCreate before any view or adapter reads it.
	 */
	private int pageCount = 6;

	/**
	 * Filled by reflection in onCreate. They stay null if the lookup fails, which turns off
	 * finishing by overscroll.
	 */
	EdgeEffectCompat leftEdge = null;
	EdgeEffectCompat rightEdge = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		// Must follow setContentView, since the injected ids are looked up in that layout.
		ButterKnife.inject(this);

		// Set before the dots and the adapter so both report the same number of pages.
		pageCount = 5;

		mDotsView.setDrawables(R.drawable.circle_common_green_bg, R.drawable.circle_black_40_percent_bg);
		mDotsView.setNumberOfPage(pageCount);
		pagerAdapter = new GuidePagerAdapter(getFragmentManager());
		pagerAdapter.setPageCount(pageCount);
		mViewPager.setAdapter(pagerAdapter);

		// Grab the pager's edge effects to detect overscroll past the last page
		try {
			// getDeclaredField searches only this runtime class. If the pager is a subclass, the
			// lookup throws, the catch logs it, and both edges stay null.
			Class<?> viewpager = mViewPager.getClass();
			Field leftEdgeClass = viewpager.getDeclaredField("mLeftEdge");
			Field rightEdgeClass = viewpager.getDeclaredField("mRightEdge");
			if (leftEdgeClass != null && rightEdgeClass != null) {
				leftEdgeClass.setAccessible(true);
				rightEdgeClass.setAccessible(true);
				leftEdge = (EdgeEffectCompat) leftEdgeClass.get(mViewPager);
				rightEdge = (EdgeEffectCompat) rightEdgeClass.get(mViewPager);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mDotsView.setCurrentPage(position);

				// With pageCount 5 the last index is 4, so only page 4 shows the done label.
				if (position == pageCount - 1) {
					mTvSkip.setTextColor(getResources().getColor(R.color.black));
					mTvSkip.setAlpha(1.0f);
					mTvSkip.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
				} else {
					mTvSkip.setTextColor(getResources().getColor(R.color.black));
					mTvSkip.setAlpha(0.7f);
					mTvSkip.setText(R.string.str_common_skip);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Logger2.log("GuideActivity", "state : " + state);
				// A right edge that is not finished means the user is overscrolling past the last
				// page. Any state change during that glow completes the guide.
				if (rightEdge != null && !rightEdge.isFinished()) {
					completeGuide();
				}
			}
		});
	}

	@OnClick(R.id.tv_skip)
	public void onSkipClick() {
		completeGuide();
	}

	private void completeGuide() {

		// The preference is cleared before the result is set and the activity finishes.
		AppPreferences.getInstance().setFirstPageGuide(false);
		setResult(Activity.RESULT_OK);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the initial back key-down so default back handling never starts from it.
		// Auto-repeat events still go to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Pages are built on demand. The count comes only from setPageCount, so it reads 0 until that
	 * is called.
	 */
	class GuidePagerAdapter extends FragmentPagerAdapter {

		private int pageCount;
		private List<GuideFragment> fragments = new ArrayList<GuideFragment>();

		public GuidePagerAdapter(FragmentManager fm) {
			super(fm);
		}


		public void setPageCount(int pageCount) {
			this.pageCount = pageCount;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			// fragments is never added to, so size()-1 is -1. For any position of 0 or more this
			// test fails and a new GuideFragment is built.
			if (fragments.size() - 1 > position) {
				fragment = fragments.get(position);
			}
			// FragmentPagerAdapter keeps created fragments in the FragmentManager and calls
			// getItem only when none exists for a position.
			return fragment != null ? fragment : GuideFragment.newInstance(position);
		}

		@Override
		public int getCount() {
			return this.pageCount;
		}
	}

}
