/*
 * Shows sharing messages in a paged recycler list fed by an injected SharingMessagePresenter.
 * onCreate builds the injection component; onStart and onStop start and stop the presenter, and
 * onResume asks it to load messages. Each load answers through onMessagesLoaded, which reads the
 * current page from the presenter and fills or refreshes the adapter. While hasMore is true,
 * onLoadMore advances page and asks for more messages from the id of the last one shown.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.entity.SharingMessageData;
import com.ixbetia.eagle.ui.adapter.SharingMessageAdapter;

import java.util.List;

import javax.inject.Inject;

import unnamed.SharingMessageEvent;
import unnamed.SharingMessageInjector;
import unnamed.SharingMessageModule;
import unnamed.SharingMessagePresenter;
import unnamed.SharingMessageView;
import unnamed.ToastHelper;

public class SharingMessageActivity
  extends AbsRecylerActivity
  implements SharingMessageView
{
  @Inject
  public SharingMessagePresenter presenter;
  /**
   * This is the page passed to presenter.getMessages; it starts at 1, and only onLoadMore raises
   * it.
   */
  private int page = 1;
  private List<SharingMessageData> messages;
  @InjectView(2131624612)
  ImageView iv_top_bar_left;
  @InjectView(2131624613)
  TextView tv_top_bar_title;
  /**
   * It turns false only when a load reports no more data and the last shown message is the last
   * one stored; after that, onLoadMore does nothing.
   */
  private boolean hasMore = true;
  
  private void initTopBar()
  {
    this.iv_top_bar_left.setImageResource(2130837844);
    this.tv_top_bar_title.setText(2131231066);
  }
  
  @Override
  public void onMessagesLoaded(SharingMessageEvent event)
  {
    if (event.success)
    {
      // A null or empty messages list skips the database check and loads the current page.
      if (!event.hasMore && (this.messages != null) && (this.messages.size() > 0) && DBManager.getInstance().isLastSharingMessage(this.messages.get(this.messages.size() - 1).sharingMessage.getId()))
      {
        this.hasMore = false;
        setHasMore(this.hasMore);
      }
      else
      {
        // After each successful load, the list for the current page is read again from the
        // presenter and replaces the previous list; a null or empty result leaves the adapter as
        // it was.
        this.messages = this.presenter.getMessages(this.page);
        if ((this.messages != null) && (this.messages.size() > 0)) {
          // The adapter is created on the first non-empty result; later results replace its data
          // and trigger a full refresh.
          if (this.mAdapter == null)
          {
            this.mAdapter = new SharingMessageAdapter(this, this.messages);
            initAdapter();
          }
          else
          {
            ((SharingMessageAdapter)this.mAdapter).setData(this.messages);
            this.mAdapter.notifyDataSetChanged();
          }
        }
        setHasMore(this.hasMore);
      }
    }
    else
    {
      // A failed load only shows a toast; the list and hasMore stay unchanged.
      ToastHelper.show(this, 2130838475, 2131231757);
    }
  }
  
  @OnClick(2131624612)
  public void back()
  {
    goBack();
  }
  
  @Override
  public void goBack()
  {
    super.goBack();
  }
  
  @Override
  public void onLoadMore()
  {
    if (this.hasMore)
    {
      this.page += 1;
      // This needs a non-empty messages list; the id of its last entry is what the presenter loads
      // more from.
      this.presenter.loadMore(this.messages.get(this.messages.size() - 1).sharingMessage.getId());
    }
  }
  
  @Override
  public void onBackPressed()
  {
    goBack();
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Builds the component from the application's app component and a module holding this
    // activity, then injects presenter, which onStart and onResume use.
    SharingMessageInjector.builder().appComponent(((ZeppApplication)getApplication()).getAppComponent()).sharingMessageModule(new SharingMessageModule(this)).build().inject(this);
    initTopBar();
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    this.presenter.loadMessages();
  }
  
  @Override
  protected void onStart()
  {
    this.presenter.start();
    super.onStart();
  }
  
  @Override
  protected void onStop()
  {
    this.presenter.stop();
    super.onStop();
  }
}
