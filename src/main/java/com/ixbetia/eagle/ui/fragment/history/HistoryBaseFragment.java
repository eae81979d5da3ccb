/*
 * Base for the history list screens: a static factory picks the concrete list fragment from the
 * history type and the global sort setting, and each instance shows a recycler view whose rows its
 * subclass supplies. On view creation the fragment reads its user from the arguments, builds its
 * injection component so presenter is filled, then starts a load. Each load clears the presenter's
 * items, hops to the main thread through RxJava, and calls bindData and then onDataComplete, both
 * left to subclasses. Paging goes from the recycler's load-more callback into loadMore, and
 * onLoadComplete ends each round. The fragment is registered on the default EventBus between
 * onStart and onStop.
 */
package com.ixbetia.eagle.ui.fragment.history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.history.HistoryBaseActivity;
import com.ixbetia.eagle.ui.adapter.HistoryBaseRecyclerViewAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.util.HistorySortType;
import com.ixbetia.eagle.util.HistoryType;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AnalyticsConfig;
import unnamed.FavoriteSwingListFragment;
import unnamed.HistoryBatsListFragment;
import unnamed.HistoryComponent;
import unnamed.HistoryDataLoader;
import unnamed.HistoryEvalsListFragment;
import unnamed.HistoryInsightsListFragment;
import unnamed.HistoryModule;
import unnamed.HistoryView;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.SwingByDayFragment;
import de.greenrobot.event.EventBus;

public abstract class HistoryBaseFragment extends LoggingFragment2 implements HistoryView
{

    /**
     * The host cast to HistoryBaseActivity in onAttach; finishHost and setupRecyclerView use it,
     * so both need the fragment attached.
     */
    public HistoryBaseActivity activity;
    /**
     * Optional binding: stays null when the inflated layout lacks the id, which is why each use
     * below checks it for null first.
     */
    @InjectView(R.id.recyclerview) @Optional
    protected XRecyclerView mRecyclerview;


    /**
     * Filled by the component's inject call in onViewCreated, built with this fragment as the
     * HistoryModule argument.
     */
    @Inject
    public HistoryDataLoader presenter;

    /**
     * Read by onLoadComplete: true ends a load-more round normally, false tells the list there is
     * nothing more to load.
     */
    public boolean hasMoreData = true;

    /**
     * indicate that if this is first time to display data
     */
    private boolean firstTime = true;

    /**
     * When true, each load shows the loading indicator just before bindData runs on the main
     * thread.
     */
    public boolean needsReload = false;

    public User user;

    protected List<CommonListItemModel> items;

    public HistoryBaseRecyclerViewAdapter adapter;

    /**
     * Milliseconds since the epoch of the last loadData call, or of construction if none has run
     * yet.
     */
    protected long lastUpdateTime = System.currentTimeMillis();


    /**
     * Example: SWINGS with sortType BY_DAY gives a SwingByDayFragment whose arguments hold
     * history_type = BY_DAY.toInt() and USER; a sort type matching none of the three branches
     * falls to HistoryBatsListFragment, and INSIGHTS or any other type gets no history_type entry
     * at all.
     */
    public static HistoryBaseFragment createFragment(HistoryType ht, User user)
    {
        HistoryBaseFragment f;
        Bundle args = new Bundle();
        if (ht == HistoryType.SWINGS)
        {
            if (AnalyticsConfig.sortType == HistorySortType.BY_CALENDAR)
            {
                f = new HistorySwingCalendarFragment();
            }
            else if (AnalyticsConfig.sortType == HistorySortType.BY_DAY)
            {
                f = new SwingByDayFragment();
            }
            else if (AnalyticsConfig.sortType == HistorySortType.BY_FAVORITE)
            {
                f = new FavoriteSwingListFragment();
            }
            else
            {
                f = new HistoryBatsListFragment();
            }
            // Stores the sort in effect now, so a later change to the global sortType does not
            // alter an already created fragment's arguments.
            args.putInt("history_type", AnalyticsConfig.sortType.toInt());
        }
        else if (ht == HistoryType.INSIGHTS)
        {
            f = new HistoryInsightsListFragment();
        }
        else
        {
            f = new HistoryEvalsListFragment();
        }
        args.putSerializable("USER", user);
        f.setArguments(args);
        return f;
    }


