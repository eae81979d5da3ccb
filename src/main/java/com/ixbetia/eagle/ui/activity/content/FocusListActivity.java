/*
 * Shows the focus items from an injected presenter in a vertical RecyclerView and lets the user
 * pick one. Picking an item opens CoachPlansActivity with type 4 and that item's key, and waits
 * for a result; a result code of 1 closes this screen as well. The presenter can ask for a redraw
 * through refreshData, which pulls the full item list again. The top-bar icon and the system back
 * button both leave through back(), which uses the same slide-out-bottom animation.
 */
package com.ixbetia.eagle.ui.activity.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.adapter.FocusListAdapter;
import com.ixbetia.z3a.common.view.FontTextView;

import javax.inject.Inject;

import unnamed.FocusListComponent;
import unnamed.AppModule;
import unnamed.FocusView;
import unnamed.FocusView2;

public class FocusListActivity extends BaseActivity implements FocusView2 {
    @Inject
    public FocusView presenter;
    private FocusListAdapter adapter;
    @InjectView(R.id.rv_foucs)
    RecyclerView mRecycleView;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_top_bar_title)
    FontTextView mTvTopBarTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;

    private static int focusCode = 114;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_focus_list);
        // Views must be bound before initViews touches them.
        ButterKnife.inject(this);
        // The component fills the presenter field; it has to run before initViews, which calls the
        // presenter, or that field is still null there.
        FocusListComponent.builder().setFocusListModule(new AppModule(this)).build().inject(this);
        initViews();
    }

    private void initViews() {
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_x_white);
        mTvTopBarTitle.setText(R.string.s_choose_focus);
        mBottomLine.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRecycleView.getContext());
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new FocusListAdapter(this);
        presenter.setFocusEnabled(false);
        // The first item list is loaded before the adapter is attached, so the list is already
        // filled the first time it is drawn.
        adapter.setItems(presenter.getFocusItems());
        mRecycleView.setAdapter(adapter);
        adapter.setItemClickListener(new FocusListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String key) {
                Intent intent = new Intent(FocusListActivity.this, CoachPlansActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("focus_key", key);
                // The request code is 1, but onActivityResult checks only the result code, so any
                // started activity that returns 1 closes this screen.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public void refreshData() {
        // Replaces the whole list and redraws every row, not only the rows that changed.
        adapter.setItems(presenter.getFocusItems());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called; back() finishes the activity itself, so the custom exit animation
        // is applied.
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_bottom);
        }
    }
}
