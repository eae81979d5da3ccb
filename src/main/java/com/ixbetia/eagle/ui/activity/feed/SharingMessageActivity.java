/*
 * Lists sharing notifications in the base recycler screen, loading them page by page through the
 * injected presenter. Each resume asks the presenter to clear its messages, and results arrive in
 * onMessagesLoaded. That method either stops paging or reloads the current page into the adapter.
 * loadMore advances page and calls the presenter with the id of the last message shown, and the
 * reply comes back through onMessagesLoaded. page and hasMoreMessages are shared state between
 * these two methods.
 */
package com.ixbetia.eagle.ui.activity.feed;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.entity.SharingMessageData;
import com.ixbetia.eagle.ui.activity.base.AbsRecylerActivity;
import com.ixbetia.eagle.ui.adapter.SharingMessageAdapter;

import java.util.List;

import javax.inject.Inject;

import unnamed.DaggerSharingMessageComponent;
import unnamed.MessageDialogs;
import unnamed.SharingContext;
import unnamed.SharingMessageModule;
import unnamed.SharingMessageView;
import unnamed.SharingMessageFetchedEvent;

public class SharingMessageActivity extends AbsRecylerActivity implements SharingContext {

    @InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title) TextView tv_top_bar_title;

    @Inject public SharingMessageView presenter;

    /**
     * Latest list returned by the presenter. It is replaced on every successful load that does not
     * end paging, so it can become null or empty.
     */
    private List<SharingMessageData> messages;

    /**
     * Page number read in onMessagesLoaded; it starts at 1 and only grows, through loadMore.
     */
    private int page = 1;

    /**
     * Once false, loadMore does nothing and the base screen is told that there is nothing more to
     * load.
     */
    private boolean hasMoreMessages = true;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is injected here, before onStart calls it.
        DaggerSharingMessageComponent.builder().setZeppComponent(
                ((ZeppApplication) getApplication()).getBthHelper())
                .setSharingMessageModule(new SharingMessageModule(this))
                .build().inject(this);

        // Uses the top-bar fields, so they must already be bound by this point.
        initViews();
    }

    @Override protected void onStart() {
        presenter.onStart();
        super.onStart();
    }

    @Override protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate.
        presenter.clearSharingMessages();
    }

    @Override protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    private void initViews() {
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
        tv_top_bar_title.setText(R.string.s_notification);
    }

    @Override public void onMessagesLoaded(SharingMessageFetchedEvent event) {
        if (event.success) {
            // The last loaded message is only read once an earlier load has filled the list.
            if (!event.hasData && messages != null && !messages.isEmpty()
                    && DBManager.getInstance().isSharingMessagesEmpty(
                    messages.get(messages.size() - 1).sharingMessage.getId())) {
                hasMoreMessages = false;
                updateLoadMoreState(hasMoreMessages);
            } else {
                // Fetches the current page from the presenter. An empty result leaves the
                // adapter's contents alone, but it still replaces messages.
                messages = presenter.getSharingMessages(page);
                if (messages != null && messages.size() > 0) {
                    if (adapter == null) {
                        // The adapter and recycler are set up on the first non-empty page only;
                        // later pages swap the list into the same adapter.
                        adapter = new SharingMessageAdapter(this, messages);
                        setupRecycler();
                    } else {
                        ((SharingMessageAdapter) adapter).setMessages(messages);
                        adapter.notifyDataSetChanged();
                    }
                }
                updateLoadMoreState(hasMoreMessages);
            }
        } else {
            MessageDialogs.showMessage(this, R.drawable.toast_warning,
                    R.string.str_error_network_conn);
        }
    }

    @Override public void loadMore() {
        if (hasMoreMessages) {
            page++;
            // Expects messages to hold at least one entry, because it reads the last entry's id.
            presenter.markMessageRead(messages.get(messages.size() - 1).sharingMessage.getId());
        }
    }

    @OnClick(R.id.iv_top_bar_left) public void back() {
        goBack();
    }

    @Override public void onBackPressed() {
        goBack();
    }

    @Override public void goBack() {
        super.goBack();
    }
}
