/*
 * Base screen for a training lock view that shows either a prompt to swing or the swing data
 * panel, depending on whether a swing is held. Subclasses supply the layout and their own view
 * setup. onCreate injects the views, reads an optional swing from the launch intent and draws the
 * first state. While resumed, it listens on the event bus for new swings, swing-start times and
 * connection changes, and registers with the Bluetooth disconnect handler under
 * BaseSwingActivity's name.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alnelor.www.SwipeBackActivity;
import com.alnelor.www.SwipeBackLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ConnectionInfo;
import unnamed.LongHolder;
import unnamed.NewSwingEvent;
import unnamed.CloudService;
import unnamed.Logger;
import unnamed.ToastHelper;
import de.greenrobot.event.EventBus;

public abstract class LockActivity extends SwipeBackActivity {
    /**
     * Set when a new swing event arrives for an active user; this class does not reset it.
     */
    public boolean isNewSwingReceived = false;

    public static final String TAG = LockActivity.class.getCanonicalName();

    protected Swing swing;

    @InjectView(R.id.shimmer_view_container) ShimmerFrameLayout shimmer_view_container;
    @InjectView(R.id.ftv_lock) FontTextView ftv_lock;
    @InjectView(R.id.ll_swing_now) LinearLayout ll_swing_now;
    @InjectView(R.id.tv_swing_now) FontTextView tv_swing_now;
    @InjectView(R.id.ll_swing_data) LinearLayout ll_swing_data;

    protected abstract void initViews();

    protected abstract int getLayoutId();

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain all five injected ids, because injection follows this call and
        // requires each view.
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        getSwipeBackLayout().setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        Intent intent = getIntent();
        // The "object" extra must be a Swing; any other serialisable type fails the cast.
        if (intent.getSerializableExtra("object") != null){
            swing = (Swing) intent.getSerializableExtra("object");
        }
        initViews();
        updateSwingView();
    }

    @Override protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so events arrive only while the screen is in the
        // foreground.
        EventBus.getDefault().register(this);
        shimmer_view_container.startShimmerAnimation();

        BthManager.getInstance().getDisconnectHandler().onAddress(BaseSwingActivity.class.getSimpleName());
    }

    @Override protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        shimmer_view_container.stopShimmerAnimation();

        BthManager.getInstance().getDisconnectHandler().removeAddress(BaseSwingActivity.class.getSimpleName());
    }

    @Override protected void onStop() {
        super.onStop();
    }

    /**
     * With no swing, this shows the prompt and picks its text by sensor state: connected asks for
     * a swing, and any other state asks to pair the sensor. With a swing, only the data panel
     * shows. Connection events re-run this method.
     */
    protected void updateSwingView(){
        if (swing == null) {
            ll_swing_now.setVisibility(View.VISIBLE);
            ll_swing_data.setVisibility(View.GONE);

            if (BthManager.getInstance().getConnState() == ConnState.CONNECTED) {
                tv_swing_now.setText(getString(R.string.s_swing_now));
            } else {
                tv_swing_now.setText(getString(R.string.s_pair_your_zepp_sensor_to_capture));
            }
        } else {

            ll_swing_now.setVisibility(View.GONE);
            ll_swing_data.setVisibility(View.VISIBLE);
        }
    }

    private void handleNewSwing(NewSwingEvent swingEvent) {
        Logger.i(TAG, "NewSwingEvent " + swingEvent.startTime);
        // A current user whose connected value is 2 only gets a warning toast, and the held swing
        // is not replaced.
        if(UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            ToastHelper.showToast(this, R.drawable.toast_warning, getString(R.string.s_this_player_is_inactive_please));
        } else {
            // The event's start time is used as the swing id; a null lookup result switches the
            // view back to the prompt.
            swing = DBManager.getInstance().getSwingById(swingEvent.startTime);
            updateSwingView();
        }
    }

    /**
     * Posted to the decor view so the hit rect is read after layout has sized the view.
     */
    public void expandViewTouchDelegate(View view) {
        getWindow().getDecorView().post(new TouchDelegateExpander(this, view));
    }

    public void onEventMainThread(NewSwingEvent swingEvent) {
        if(UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            ToastHelper.showToast(this, R.drawable.toast_warning, getString(R.string.s_this_player_is_inactive_please));
        } else {
            isNewSwingReceived = true;
            Logger.d(TAG, "onEventMainThread NewSwingEvent event %d", swingEvent.startTime);
            handleNewSwing(swingEvent);
        }
    }

    /**
     * Treats the event value as a time. When the disconnect handler maps that time to the newest
     * swing of the held swing's user, that swing is marked favourite, saved and sent to the cloud
     * once. A swing that is already a favourite is only logged.
     */
    public void onEventMainThread(LongHolder event) {
        if(UserManager.getInstance().getCurrentUser().getConnected() == 2) {
            Logger.d(TAG, " SwingStarEvent inactive sub user");
        } else {
            if(swing != null) {
                Swing myswing = DBManager.getInstance().getLatestSwing(swing.getUser_id());
                if (myswing != null && BthManager.getInstance().getDisconnectHandler().findByTime(event.value) != null && BthManager.getInstance().getDisconnectHandler().findByTime(event.value) == myswing.get_id()){
                    if (myswing.getIs_favorite() != 1) {
                        myswing.setIs_favorite(1);
                        DBManager.getInstance().updateSwing(myswing);
                        CloudService.getInstance().updateSwingExtra(myswing);
                    }
                    Logger.d(TAG, "update swing l id %d favorite to %d", myswing.getL_id(), myswing.getIs_favorite());
                }
            }
        }
    }

    public void onEventMainThread(ConnectionInfo event){
        updateSwingView();
    }

    static class TouchDelegateExpander implements Runnable {
        final LockActivity activity;
        final View view;
        
        TouchDelegateExpander(LockActivity activity, View view) {

            this.activity = activity;
            this.view = view;
        }
        
        public void run() {

            // Grows the view's touch area by 100px on each side.
            Rect bounds = new Rect();
            view.setEnabled(true);
            view.getHitRect(bounds);
            bounds.left -= 100;
            bounds.top -= 100;
            bounds.right += 100;
            bounds.bottom += 100;
            TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
            // The decor view holds a single delegate, so each call replaces the one before and
            // only the last expanded view keeps the larger area.
            activity.getWindow().getDecorView().setTouchDelegate(touchDelegate);
        }
    }
}
