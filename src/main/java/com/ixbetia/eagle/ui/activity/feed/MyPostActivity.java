/*
 * Shows a single post passed in through the intent and handles taps on it. onCreate injects the
 * presenter through the component before setting the layout, then loadSharing binds the post
 * together with the current time in seconds. Taps reported by the post view arrive in
 * onSharingClick, which asks the presenter to act and blocks further taps until onSharingUpdated
 * reports back. onSharingUpdated then refreshes the like state from the database. The presenter is
 * started and stopped with the activity's onStart and onStop.
 */
package com.ixbetia.eagle.ui.activity.feed;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.ZeppNowAdapter;
import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

import javax.inject.Inject;

import unnamed.DaggerMyPostComponent;
import unnamed.FeedModule;
import unnamed.FeedView;
import unnamed.Logger;
import unnamed.MessageDialogs;
import unnamed.SharingsLoadedEvent;
import unnamed.SharingLikeEvent;
import unnamed.SharingMessageEvent;
import unnamed.SharingView;

public class MyPostActivity extends BaseActivity implements FeedView, ZeppNowAdapter.SharingActionListener {

    /**
     * Time the post was bound, in whole seconds since the epoch; it is passed to the post view
     * with the post.
     */
    private long currentTime;

    /**
     * True from a handled tap until onSharingUpdated arrives. While it is set, further taps are
     * ignored, so if no update event comes, the post stays unresponsive.
     */
    private boolean isClickingSharing;

    @InjectView(R.id.iv_top_bar_left)
    ImageView ivTopBarLeft;

    @InjectView(R.id.tv_top_bar_title)
    TextView tvTopBarTitle;

    @InjectView(R.id.zepp_now_post_view)
    ZeppNowPostView zeppNowPostView;

    private Sharing sharing;

    @Inject public SharingView presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DaggerMyPostComponent.builder().setZeppComponent(
                ((ZeppApplication) getApplication()).getBthHelper())
                .setFeedModule(new FeedModule(this))
                .build().inject(this);

        setContentView(R.layout.activity_my_post);
        ButterKnife.inject(this);

        loadSharing();
    }

    private void loadSharing() {
        // Dividing milliseconds by 1000 truncates to whole seconds; for example, 1500 ms gives 1.
        currentTime = System.currentTimeMillis() / 1000;
        // The post comes from the sharing extra, and bindSharing receives whatever is stored
        // there.
        sharing = (Sharing) getIntent().getSerializableExtra("sharing");
        ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        tvTopBarTitle.setText(R.string.s_my_posts);
        zeppNowPostView.bindSharing(sharing, currentTime, this);
    }

    @Override protected void onStart() {
        presenter.onStart();
        super.onStart();
    }

    @Override protected void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override public void onFeedLoaded(SharingsLoadedEvent event) {

    }

    @Override public void onSharingUpdated(SharingLikeEvent event) {
        // When liked is set, the post is read again from the database so the flag and count shown
        // come from the stored copy. Otherwise the network error toast is shown. Either way, the
        // tap guard is released below.
        if (event.liked) {
            Sharing sharing = DBManager.getInstance().getSharingById(event.sharingId);
            zeppNowPostView.setLiked(sharing.getLiked_by_me(), sharing.getLikes_count());
        } else {
            MessageDialogs.showMessage(this, R.drawable.toast_warning,
                    R.string.str_error_network_conn);
        }
        isClickingSharing = false;
        Logger.d(TAG, "isClickSharing= " + isClickingSharing);
    }

    @Override
    public void onUnreadCountChanged(SharingMessageEvent event) {

    }

    @Override public void onSharingClick(Sharing sharing) {
        Logger.d(TAG, "isClickSharing= " + isClickingSharing);
        if (!isClickingSharing) {
            isClickingSharing = true;
            // Reads the stored copy by id, so the branch depends on the database's liked flag
            // rather than on the object the view passed in.
            Sharing sharing1 = DBManager.getInstance().getSharingById(sharing.getId());
            // Calls markSharingRead when the post is not yet liked and deleteSharing when it is,
            // each with the id narrowed to int.
            if (!sharing1.getLiked_by_me()) {
                presenter.markSharingRead(sharing1.getId().intValue());
            } else {
                presenter.deleteSharing(sharing1.getId().intValue());
            }
        }
    }

    @OnClick(R.id.iv_top_bar_left) public void back() {
        goBack();
    }

    @Override public void goBack() {
        finish();
    }

    @Override public void onBackPressed() {
        goBack();
    }
}
