/*
 * Base list fragment that inflates a fixed layout, injects its views and wires an XRecyclerView to
 * a subclass-supplied adapter, with pull-to-refresh and load-more events calling the abstract
 * refresh and loadMore. Subclasses set adapter and the pull-refresh flag, then call
 * initRecyclerView after onCreateView; setHasMore and refreshComplete report load results back to
 * the list, and a bottom banner can be shown and dismissed.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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

import demo.binea.com.pulltorefreshlib.PtrClassicFrameLayout;

import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.LoadingListener;
import unnamed.Logger;

public abstract class AbsRecylerFragment
        extends BaseFragment
{
  public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
  @InjectView(2131624776)
  TextView bottom_banner_text;
  @InjectView(2131624775)
  RelativeLayout bottom_banner_view;
  @InjectView(2131624693)
  @Optional
  public XRecyclerView mRecyclerview;
  @InjectView(2131624778)
  public LinearLayout new_post_tag_view;
  /**
   * Read only when initRecyclerView runs, so changing it afterwards does not affect an already
   * configured list.
   */
  private boolean pullRefreshEnabled = false;
  @InjectView(2131624712)
  @Optional
  PtrClassicFrameLayout ptrClassicFrameLayout;

  @Override
  @Nullable
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View view = paramLayoutInflater.inflate(2130968723, null);
    ButterKnife.inject(this, view);
    return view;
  }

  public abstract void loadMore();

  public abstract void refresh();

  public void setPullRefreshEnabled(boolean paramBoolean)
  {
    this.pullRefreshEnabled = paramBoolean;
  }

  public void initRecyclerView()
  {
    // The list view is optional in the layout and null before injection; then nothing is set up
    // and no loading callbacks fire.
    if (this.mRecyclerview != null)
    {
      LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
      localLinearLayoutManager.setOrientation(1);
      this.mRecyclerview.setHasFixedSize(true);
      this.mRecyclerview.setLayoutManager(localLinearLayoutManager);
      // The adapter is taken as it is now; assigning the field later does not reach the list.
      this.mRecyclerview.setAdapter(this.adapter);
      this.mRecyclerview.setPullRefreshEnabled(this.pullRefreshEnabled);
      this.mRecyclerview.setLaodingMoreProgressStyle(-1);
      this.mRecyclerview.setLoadingListener(new LoadingListener()
      {
        @Override
        public void onRefresh()
        {
          AbsRecylerFragment.this.refresh();
        }

        @Override
        public void onLoadMore()
        {
          AbsRecylerFragment.this.loadMore();
        }
      });
    }
  }

  public void setHasMore(boolean paramBoolean)
  {
    if (this.mRecyclerview != null)
    {
      Logger.log(this.logTag, "hasMore= " + paramBoolean);
      // false forwards to b(), true to a().
      if (!paramBoolean)
      {
        this.mRecyclerview.b();
        return;
      }
      this.mRecyclerview.a();
      return;
    }
  }

  public void refreshComplete()
  {
    if (this.mRecyclerview != null) {
      this.mRecyclerview.c();
    }
  }

  /**
   * Uses required views, so it must run after onCreateView; it does not check the banner setting
   * that hiddenBannerView stores.
   */
  public void showBannerText(String paramString)
  {
    this.bottom_banner_text.setText(paramString);
    this.bottom_banner_view.setVisibility(0);
  }

  @OnClick({2131624777})
  public void hiddenBannerView()
  {
    this.bottom_banner_view.setVisibility(8);
    // Besides hiding the view, records in app settings that the bottom banner should not be shown.
    AppSettings.getInstance().setShowBottomBanner(false);
  }
}
