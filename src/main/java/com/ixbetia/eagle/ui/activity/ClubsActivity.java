/*
 * Screen that lists the clubs for the User passed in the intent under KEY_USER and opens the
 * add-club screen. onCreate injects the presenter through Dagger, binds the views and may hide the
 * add icon. onResume then sets up the list and calls refreshUI. The first refreshUI builds the
 * adapter from the presenter's list and asks the presenter to fetch clubs. Later calls, including
 * one on each SwingUpdateEvent, push a fresh list into the same adapter. The presenter is started
 * in onStart and stopped in onStop.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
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
import com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter;

import javax.inject.Inject;

import unnamed.ClubsModule;
import unnamed.ClubsPresenter;
import unnamed.ClubsView;
import unnamed.DaggerClubsComponent;
import unnamed.Logger;
import unnamed.SwingUpdateEvent;

public class ClubsActivity extends Activity implements ClubsView {

    @Inject
    public ClubsPresenter presenter;

    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.iv_back)
    ImageView mIvBack;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @InjectView(R.id.iv_add)
    ImageView mIvAddClub;

    private String logTag = ClubsActivity.class.getSimpleName();

    ClubsRecyclerViewAdapter adapter;

    User user;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before setContentView and ButterKnife, so presenter is already set when
        // any view code uses it; ClubsModule is built with this activity.
        DaggerClubsComponent.builder().appComponent(((ZeppApplication) getApplication()).getAppComponent())
                .clubsModule(new ClubsModule(this)).build().inject(this);

        setContentView(R.layout.activity_clubs);

        ButterKnife.inject(this);

        // The intent must carry a User under KEY_USER, because the connection check below and
        // every refreshUI call dereference it.
        user = (User) getIntent().getSerializableExtra("KEY_USER");

        mIvBack.setImageResource(R.drawable.ic_top_back);
        mIvAddClub.setImageResource(R.drawable.svg_icon_add);

        mTvTitle.setText(R.string.clubs);
        // users connected with state 2 cannot add clubs
        if (user.getConnected() == 2) {
            mIvAddClub.setVisibility(View.INVISIBLE);
        } else {
            mIvAddClub.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new vertical layout manager is installed on every resume. On the second and later
        // resumes the adapter already exists, so refreshUI only replaces its data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(layoutManager);

        refreshUI();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void refreshUI() {
        // adapter also serves as the first-load flag: null means the list has never been shown.
        if (adapter == null) {
            Logger.d(logTag, "refreshUI mAdapter == null");
            // getClubList gets false on the first load and true on reloads, and only the first
            // load calls requestClubs.
            adapter = new ClubsRecyclerViewAdapter(this, presenter.getClubList(user, false), user);
            mRecyclerView.setAdapter(adapter);

            presenter.requestClubs(user);
        } else {
            Logger.d(logTag, "refreshUI mAdapter != null");
            adapter.setData(presenter.getClubList(user, true));
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_back)
    public void goBack() {
        this.onBackPressed();
    }

    @OnClick(R.id.iv_add)
    public void goAddClubs() {
        // The add screen is told it is adding a club and receives the same User under KEY_USER.
        Intent addClubsIntent = new Intent(ClubsActivity.this, AddEditClubActivity.class);
        addClubsIntent.putExtra("KEY_IS_ADD_CLUB", true);
        addClubsIntent.putExtra("KEY_USER", user);
        startActivity(addClubsIntent);
    }


    /**
     * Handler for SwingUpdateEvent, named after the event bus's main-thread convention; all it
     * does is re-run refreshUI.
     */
    public void onEventMainThread(SwingUpdateEvent event){
        refreshUI();
    }

}
