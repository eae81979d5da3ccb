/*
 * Abstract base for history list pages; it switches between a list and an empty-state panel that
 * holds either a progress bar or a no-swing hint. loadData puts the panel in its loading state on
 * the UI thread. When a load finishes, onLoadComplete shows the hint, keeps lastTime at the oldest
 * time seen, and applyLoadResult updates hasMore and pageIndex and pushes the list to the
 * listener. updateNoDataView and reloadLocal instead read from the data source and show the panel
 * or the list depending on whether any items came back.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.LoadResult;
import unnamed.NoDataFragment;
import unnamed.SwingTypeFragment;

public abstract class HistorySwingListFragment extends
		HistoryBaseFragment {

	@InjectView(R.id.fl_no_data_container)
	LinearLayout mLlNoDataContainer;

	@InjectView(R.id.iv_nodata)
	ImageView iv_nodata;

	@InjectView(R.id.ftv_noswing)
	FontTextView ftv_noswing;

	@InjectView(R.id.progress_bar)
	ProgressBar progress_bar;

	/**
	 * Next page to request; it starts at 1 and only applyLoadResult moves it.
	 */
	public int pageIndex = 1;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.history_swing_list, null);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onPageResume() {

	}

	public void updateNoDataView() {
		swings = dataSource.queryItems(user.getId(), lastTime);
		// A null or empty result shows the panel and hides the list, and any item does the
		// reverse; the container null check covers a view that is not bound.
		if(swings == null || swings.size() == 0){
			if(mLlNoDataContainer != null){
				mLlNoDataContainer.setVisibility(View.VISIBLE);
				mRecyclerview.setVisibility(View.GONE);
			}
		}else {
			if(mLlNoDataContainer != null){
				mLlNoDataContainer.setVisibility(View.GONE);
				mRecyclerview.setVisibility(View.VISIBLE);
			}
		}
	}

	protected void showProgress() {
		progress_bar.setVisibility(View.VISIBLE);
		ftv_noswing.setVisibility(View.GONE);
	}

	protected void showEmptyHint() {
		progress_bar.setVisibility(View.GONE);
		ftv_noswing.setVisibility(View.VISIBLE);
	}

	protected void updateLastTime(LoadResult result) {
		// lastTime only moves back: with lastTime 500, a result of 300 sets it to 300, while a
		// result of 700 leaves it at 500.
		if (result.lastTime < lastTime) {
			lastTime = result.lastTime;
		}
	}

	protected void applyLoadResult(LoadResult result) {
		if (result.success) {
			hasMore = result.hasMore;
		} else {
			// After a failure hasMore is forced true so paging can be tried again, and pageIndex
			// stays put.
			hasMore = true;
			onRequestFailed();
		}

		// The page index advances only after a successful load while more pages remain.
		if (result.success && hasMore) {
			pageIndex++;
		}

		refreshCalendarDecor();
		notifyAdapter();
		finishLoading();
		if (!result.success) {
			mRecyclerview.setFooterText(null);
		}
	}

	public void notifyAdapter(){
		if(listener != null) {
			listener.updateData(swings);
		}
	}

	protected void onLoadFailed() {
		showEmptyHint();
	}

	@Override
	public void loadData() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// NoDataFragment instances are skipped, and the empty image depends on whether
				// this is a SwingTypeFragment.
				if(isVisible() && !(HistorySwingListFragment.this instanceof NoDataFragment)) {
					if (HistorySwingListFragment.this instanceof SwingTypeFragment) {
						iv_nodata.setImageResource(R.drawable.history_empty_club_normal);
					} else {
						iv_nodata.setImageResource(R.drawable.history_empty_session_normal);
					}
					showProgress();
					mLlNoDataContainer.setVisibility(View.VISIBLE);
					mRecyclerview.setVisibility(View.GONE);
				}
			}
		});
	}

	public void onLoadComplete(LoadResult result) {
		// The sequence is: the hint replaces the spinner, lastTime is updated, and then the result
		// is applied and the adapter is notified.
		onLoadFailed();
		updateLastTime(result);
		applyLoadResult(result);
	}

	public void reloadLocal() {
		// updateNoDataView reassigns swings from queryItems, so notifyAdapter sends that list, not
		// the one read here.
		swings = dataSource.queryItemsBetween(0, 0);
		updateNoDataView();

		if (swings != null && swings.size() != 0) {
			notifyAdapter();
		}
	}

}
