/*
 * Base fragment for screens that show a vertical XRecyclerView list with optional pull-to-refresh,
 * load-more paging and a dismissible bottom banner. onCreateView inflates the shared layout and
 * injects the views. A subclass then sets mAdapter and, if wanted, calls setPullRefreshEnabled
 * before setupRecyclerView, because both values are read only during that call. The list's refresh
 * and load-more events go to the abstract onRefresh and onLoadMore, and the subclass reports the
 * outcome back through finishRefresh and setHasMore.
 */
package com.ixbetia.eagle.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixbetia.eagle.R;

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import unnamed.AppPreferences;
import unnamed.LoggingFragment2;
import unnamed.Logger2;

public abstract class AbsRecylerFragment extends LoggingFragment2 {

  /**
   * Must be assigned before setupRecyclerView, because the list receives whatever reference this
   * field holds at that moment.
   */
  protected RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
  @Optional @InjectView(R.id.recyclerview) public XRecyclerView mRecyclerview;
  @InjectView(R.id.bottom_banner_view) public RelativeLayout bottom_banner_view;
  @InjectView(R.id.bottom_banner_text) public TextView bottom_banner_text;
  @Optional
  @InjectView(R.id.fragment_ptr_home_ptr_frame) public PtrClassicFrameLayout ptrClassicFrameLayout;
  @InjectView(R.id.new_post_tag_view) public LinearLayout new_post_tag_view;

  /**
   * Defaults to off, and a change after setupRecyclerView does not reach the list.
   */
  private boolean pullRefreshEnabled = false;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates with a null parent, so the root's layout params are not resolved against the
    // container.
    View view = inflater.inflate(R.layout.common_recycler_view,null);
    ButterKnife.inject(this,view);
    return view;
  }

  protected void setPullRefreshEnabled(boolean value) {
    this.pullRefreshEnabled = value;
  }

  /**
   * Does nothing when the layout has no recyclerview id, since that field is injected as optional.
   */
  protected void setupRecyclerView() {
    if (null != mRecyclerview) {
      LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
      linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
      mRecyclerview.setHasFixedSize(true);
      mRecyclerview.setLayoutManager(linearLayoutManager);
      mRecyclerview.setAdapter(mAdapter);
      mRecyclerview.setPullRefreshEnabled(pullRefreshEnabled);
      mRecyclerview.setLaodingMoreProgressStyle(-1);
      // The anonymous listener forwards to the outer instance's abstract hooks, so subclasses
      // receive list gestures without handling XRecyclerView themselves.
      mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
        @Override public void onRefresh() {
          AbsRecylerFragment.this.onRefresh();
        }

        @Override public void onLoadMore() {
          AbsRecylerFragment.this.onLoadMore();
        }
      });
    }
  }

  /**
   * hasMore false calls setNoMore(true) on the list and true calls loadMoreComplete(); a no-op when the list is absent.
   */
  public void setHasMore(boolean hasMore) {
    if (null != mRecyclerview) {
      Logger2.d(logTag ,"hasMore= " + hasMore);
      if (!hasMore) {
        mRecyclerview.setNoMore(true);
      } else {
        mRecyclerview.loadMoreComplete();
      }
    }
  }

  public void finishRefresh() {
    if (null != mRecyclerview) {
      mRecyclerview.refreshComplete();
    }
  }

  /**
   * Needs the views injected by onCreateView first; both banner fields are required bindings, so
   * they are non-null after that.
   */
  public void showBottomBanner(String text){
    bottom_banner_text.setText(text);
    bottom_banner_view.setVisibility(View.VISIBLE);
  }

  /**
   * Besides hiding the banner, it writes false to a flag in AppPreferences, so the dismissal is
   * stored outside this fragment instance.
   */
  @OnClick(R.id.bottom_banner_cancel) public void hiddenBannerView(){
    bottom_banner_view.setVisibility(View.GONE);

    AppPreferences.getInstance().setFirstZeppNowBanner(false);
  }

  public abstract void onLoadMore();

  public abstract void onRefresh();
}
