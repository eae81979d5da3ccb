/*
 * Abstract base for history lists that load pages of items and switch between a recycler view and
 * a no-data view. bindData first shows the no-data container with a progress bar and an
 * empty-state image chosen by subclass type. Each load result goes through onSwingResult, which
 * hides the progress, lowers lastUpdateTime to the result's id, then updates hasMoreData and page.
 * It then refreshes the no-data view and hands items to the adapter. items, lastUpdateTime,
 * hasMoreData, presenter, adapter and mRecyclerview are read or written here but not declared
 * here.
 */
package com.ixbetia.eagle.ui.fragment.history;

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

import unnamed.BaseEvent;
import unnamed.HistoryEvalsListFragment;
import unnamed.HistoryInsightsListFragment;

public abstract class HistorySwingListFragment extends HistoryBaseFragment {

    /**
     * Starts at 1 and grows by one after each result that leaves hasMoreData true.
     */
    public int page = 1;
    @InjectView(R.id.ll_no_data_container)
    LinearLayout mLlNoDataContainer;

    @InjectView(R.id.iv_nodata)
    ImageView iv_nodata;
    @InjectView(R.id.ftv_noswing)
    FontTextView ftv_noswing;
    @InjectView(R.id.progress_bar)
    ProgressBar progress_bar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history_swings_list_root,null);
        ButterKnife.inject(this,view);
        return view;
    }
    public void updateNoDataView() {

        // Items are reloaded for the user from lastUpdateTime each time, replacing whatever was
        // there; the container null check also skips toggling the recycler view.
        items = presenter.getItemsForRange(user.getId(), lastUpdateTime);

        if (items == null || items.size() == 0) {
            if (mLlNoDataContainer != null) {
                mLlNoDataContainer.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }
        } else {
            if (mLlNoDataContainer != null) {
                mLlNoDataContainer.setVisibility(View.GONE);
                mRecyclerview.setVisibility(View.VISIBLE);
            }
        }
    }
    protected void showProgress() {
        // The progress bar and the no-swing text are shown one at a time, never both.
        progress_bar.setVisibility(View.VISIBLE);
        ftv_noswing.setVisibility(View.GONE);
    }

    protected void hideProgress() {
        progress_bar.setVisibility(View.GONE);
        ftv_noswing.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the smallest id seen; with lastUpdateTime 500, a result id of 300 sets it to 300 while
     * 700 leaves 500.
     */
    protected void updateOldestSwingId(BaseEvent result) {
        if (result.id < lastUpdateTime) {
            lastUpdateTime = result.id;
        }
    }
    /**
     * On failure hasMoreData is forced true, so page still advances and paging is not blocked;
     * loadMoreComplete is called only on failure. A success with enabled false leaves page
     * unchanged.
     */
    protected void handleLoadResult(BaseEvent result) {
        if (result.success) {
            hasMoreData = result.enabled;
        } else {
            hasMoreData = true;
            finishHost();
        }
        if (hasMoreData) {
            page++;
        }
        refreshHighlights();
        notifyAdapter();
        onLoadComplete();
        if (!result.success) {
            mRecyclerview.loadMoreComplete();
        }
    }
    /** A load's result reloads the items and shows them, or the no-data view when there are none. */
    @Override
    public void refreshHighlights() {
        updateNoDataView();
    }
    @Override
    public void loadMore() {

    }
    public void notifyAdapter() {
        // With no adapter yet, the items stay in the field for a later call.
        if (adapter != null) {
            adapter.setItems(items);
        }
    }

    protected void showEmptyText() {
        hideProgress();
    }

    @Override
    public void bindData() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skipped when the fragment is not visible and for the insights list subclass; the
                // evals list gets its own empty image.
                if (!isVisible() || HistorySwingListFragment.this instanceof HistoryInsightsListFragment) {
                    return;
                }
                if (HistorySwingListFragment.this instanceof HistoryEvalsListFragment) {
                    iv_nodata.setImageResource(R.drawable.training_history_root_no_eval);
                } else {
                    iv_nodata.setImageResource(R.drawable.training_history_root_no_swing);
                }
                showProgress();
                mLlNoDataContainer.setVisibility(View.VISIBLE);
                mRecyclerview.setVisibility(View.GONE);
            }
        });
    }

    protected void onSwingResult(BaseEvent result) {
        // The oldest id is updated before handleLoadResult, because that calls refreshHighlights,
        // whose range query reads lastUpdateTime.
        showEmptyText();

        updateOldestSwingId(result);
        handleLoadResult(result);

    }
    public void loadData() {
        items = presenter.getItemsForDay(0, 0);
        updateNoDataView();
        // Skipped if the range query returns null, because updateNoDataView has already replaced
        // items before this check.
        if (items != null && items.size() != 0) {
            notifyAdapter();
        }
    }
}
