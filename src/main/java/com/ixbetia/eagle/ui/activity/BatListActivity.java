/*
 * Shows the current user's clubs in a grid and lets the user add a club or leave. onCreate
 * inflates the layout, binds the views, styles the top bar and installs an empty adapter.
 * onResume, and every SwingUpdateEvent received between onStart and onStop, reload the list from
 * DBManager. The back key, the back icon and the static finishActivity all close the screen
 * through closeActivity.
 */
package com.ixbetia.eagle.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppEventBus;
import unnamed.BatAdapter;
import unnamed.Logger;
import unnamed.SwingUpdateEvent;

public class BatListActivity extends BaseActivity {
    BatAdapter mAdapter;
    private Context mContext;
    @InjectView(2131624570)
    View mBottomLine;
    @InjectView(2131624224)
    GridView mGridView;
    @InjectView(2131624612)
    ImageView mIvBack;
    @InjectView(2131625197)
    ImageView mIvRight;
    @InjectView(2131624613)
    TextView mTvTitle;

    /**
     * Returns the context stored in onCreate, which is the activity itself, or null if onCreate
     * has not run yet.
     */
    public static Context getContext(BatListActivity mBatList) {
        return mBatList.mContext;
    }

    public static void finishActivity(BatListActivity mBatList) {
        mBatList.closeActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setContentView(2130968608);
        // Injection must come after setContentView, because the views are found in the inflated
        // layout. It must also come before setupTopBar and setupAdapter, which use the bound
        // fields.
        ButterKnife.inject(this);
        setupTopBar();
        setupAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so SwingUpdateEvent refreshes stop once onStop
        // unregisters.
        AppEventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made while another screen was on top appear when the
        // user returns.
        refreshList();
    }

    @Override
    protected void onStop() {
        AppEventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void setupTopBar() {
        this.mIvBack.setImageResource(2130837881);
        this.mTvTitle.setText(2131231427);
        this.mIvRight.setImageResource(2130837842);
        // 0 is View.VISIBLE.
        this.mBottomLine.setVisibility(0);
    }

    /**
     * With no current user, no adapter is created. mAdapter then stays null, and refreshList skips
     * its update.
     */
    private void setupAdapter() {
        if (UserManager.getInstance().getCurrentUser() != null) {
            // When the current user's connected value is 2, the add icon is set to View.INVISIBLE
            // (4), which keeps its space; any other value shows it.
            if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
                this.mIvRight.setVisibility(4);
            } else {
                this.mIvRight.setVisibility(0);
            }
            this.mAdapter = new BatAdapter(this, new ArrayList());
            this.mGridView.setAdapter(this.mAdapter);
        }
    }

    /**
     * A null or empty list, or a missing adapter, leaves the grid's current data untouched.
     * Otherwise the adapter takes the new list and is told its data changed.
     */
    void refreshList() {
        List list = DBManager.getInstance().getClubs(UserManager.getInstance().getCurrentUser());
        if (list != null && list.size() != 0 && this.mAdapter != null) {
            Logger.log(this.tag, "refreshUI size = " + list.size() + " ,subUser userS_id = " + UserManager.getInstance().getCurrentUser().getS_id());
            this.mAdapter.setData(list);
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens AddEditClubActivity in add mode, passing the current user as an extra.
     */
    @OnClick({2131625197})
    public void onAddBatClick() {
        Intent intent = new Intent(this, AddEditClubActivity.class);
        intent.putExtra("KEY_IS_ADD_CLUB", true);
        intent.putExtra("KEY_USER", UserManager.getInstance().getCurrentUser());
        startActivity(intent);
    }

    @OnClick({2131624612})
    public void onBackClick() {
        closeActivity();
    }

    private void closeActivity() {
        finish();
        // Overrides the exit animation: 0 gives no enter animation to the screen below, and the
        // resource animates this one out.
        overridePendingTransition(0, 2131034148);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Only the first event of a press closes the screen; repeats
        // from a held key go to the default handling.
        if (keyCode == 4) {
            if (event.getRepeatCount() == 0) {
                closeActivity();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered through AppEventBus while the activity is registered; each SwingUpdateEvent
     * reloads the grid.
     */
    public void onEventMainThread(SwingUpdateEvent event) {
        refreshList();
    }
}
