/*
 * Lists the user's bats in a vertical RecyclerView and offers an add icon that opens
 * AddEditClubActivity. A component built in onCreate injects clubsPresenter, whose onStart and
 * onStop follow the activity's. The presenter supplies the swing data that refreshUI hands to the
 * adapter, and refreshUI runs on every resume and on each ToggleEvent. The user from the KEY_USER
 * extra is passed to the presenter, the adapter and the add screen.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter;

import javax.inject.Inject;

import unnamed.ClubsComponent2;
import unnamed.ClubsModule;
import unnamed.ClubsView;
import unnamed.Logger2;
import unnamed.SwingHistoryView;
import unnamed.ToggleEvent;

public class ClubsActivity extends BaseActivity implements ClubsView {


    @InjectView(R.id.bats_recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_top_bar_right)
    ImageView mIvAddClub;

    ClubsRecyclerViewAdapter adapter;
    User user;
    private final String tag = ClubsActivity.class.getSimpleName();
    @Inject
    public SwingHistoryView clubsPresenter;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first, so clubsPresenter is set before any later lifecycle call uses it.
        ClubsComponent2
                .builder()
                .setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setClubsModule(new ClubsModule(this))
                .build().inject(this);

        setContentView(R.layout.activity_clubs);
        ButterKnife.inject(this);
        // The KEY_USER extra is required, because getConnected is called on it right after this
        // line.
        user = (User) getIntent().getSerializableExtra("KEY_USER");

        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mIvAddClub.setImageResource(R.drawable.common_topnav_add);
        mTvTitle.setText(R.string.str_common_header_mybats);

        // A connected value of 2 hides the add icon but keeps its place in the top bar; any other
        // value shows it.
        if (user.getConnected() == 2) {

            mIvAddClub.setVisibility(View.INVISIBLE);
        } else {

            mIvAddClub.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh vertical layout manager is attached on each resume before refreshUI, so the list
        // already has one when the adapter is first set.
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        refreshUI();
    }

    @Override
    public void onStart() {
        super.onStart();
        clubsPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        clubsPresenter.onStop();
    }


    @Override
    public void refreshUI() {
        if (adapter == null) {
            Logger2.log(tag, "refreshUI mAdapter == null");
            adapter = new ClubsRecyclerViewAdapter(this, clubsPresenter.getSwings(user, false), user);
            mRecyclerView.setAdapter(adapter);
            clubsPresenter.loadSwings(user);
        } else {
            Logger2.log(tag, "refreshUI mAdapter != null");
            adapter.setDataSet(clubsPresenter.getSwings(user, true));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.iv_top_bar_left)
    public void clickLeftBtn() {
        onBackPressed();

    }

    /**
     * Opens the add screen in add mode with the same user; this list is read again through
     * refreshUI when the screen resumes.
     */
    @OnClick(R.id.iv_top_bar_right)
    public void goAddClubs() {


        Intent intent = new Intent(this, AddEditClubActivity.class);
        intent.putExtra("KEY_IS_ADD_CLUB", true);
        intent.putExtra("KEY_USER", user);
        startActivity(intent);

    }

    public void onEventMainThread(final ToggleEvent event) {
        refreshUI();
    }

}
