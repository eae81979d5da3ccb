/*
 * Lists one user's swings for a single day so that one can be picked for comparison inside
 * CompareChooseActivity. onCreateView builds the component that injects swingRepository, then
 * binds the views; onViewCreated reads the user and date arguments, moves the date to 23:59:59 of
 * that day and asks the repository for page 1. Results arrive as SwingListEvent on the main thread
 * while the fragment is registered, from onResume until onStop, and each event rebuilds the list
 * from the repository. Picking a swing either returns the user and swing ids as the activity
 * result or opens the swing detail screen.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.data.ViewModel.CommonListItemModel;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.CompareChooseActivity;
import com.ixbetia.eagle.ui.adapter.CompareHistoryListAdapter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityModule;
import unnamed.AdapterListener;
import unnamed.ComponentBuilder;
import unnamed.CompareSwingSelectListener;
import unnamed.EventDispatcher;
import unnamed.ListSelectionListener;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.SwingListEvent;
import unnamed.SwingRepository;
import unnamed.ToastHelper;
import unnamed.UserNameFormatter;

public class CompareChooseDaySwingFragment extends AbsRecylerFragment
        implements CompareSwingSelectListener, AdapterListener, ListSelectionListener {

    @Inject
    public SwingRepository swingRepository;
    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;
    @InjectView(R.id.ll_no_data_container)
    LinearLayout ll_no_data_container;

    /**
     * Replaced with the repository's current list on every SwingListEvent.
     */
    List<CommonListItemModel> swingItems;

    private User user;

    /**
     * Overwritten in loadArguments with the end of the requested day.
     */
    private long date = System.currentTimeMillis();

    private boolean hasMore;

    public int displayMode = 0;

    /**
     * Starts at 1 and advances only in loadMore while hasMore is true.
     */
    private long page = 1;

    /**
     * The list size seen at the last event, which is updated only when it changes on a refresh
     * event.
     */
    private long lastItemCount = 0;

    public static CompareChooseDaySwingFragment newInstance(User user, long date) {
        CompareChooseDaySwingFragment swingFragment = new CompareChooseDaySwingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        bundle.putLong("DATE", date);
        swingFragment.setArguments(bundle);
        return swingFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_choose_day_swing, null);
        // swingRepository must be injected here, because loadArguments and setupList use it right
        // after.
        ComponentBuilder.builder()
                .appComponent(((ZeppApplication) getActivity().getApplication()).getAppComponent())
                .module(new ActivityModule(this))
                .build()
                .inject(this);

        ButterKnife.inject(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupTopBar();
        loadArguments();
    }

    public void setupTopBar() {
        iv_top_bar_left.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);

        // Decides between the list and the empty-state container according to the item count.
        swingItems = swingRepository.getSwingItems();
        if (swingItems.size() > 0) {
            ll_no_data_container.setVisibility(View.GONE);
        } else {
            ll_no_data_container.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each event, with this fragment as its listener.
        adapter = new CompareHistoryListAdapter(getActivity(), user, swingItems, this);
        initRecyclerView();

    }


    @Override
    public boolean isCurrentUser(long currentUserId) {
        // True when the given id matches the id of the user whose swings are listed.
        long selectedUserId = user.getId().longValue();
        return selectedUserId == currentUserId;
    }
    public void loadArguments() {

        Bundle bundle = getArguments();
        user = (User) bundle.getSerializable("USER");
        date = bundle.getLong("DATE");

        tv_top_bar_title.setText(UserNameFormatter.format(user));

        Calendar calendar = Calendar.getInstance();
        // Truncates to the calendar day and sets the time to 23:59:59. For example, 10:30:15.250
        // on a given day becomes 23:59:59.000 that same day in local time, because clear() also
        // zeroes the milliseconds.
        calendar.clear();
        calendar.setTimeInMillis(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.clear();
        calendar.set(year, month, day, 23, 59, 59);
        date = calendar.getTimeInMillis();

        // The first load always asks for page 1 by user id.
        swingRepository.loadSwings(user.getId().longValue(), date, page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered from onResume to onStop, so events still arrive while the fragment is paused.
        EventDispatcher.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventDispatcher.getDefault().unregister(this);
    }


    @Override
    public void onSwingSelected(long swingId) {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        // When opened from training, the chosen user and swing ids go back in the result intent
        // and the activity closes.
        if(activity.isTrainFrom()) {
            Intent intent = new Intent();
            intent.putExtra("request_user_id", user.getId());
            intent.putExtra("request_swing_id",swingId);
            activity.setResult(Activity.RESULT_OK,intent);
            activity.closeActivity();
        }else{
            if (activity != null) {
                // Opens the swing detail with the activity's own user and swing together with the
                // chosen ones, then finishes the chooser.
                Navigator.openSwingDetail(activity, activity.getUserId(), user.getId().longValue(), activity.getSwingId(),swingId);
            }
            activity.finish();
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onLeftClick() {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        activity.popBackStack();
    }

    public void onEventMainThread(SwingListEvent event) {

        // Stored so that loadMore knows whether to advance the page.
        hasMore = event.hasMore;

        setupList();
        // A refresh event only updates lastItemCount when the size changed; any other event
        // records the size and shows the load-failed toast.
        if (event.refresh) {
            if (lastItemCount != swingItems.size()) {
                lastItemCount = swingItems.size();
                Logger.info(tag, "notifyDataSetChanged");
            }
        } else {
            lastItemCount = swingItems.size();
            showErrorToast();
        }

        ((CompareHistoryListAdapter)adapter).updateData(swingItems);

        // Tells the base list whether more pages can be requested.
        setHasMore(hasMore);
    }

    public void showErrorToast() {
        ToastHelper.showError(getActivity(), R.drawable.emotion_fail, R.string.load_failed);
    }

    @Override
    public void loadMore() {

        // Without more data the same page is requested again. This call passes the User object,
        // while the first load passes the user id.
        if (hasMore) {
            page++;
        }

        swingRepository.loadSwingsForUser(user, date, page);
    }

    /**
     * Does nothing here; data arrives only through the initial load and loadMore.
     */
    @Override
    public void refresh() {

    }
}
