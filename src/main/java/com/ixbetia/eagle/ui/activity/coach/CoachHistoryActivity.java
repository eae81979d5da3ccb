/*
 * Shows the user's training plan history as a vertical list, fetched page by page through an
 * injected presenter that reports back to this activity as its view. onCreate injects the
 * presenter before binding views, because initViews reads the presenter's current list to build
 * the adapter. onResume asks for the current page, and a pull-down gesture asks for the next one.
 * Each answer arrives in onDataLoaded, which re-reads the presenter's list, decides whether more
 * pages exist and refreshes the adapter. onStart and onStop are forwarded so the presenter follows
 * the activity's visible lifecycle.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.CoachHistoryAdapter;
import com.ixbetia.eagle.ui.view_model.coach.PlanHistoryModel;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;
import demo.binea.com.pulltorefreshlib.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import unnamed.CoachHistoryComponent2;
import unnamed.CoachHistoryModule;
import unnamed.CoachHistoryView;
import com.bumptech.glide.Glide;
import unnamed.MessageDialogs;
import unnamed.PlanHistoryView;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import unnamed.RefreshHandler;

public class CoachHistoryActivity extends BaseActivity implements CoachHistoryView
{

	protected LinearLayoutManager layoutManager;
	protected CoachHistoryAdapter adapter;
	@InjectView(R.id.rv_recyclerView)
	RecyclerView recyclerView;
	@InjectView(R.id.fragment_ptr_home_ptr_frame)
	PtrClassicFrameLayout ptrClassicFrameLayout;
	@InjectView(R.id.iv_top_bar_left)
	ImageView mIvBack;
	@InjectView(R.id.tv_top_bar_title)
	TextView mTvTitle;
	@Inject
	public PlanHistoryView presenter;
	@InjectView(R.id.bottom_line)
	View bottomline;
	@InjectView(R.id.layout_no_data)
	View mLayoutNoData;
	@InjectView(R.id.iv_nodata)
	ImageView mIvNoData;
	@InjectView(R.id.tv_nodata)
	TextView mTvNoData;
	@InjectView(R.id.progress_bar)
	ProgressBar mProgressBar;

	/**
	 * Set by onDataLoaded and read by loadNextPage. While it is false, pulling down re-requests
	 * the current page instead of advancing.
	 */
	private boolean hasMoreData;
	/**
	 * A 1-based page number that only grows. onResume re-requests whatever page it has reached.
	 */
	private int pageIndex = 1;
	private List<PlanHistoryModel> planHistories;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_traininghistory);

		// The module receives this activity so the presenter can call back through
		// CoachHistoryView. This must run before initViews, which calls
		// presenter.getPlanHistory().
		CoachHistoryComponent2.builder()
				.setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
				.setCoachHistoryModule(new CoachHistoryModule(this))
				.build()
				.inject(this);

		ButterKnife.inject(this);
		initViews();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		presenter.selectPlan(pageIndex);
	}

	private void initViews()
	{
		mTvTitle.setText(R.string.s_training_history);
		Glide.with(this).load(Integer.valueOf(R.drawable.training_no_plan)).into(mIvNoData);
		bottomline.setVisibility(View.VISIBLE);
		mIvBack.setImageResource(R.drawable.common_topnav_x_white);

		planHistories = presenter.getPlanHistory();
		adapter = new CoachHistoryAdapter(this, planHistories);
		initRecyclerView();
	}

	@Override
	public void onDataLoaded()
	{
		this.planHistories = presenter.getPlanHistory();

		// The size is compared with pageIndex * 30, so the list is treated as holding every page
		// loaded so far. On page 2, 60 items set hasMoreData and 45 items clear it.
		if (planHistories != null && planHistories.size() > 0)
		{
			// a full page (30 items per page) means another page may follow
			if (planHistories.size() >= pageIndex * 30)
			{
				hasMoreData = true;
			}
			else
			{
				hasMoreData = false;
			}
			mLayoutNoData.setVisibility(View.GONE);
			adapter.setItems(planHistories);
		}
		// For a null or empty list, the adapter items and the empty-state layout's visibility keep
		// their earlier values; only the message text is set.
		mTvNoData.setText(R.string.s_you_havn_t_started_any_training);

		mProgressBar.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}

	private void initRecyclerView()
	{
		if (recyclerView != null)
		{
			layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setHasFixedSize(true);
			recyclerView.setAdapter(adapter);

			// canPullUp returns false, so load-more never starts. The pull-down gesture is the
			// only trigger, and it pages forward instead of reloading the first page.
			ptrClassicFrameLayout.setPullToRefresh(false);
			ptrClassicFrameLayout.setPtrHandler(new RefreshHandler()
			{
				@Override
				public boolean canPullUp(final PtrFrameLayout frame, final View content, final View header)
				{
					return false;
				}

				@Override
				public boolean canPullDown(final PtrFrameLayout frame, final View content, final View header)
				{
					return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
				}

				@Override
				public void onRefreshBegin(final PtrFrameLayout frame)
				{
					loadNextPage();
				}

				@Override
				public void onLoadMoreBegin(final PtrFrameLayout frame)
				{

				}
			});
		}
	}

	public void loadNextPage()
	{
		if (hasMoreData)
		{
			pageIndex++;
		}
		presenter.selectPlan(pageIndex);

	}

	@Override
	public void stopRefresh()
	{
		// Ends the frame's refresh or load-more state so its header can retract.
		ptrClassicFrameLayout.completeRefreshOrLoadMore();
	}

	@Override
	public void showNetworkError()
	{
		MessageDialogs.showToast(this, R.drawable.toast_warning, getString(R.string.str_error_network_conn));
	}

	@OnClick(R.id.iv_top_bar_left)
	public void onBackClick()
	{
		finishWithAnimation();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back key event is handled, and held-key repeats fall through to the
		// default handling. The hardware back key gets the same slide-out-bottom exit as the
		// top-bar icon.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
		{
			finishWithAnimation();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void finishWithAnimation()
	{
		this.finish();
		overridePendingTransition(0, R.anim.slide_out_bottom);
	}


	@Override
	protected void onStart()
	{
		super.onStart();
		presenter.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		presenter.onStop();
	}
}