    public abstract void loadMore();


    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Throws ClassCastException if the host is not a HistoryBaseActivity.
        this.activity = (HistoryBaseActivity) activity;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Assigns only when the Activity overload has not set the field already, so the host is
        // cast once whichever attach callback arrives first.
        if (activity == null)
        {
            activity = (HistoryBaseActivity) context;
        }
    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With a null parent the root's layout attributes are not resolved against container; the
        // view is returned unattached so the fragment manager adds it.
        View v = inflater.inflate(R.layout.common_recycler_view, null);
        ButterKnife.inject(this, v);
        return v;
    }

    /**
     * Injection must run before refreshData, since loadData skips all work while presenter is
     * still null.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Reads the user that createFragment stored under USER; isSameUser dereferences this
        // field, so it must be present.
        user = (User) getArguments().getSerializable("USER");

        HistoryComponent.builder().setZeppComponent(((ZeppApplication) activity.getApplication()).getBthHelper())
                        .setHistoryModule(new HistoryModule(this)).build().inject(this);
        refreshData();

    }

    /**
     * load history data immediately
     */
    private void loadData()
    {
        // Stamped before the presenter check, so it updates even when no load runs.
        lastUpdateTime = System.currentTimeMillis();

        if (null != presenter)
        {
            // Clears the presenter's items before anything is emitted, so they are already cleared
            // when bindData runs.
            presenter.clearHistoryItems();

            // The source does no work of its own: it emits one item, the subscriber object, which
            // onNext ignores, and then completes, so the chain only schedules bindData and then
            // onDataComplete on the main thread after a pass through the io scheduler.
            Observable.create(new Observable.OnSubscribe<Object>()
            {

                @Override public void call(Subscriber<? super Object> o)
                {
                    try
                    {
                        if (!o.isUnsubscribed())
                        {
                            o.onNext(o);
                        }
                    }
                    catch (Exception e)
                    {
                        if (!o.isUnsubscribed())
                        {
                            o.onError(e);
                        }
                    }
                    // Completion is signalled after the onNext, so onDataComplete follows
                    // bindData.
                    if (!o.isUnsubscribed())
                    {
                        o.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<Object>()
              {
                  @Override
                  public void onCompleted()
                  {
                      onDataComplete();
                  }

                  @Override
                  public void onError(Throwable e)
                  {
                      // Errors are only logged; neither bindData nor onDataComplete is called for
                      // them.
                      Logger2.debug(logTag, "onError " + e.getMessage());
                  }

                  @Override
                  public void onNext(Object o)
                  {
                      if (needsReload)
                      {
                          showLoadingIndicator();
                      }
                      bindData();
                  }
              });
        }
    }

    /**
     * Do bind data.
     */
    public abstract void bindData();


    /**
     * Setup recycler view.
     */
    protected void setupRecyclerView()
    {
        // Skipped entirely when the layout has no recycler view; the adapter field is read at this
        // moment, so a later reassignment of the field does not reach the list.
        if (mRecyclerview != null)
        {
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setLayoutManager(layoutManager);
            mRecyclerview.setAdapter(adapter);
            mRecyclerview.setPullRefreshEnabled(false);
            // Pull-to-refresh is off; onLoadMore drives paging through loadMore.
            mRecyclerview.setLaodingMoreProgressStyle(-1);
            mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener()
            {
                @Override
                public void onRefresh()
                {
                }

                @Override
                public void onLoadMore()
                {
                    loadMore();
                }
            });


        }
    }


    public void finishHost()
    {

        // Only forwards to the host's showNetworkError, so activity must already be set by
        // onAttach.
        activity.showNetworkError();
    }


    /**
     * on data loading complete
     */
    public void onLoadComplete()
    {
        if (this.mRecyclerview != null)
        {
            // False marks the list as exhausted so no further load-more is requested; true closes
            // the current load-more round so the next scroll to the end can call loadMore again.
            if (!hasMoreData)
            {
                mRecyclerview.setNoMore(true);
            }
            else
            {
                mRecyclerview.loadMoreComplete();
            }
        }
    }


    /**
     * on data loading complete
     */
    public abstract void onDataComplete();

    /**
     * Empty hook that subclasses may override.
     */
    public void refreshHighlights() {}


    /**
     * refresh data
     */
    public void refreshData()
    {
        // firstTime is only logged here; the indicator decision is made in loadIfFirstTime.
        Logger2.debug(logTag, "isFirstTime " + firstTime);
        loadData();
    }

    public void loadIfFirstTime()
    {
        Logger2.debug(logTag, "isFirstTime " + firstTime);
        // Shows the indicator on the first call after creation or after each onStop, then clears
        // the flag so later calls do nothing until the next stop.
        if (firstTime)
        {
            showLoadingIndicator();
            firstTime = false;
        }
    }


    /**
     * show loading indicator
     */
    public void showLoadingIndicator()
    {
        if (null != mRecyclerview)
        {
            mRecyclerview.setIsLoading(true);
        }
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // Paired with unregister in onStop, so the fragment gets bus events only while started.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop()
    {
        EventBus.getDefault().unregister(this);
        super.onStop();
        // Resetting here makes the next loadIfFirstTime after the fragment comes back show the
        // loading indicator again.
        firstTime = true;
    }

    @Override
    public boolean isSameUser(long id)
    {
        // Compares the stored user's id with the given one; user must already be set, from the
        // arguments or by setUser.
        return user.getId() == id;
    }

    /**
     * Replaces the user read from the arguments; a later onViewCreated overwrites it again from
     * the arguments.
     */
    public void setUser(User user)
    {
        this.user = user;
    }
}
