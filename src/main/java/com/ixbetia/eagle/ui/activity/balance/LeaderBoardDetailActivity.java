/*
 * Shows one challenge's leaderboard for the current month. onCreate reads the summary entity from
 * the intent and sets the title. Each onResume refreshes the filter label and fetches the detail
 * on an IO thread, then delivers it to the main thread, where showResults flattens the nested
 * result lists into adapter rows. It also adds a header row before later ranks and a share row at
 * the end when the current user appears. The filter row opens LeaderBoardFilterActivity, and
 * returning from it runs onResume again. The models list is shared by showResults, the adapter and
 * onDetailClick.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.net.response.LeaderboardDetailResponse;
import com.ixbetia.eagle.net.response.LeaderboardSummayResponse;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.LeaderBoardDetailAdapter;
import com.ixbetia.eagle.ui.view_model.balance.LeaderBoardDetailModel;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.CloudService;
import unnamed.FilterLabels;
import unnamed.DateUtils;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.PathConstants;

public class LeaderBoardDetailActivity extends BaseActivity implements LeaderBoardDetailAdapter.DetailClickListener {

	/**
	 * Tag passed to every Logger2 call in this activity.
	 */
	private String TAG2 = LeaderBoardDetailActivity.class.getSimpleName();

	/**
	 * Entity received under the "request_summay" extra; its id picks the challenge title, the
	 * detail request and the share title.
	 */
	private LeaderboardSummayResponse.LeaderboardEntity summary;

	@InjectView(R.id.iv_top_bar_left)
	ImageView ivTopBarLeft;
	@InjectView(R.id.tv_top_bar_title)
	TextView tvTopBarTitle;
	@InjectView(R.id.filter_name)
	FontTextView filterName;
	@InjectView(R.id.filter_view)
	RelativeLayout filterView;
	@InjectView(R.id.leaderboard_detail_RecyclerView)
	RecyclerView leaderboardDetailRecyclerView;
	@InjectView(R.id.no_data_view)
	LinearLayout no_data_view;
	private LeaderBoardDetailAdapter adapter;
	/**
	 * Rows last shown. The same list object is handed to the adapter, so positions from
	 * adapter.getSelectedPosition index into it.
	 */
	private List<LeaderBoardDetailModel> models;


	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_leaderboard_detail);
		ButterKnife.inject(this);
		// getSerializableExtra returns null when the extra is absent; the title is then left
		// unset.
		summary = (LeaderboardSummayResponse.LeaderboardEntity)
				getIntent().getSerializableExtra("request_summay");

		ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);

		if (summary != null) {
			tvTopBarTitle.setText(PathConstants.getChallengeById(summary.id).challenge_title_in_app);
		}
	}

	@Override protected void onResume() {
		super.onResume();
		// Running both here rather than in onCreate makes the label and the list refresh each time
		// the user comes back from the filter screen.
		updateFilterName();
		loadDetail();

	}

	private void showResults(LeaderboardDetailResponse response) {
		// A new list on every call, so earlier results are replaced rather than appended to.
		models = new ArrayList<>();
		if (response != null && response.results.size() > 0) {
			no_data_view.setVisibility(View.GONE);
			leaderboardDetailRecyclerView.setVisibility(View.VISIBLE);

			//今天我什么排名
			int myRank = findUserRank(response.results);
			boolean isSelf = false;
			boolean isHeaderAdd = false;
			//根据返回的数据，放进去
			for (List<LeaderboardDetailResponse.ResultsEntity> resultsEntityList : response.results) {
				for (LeaderboardDetailResponse.ResultsEntity resultsEntity : resultsEntityList) {
					// Multiplying by 1L widens the entity's id to long before comparing it with
					// the current user's id.
					if (resultsEntity.user.id*1L == UserManager.getInstance().getCurrentUser().getS_id()) {
						isSelf = true;
					}
					//头部
					if (myRank > 13) {
						//第一个头部
						if (resultsEntity.rank > 10) {
							if (!isHeaderAdd) {
								LeaderBoardDetailModel model = new LeaderBoardDetailModel();
								model.isHeader = true;
								model.resultsEntity = resultsEntity;
								models.add(model);
								// This flag keeps the header to a single row even though every
								// later entry also ranks above 10.
								isHeaderAdd = true;
							}
						}
					}
					LeaderBoardDetailModel model = new LeaderBoardDetailModel();
					// Only regular rows get challenge_id; header and share rows keep the model's
					// default.
					model.challenge_id = summary.id;
					model.isHeader = false;
					model.resultsEntity = resultsEntity;
					models.add(model);
				}
			}
			//底部
			if (isSelf) {
				LeaderBoardDetailModel model = new LeaderBoardDetailModel();
				model.isHeader = false;
				model.isBottomView = true;
				models.add(model);
			}


			// The first load creates the layout manager and adapter; later loads swap in the new
			// list and redraw.
			if (adapter == null) {
				LinearLayoutManager layoutManager = new LinearLayoutManager(this);
				layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
				leaderboardDetailRecyclerView.setHasFixedSize(true);
				leaderboardDetailRecyclerView.setLayoutManager(layoutManager);
				adapter = new LeaderBoardDetailAdapter(this, models, this);
				leaderboardDetailRecyclerView.setAdapter(adapter);
			} else {
				adapter.setModels(models);
				adapter.notifyDataSetChanged();
			}
			// results can hold only empty inner lists, which leaves no rows, so the empty view is
			// shown here too.
			if (models.size() == 0) {
				leaderboardDetailRecyclerView.setVisibility(View.GONE);
				no_data_view.setVisibility(View.VISIBLE);
			}
		} else {
			leaderboardDetailRecyclerView.setVisibility(View.GONE);
			no_data_view.setVisibility(View.VISIBLE);
		}
	}

	private void loadDetail() {
		// Keyed by the current year-month code and the challenge id. subscribeOn moves the request
		// to an IO thread, and observeOn makes showResults touch views on the main thread.
		CloudService.getInstance().fetchLeaderboardDetail(DateUtils.getCurrentYearMonthCode(),
				summary.id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<LeaderboardDetailResponse>() {
					@Override public void onCompleted() {
						Logger2.debug(TAG2, "onCompleted");
					}

					// A failure only shows a warning; the rows already shown stay as they are.
					@Override public void onError(Throwable e) {
						Logger2.debug(TAG2, "onError");
						MessageDialogs
								.showWarning(LeaderBoardDetailActivity.this, R.drawable.toast_warning,
										getString(R.string.str_error_network_conn));
					}

					@Override public void onNext(LeaderboardDetailResponse response) {
						Logger2.debug(TAG2, "onNext");
						// A non-200 status is reported with the same connection warning as a
						// network error.
						if (response != null && response.status == 200) {
							showResults(response);
						} else {
							MessageDialogs.showWarning(LeaderBoardDetailActivity.this,
									R.drawable.toast_warning, getString(R.string.str_error_network_conn));
						}
					}
				});

	}

	private void updateFilterName() {
		String filterSummary = FilterLabels.getInstance().getFilterSummary();
		filterName.setText(filterSummary);
	}

	@OnClick(R.id.filter_view) public void filter() {
		Intent intent = new Intent(this, LeaderBoardFilterActivity.class);
		startActivity(intent);

	}

	@OnClick(R.id.iv_top_bar_left) public void clickLeft() {
		finish();
	}

	/**
	 * Scans groups in order and returns the rank of the first entry whose user id matches the
	 * current user, or 0 if none does.
	 */
	private int findUserRank(List<List<LeaderboardDetailResponse.ResultsEntity>> results) {
		int rank = 0;
		for (List<LeaderboardDetailResponse.ResultsEntity> resultsEntityList : results) {
			for (LeaderboardDetailResponse.ResultsEntity resultsEntity : resultsEntityList) {
				//找到自己
				if (resultsEntity.user.id*1L ==
						UserManager.getInstance().getCurrentUser().getS_id()) {
					rank = resultsEntity.rank;
					return rank;
				}
			}

		}
		return rank;
	}

	@Override public void onDetailClick(LeaderBoardDetailModel model) {
		// Only the share row reacts; clicks on other rows are ignored here.
		if (model.isBottomView) {
			// The rank comes from the row at the adapter's selected position, because the share
			// row itself has no resultsEntity.
			int position = adapter.getSelectedPosition();
			LeaderBoardDetailModel detailModel = models.get(position);

			ShareTemplateManager.ShareItem item = new ShareTemplateManager.ShareItem();
			item.value = "#" + String.valueOf(detailModel.resultsEntity.rank);
			item.unit = "";
			item.title = getString(R.string.str_leaderboard);
			item.color = getResources().getColor(R.color.green_blue);
			String title = "";
			// The title is plain when the filter summary equals the "overall" label. Otherwise the
			// summary is appended: a challenge titled "Swing" with summary "Male" gives "SWING ("
			// + the str_filters text + ": Male.)".
			if (FilterLabels.getInstance().getFilterSummary().equals(ZeppApplication.getContext()
					.getResources().getString(R.string.str_filter_overall))) {
				title = PathConstants.getChallengeById(summary.id).challenge_title_in_app
						.toUpperCase();
			}
			else {
				title = PathConstants.getChallengeById(summary.id).challenge_title_in_app
						.toUpperCase() + " ("
						+ getString(R.string.str_filters)
						+ ": "
						+ FilterLabels.getInstance().getFilterSummary() + ".)";
			}

			// The subtitle is the title with today's date on a second line.
			String subTitle =
					title + "\n" + DateUtils.formatMonthDayYearLong(System.currentTimeMillis());
			Drawable photo = getResources().getDrawable(R.drawable.baseball_share_generic_hc);
			// var_share_rank_copy is filled with the rank number first and the title second.
			String copy = String.format(getString(R.string.var_share_rank_copy),
					String.valueOf(detailModel.resultsEntity.rank), title);
			ShareTemplateManager.getInstance()
					.shareHitClubLeaderboard(this, item, subTitle, photo, copy);
		}
	}


}
