/*
 * Shows a leaderboard for a set of challenges, with a filter label and a way into a filter screen.
 * On each onResume it rereads the filter summary and asks CloudService for the summary. The
 * request carries the current year-month code and the ids of the selected challenges, runs on an
 * IO thread and delivers its result on the main thread. A status-200 response fills the
 * RecyclerView or shows the empty view, and any other outcome shows a network-error toast. onPause
 * cancels the request in flight, and tapping an entry opens LeaderBoardDetailActivity with that
 * entry.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.content.Intent;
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
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.net.response.LeaderboardSummayResponse;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.LeaderBoardAdapter;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.BitmapCache;
import unnamed.CloudService;
import unnamed.DateUtils;
import unnamed.FilterLabels;
import unnamed.Logger;
import unnamed.MixpanelTracker;
import unnamed.MessageDialogs;
import unnamed.PathConstants;

/**
 * leaderboard summary list
 */
public class LeaderBoardSummaryActivity extends BaseActivity implements
        LeaderBoardAdapter.EntryClickListener {

    private String TAG3 = LeaderBoardSummaryActivity.class.getSimpleName();

    @InjectView(R.id.iv_top_bar_left) ImageView ivTopBarLeft;
    @InjectView(R.id.tv_top_bar_title) TextView tvTopBarTitle;
    @InjectView(R.id.filter_img) ImageView filter_img;
    @InjectView(R.id.filter_name) FontTextView filter_name;
    @InjectView(R.id.filter_view) RelativeLayout filter_view;
    @InjectView(R.id.leaderboard_RecyclerView) RecyclerView leaderboard_RecyclerView;
    @InjectView(R.id.no_data_view) LinearLayout no_data_view;

    private LeaderBoardAdapter adapter;

    /**
     * Set by loadLeaderboard, and cancelled and cleared in onPause.
     */
    private Subscription leaderboardSubscription;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        ButterKnife.inject(this);
        ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        tvTopBarTitle.setText(R.string.str_leaderboard);

        MixpanelTracker.trackEvent("event.hit_club_leaderboard_page_view");

    }

    /**
     * This runs on first show and again on each return from the filter or detail screen, so a
     * filter change made there shows in both the label and the reloaded list.
     */
    @Override public void onResume() {
        super.onResume();
        showFilterName();
        loadLeaderboard();
    }

    @Override public void onPause() {
        // Unsubscribing stops a late response from updating this screen's views after it has left
        // the foreground; the next onResume starts a fresh request.
        if (leaderboardSubscription != null) {
            leaderboardSubscription.unsubscribe();
            leaderboardSubscription = null;
        }
        super.onPause();
    }

    private void showLeaderboard(LeaderboardSummayResponse response) {
        List<LeaderboardSummayResponse.LeaderboardEntity>
                entries = response.leaderboard;
        // A null or empty leaderboard hides the list and shows no_data_view instead.
        if (entries != null && entries.size() > 0) {
            leaderboard_RecyclerView.setVisibility(View.VISIBLE);
            no_data_view.setVisibility(View.GONE);
            // The layout manager and adapter are built once, on the first non-empty result. Later
            // results swap the entries into the existing adapter and redraw all rows.
            if (adapter == null) {
                LinearLayoutManager mLayoutManager =
                        new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                leaderboard_RecyclerView.setHasFixedSize(true);
                leaderboard_RecyclerView.setLayoutManager(mLayoutManager);

                adapter = new LeaderBoardAdapter(this, entries, this);
                leaderboard_RecyclerView.setAdapter(adapter);
            } else {
                adapter.setEntries(entries);
                adapter.notifyDataSetChanged();
            }
        } else {
            no_data_view.setVisibility(View.VISIBLE);
            leaderboard_RecyclerView.setVisibility(View.GONE);
        }
    }

    private void loadLeaderboard() {

        List<BalanceHitClubBean.ChallengesEntity> list;
        // This flag picks the challenge set: all of PathConstants.getChallenges, or only those for
        // the month key from PathConstants.getCurrentMonth.
        if (BitmapCache.hasCachedBitmap) {
            list = PathConstants.getChallenges();
        } else {
            int key = PathConstants.getCurrentMonth();
            list = PathConstants.getChallengesByMonth(key);
        }

        // Only the challenge_id of each challenge is sent. An empty challenge list still makes the
        // request, with an empty id list.
        List<Integer> list2 = new ArrayList<Integer>();

        for (BalanceHitClubBean.ChallengesEntity ce : list) {
            list2.add(ce.challenge_id);
        }

        leaderboardSubscription = CloudService.getInstance()
                .fetchLeaderboardSummary(DateUtils.getCurrentYearMonthCode(),
                        list2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override public void onCompleted() {
                        Logger.log(TAG3, "onCompleted");
                    }

                    @Override public void onError(Throwable e) {
                        Logger.log(TAG3, "onError");
                        MessageDialogs.showToast(LeaderBoardSummaryActivity.this,
                                R.drawable.toast_warning,
                                getString(R.string.str_error_network_conn));
                    }

                    @Override public void onNext(Object o) {

                        showResponse((LeaderboardSummayResponse) o);
                    }

                    public void showResponse(LeaderboardSummayResponse res) {
                        Logger.log(TAG3, "onNext");
                        // A null response or any status other than 200 shows the same toast as a
                        // failed request, and the list already on screen is left as it was.
                        if (res != null && res.status == 200) {
                            showLeaderboard(res);
                        } else {
                            MessageDialogs.showToast(LeaderBoardSummaryActivity.this,
                                    R.drawable.toast_warning,
                                    getString(R.string.str_error_network_conn));
                        }
                    }
                });
    }

    private void showFilterName() {
        String ft = FilterLabels.getInstance().getFilterSummary();
        filter_name.setText(ft);
    }

    @Override public void onEntryClick(LeaderboardSummayResponse.LeaderboardEntity bean) {

        Intent intent = new Intent(this, LeaderBoardDetailActivity.class);
        // The detail screen must read the entry back under this same "request_summay" key.
        intent.putExtra("request_summay", bean);
        startActivity(intent);
    }

    @OnClick(R.id.filter_view)
    public void filter() {
        // No result is awaited here; the new filter is picked up by onResume when this screen
        // comes back.
        startActivity(new Intent(this, LeaderBoardFilterActivity.class));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onClick() {
        finish();
    }
}
