/*
 * Lists one user's swings for a chosen day so one can be picked as the other side of a comparison.
 * The arguments carry the user and a timestamp; loadArguments moves that timestamp to the end of
 * its day and asks the injected presenter for the first page. Results arrive as TimedResultEvent
 * on the EventBus, and onEventMainThread rebuilds the adapter from the presenter's item list and
 * updates the more-pages flag, while onLoadMore asks for further pages. Picking an item either
 * returns the user and swing ids to the caller or opens the comparison screen.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.adapter.CompareHistoryListAdapter;
import com.ixbetia.eagle.ui.fragment.base.AbsRecylerFragment;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.CompareChooseDaySwingComponent2;
import unnamed.CompareChooseDaySwingModule;
import unnamed.CompareChooseDaySwingView;
import unnamed.CommonListSource;
import de.greenrobot.event.EventBus;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.RefreshLoadListener;
import unnamed.TimedResultEvent;
import unnamed.UiTextUtil;

public class CompareChooseDaySwingFragment extends AbsRecylerFragment implements CompareChooseDaySwingView, RefreshLoadListener, CompareHistoryListAdapter.OnItemClickListener {

    /**
     * The list source performs the loads and holds the item list that setupAdapter reads back.
     */
    @Inject public CommonListSource swingPresenter;

    @InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title) TextView tv_top_bar_title;
    @InjectView(R.id.ll_no_data_container) LinearLayout ll_no_data_container;

    private User user;
    private long date = System.currentTimeMillis();
    public int selectedIndex = 0;
    /**
     * Page numbers start at 1, and onLoadMore advances this only while the last result reported
     * more data.
     */
    private long page = 1;
    /**
     * Item count seen at the last result, used to tell whether a successful load changed the list.
     */
    private long lastItemCount = 0;
    List<CommonListItemModel> items;
    /**
     * Copied from the enabled flag of each result event and passed on to setHasMore.
     */
    private boolean hasMore;

    public CompareChooseDaySwingFragment() {
    }

    public static CompareChooseDaySwingFragment newInstance(User user, long time) {
        CompareChooseDaySwingFragment fragment = new CompareChooseDaySwingFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER", user);
        args.putLong("DATE", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_choose_day_swing, null);

        // The component must inject swingPresenter here, before onViewCreated, because
        // loadArguments calls it straight away.
        CompareChooseDaySwingComponent2.builder()
                .setZeppComponent(((ZeppApplication) getActivity().getApplication()).getBthHelper())
                .setCompareHistoryModule(new CompareChooseDaySwingModule(this))
                .build()
                .inject(this);

        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        setBackIcon();
        loadArguments();
    }

    public void setBackIcon() {
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
    }

    @Override public void onRefresh() {

    }

    @Override public void onLoadMore() {
        // When the last result reported no more data, the current page is requested again.
        if (hasMore)
            page += 1;
        swingPresenter.loadUserItems(user, date, page);

    }

    @Override public void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);

        // The empty-state panel is shown only when the presenter's list holds no items.
        items = swingPresenter.getListItems();
        if (items.size() > 0) {
            ll_no_data_container.setVisibility(View.GONE);
        } else {
            ll_no_data_container.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on every call, and onEventMainThread calls this for each result
        // event.
        mAdapter = new CompareHistoryListAdapter(getActivity(), user, items, this);
        setupRecyclerView();
    }

    @Override public boolean isCurrentUser(long userId) {
        return user.getId() == userId;
    }

    public void loadArguments() {
        Bundle bundle = this.getArguments();
        user = (User) bundle.getSerializable("USER");
        date = bundle.getLong("DATE");
        tv_top_bar_title.setText(UiTextUtil.getUserDisplayName(user));

        // Move the date to the last second (23:59:59) of its day
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.setTimeInMillis(date);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        // Clearing again zeroes the millisecond field, which set(year, month, day, hour, minute,
        // second) leaves alone; for example a timestamp at 10:15:30.250 becomes 23:59:59.000 of
        // the same day in the default time zone.
        cal.clear();
        cal.set(year, month, day, 23, 59, 59);
        date = cal.getTimeInMillis() ;

        // The first load goes by user id and page 1; later pages go through loadUserItems in
        // onLoadMore.
        swingPresenter.loadListItems(user.getId(), date, page);
    }

    @Override public void onResume() {
        super.onResume();
        // onResume can run again after onPause without an onStop in between, while the fragment is
        // still registered, and greenrobot EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override public void onStop() {
        super.onStop();
        // Result events posted while the fragment is stopped are not delivered here.
        EventBus.getDefault().unregister(this);
    }

    @Override public void onItemClick(long swingId) {
        // Outside the training case, the comparison screen opens with the activity's own swing
        // user and swing id on one side and this user and the picked swing on the other.
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        //For train compare to choose swing, return result to previous page
        if (activity.isTrainFrom()) {
            Intent intent = new Intent();
            intent.putExtra("request_user_id", user.getId());
            intent.putExtra("request_swing_id", swingId);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.exitActivity();
        } else {
            if (activity != null) {
                ActivityLauncher.openCompare(activity, activity.getSwingUserId(), user.getId(), activity.getSwingId(), swingId);
            }
            activity.finish();
        }
    }

    @OnClick(R.id.iv_top_bar_left) public void onLeftClick() {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        activity.popFragment();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(TimedResultEvent result) {
        // The event's enabled flag is read as whether more pages exist.
        hasMore = result.enabled;
        setupAdapter();
        if (result.success) {
            // A successful load updates lastItemCount only when the count changed; a failed load
            // records the count unconditionally and shows a warning.
            if (lastItemCount != items.size()) {
                lastItemCount = items.size();
                Logger2.debug(logTag, "notifyDataSetChanged");
            }
        } else {
            lastItemCount = items.size();
            showNetworkError();
        }
        ((CompareHistoryListAdapter)mAdapter).setItems(items);
        setHasMore(hasMore);
    }

    public void showNetworkError() {
        MessageDialogs.showWarning(getActivity(), R.drawable.toast_warning, R.string.str_error_network_conn);
    }
}
