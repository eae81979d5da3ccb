/*
 * Screen showing one shared post, received as a serialized Sharing extra under "sharing", and
 * handling likes on it. onCreate injects the presenter, inflates and binds the views, then
 * initData fills the top bar and binds the post view with the open time in seconds. The presenter
 * is started and stopped with the activity's visibility; like toggles go to it, and replies arrive
 * in onLikeResult, which refreshes the like state from the database. The isLiking flag allows only
 * one like request in flight at a time.
 */
package com.ixbetia.eagle.ui.activity;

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
import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

import javax.inject.Inject;

import unnamed.CommentEvent;
import unnamed.LikeResultEvent;
import unnamed.LikeView;
import unnamed.PostComponentBuilder;
import unnamed.PostModule;
import unnamed.PostPresenter;
import unnamed.PostView;
import unnamed.ShareEvent;
import unnamed.ToastHelper;

public class MyPostActivity extends BaseActivity implements PostView, LikeView
{
    @InjectView(R.id.iv_top_bar_left)
    ImageView ivTopBarLeft;
    @InjectView(R.id.tv_top_bar_title)
    TextView tvTopBarTitle;
    @InjectView(R.id.post)
    ZeppNowPostView zeppNowPostView;

    @Inject
    public PostPresenter presenter;

    private Sharing sharing;

    /**
     * Open time in whole seconds; for example, 5,999 ms integer-divides to 5. It is handed to the
     * post view at bind time.
     */
    private long startTimeSeconds;

    /**
     * Set to true when toggleLike sends a request and cleared in onLikeResult; while it is true,
     * further toggles are ignored.
     */
    private boolean isLiking;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        PostComponentBuilder.builder()
                .appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .postModule(new PostModule(this))
                .build()
                .inject(this);

        setContentView(2130968656);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout, and initData uses those views.
        ButterKnife.inject(this);
        initData();
    }

    private void initData()
    {
        startTimeSeconds = System.currentTimeMillis() / 1000;
        // A missing extra leaves sharing null.
        sharing = (Sharing) getIntent().getSerializableExtra("sharing");

        ivTopBarLeft.setImageResource(2130837844);
        tvTopBarTitle.setText(2131231048);
        zeppNowPostView.bind(sharing, startTimeSeconds, this);
    }

    @Override
    protected void onStart()
    {
        // The presenter starts before super.onStart and stops before super.onStop, so each start
        // is paired with one stop.
        presenter.start();
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        presenter.stop();
        super.onStop();
    }

    @Override
    public void onCommentEvent(CommentEvent commentEvent)
    {

    }

    @Override
    public void onLikeResult(LikeResultEvent likeResultEvent)
    {
        // On success the post is read again from DBManager by id, so the view shows the stored
        // liked flag and count; on failure a toast is shown and the view keeps its old state.
        if (likeResultEvent.success)
        {
           Sharing share = DBManager.getInstance().getSharing(likeResultEvent.sharingId);
            zeppNowPostView.updateLike(share.getLiked_by_me(), share.getLikes_count().intValue());
        }
        else
        {
            ToastHelper.show(MyPostActivity.this, 2130838475,
                    2131231757);
        }
        // Cleared on both paths, which re-enables toggleLike.
        isLiking = false;

    }

    @Override
    public void onShareEvent(ShareEvent shareEvent)
    {

    }

    @Override
    public void toggleLike(Sharing sharing)
    {
        if (!isLiking)
        {
            isLiking = true;
            // Chooses unlike or like from the post's current liked flag; the id is narrowed to int
            // with intValue before it is sent.
            if (sharing.getLiked_by_me())
            {
                presenter.unlike(sharing.getId().intValue());
            }
            else
            {
                presenter.like(sharing.getId().intValue());
            }
        }
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back()
    {
        goBack();
    }

    @Override
    public void goBack()
    {
        finish();
    }

    @Override
    public void onBackPressed()
    {
        goBack();
    }
}
