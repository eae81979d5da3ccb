/*
 * Hosts a shared OpenGL swing view together with a pager of swings, arrow buttons and a seek bar.
 * Fragment arguments pick one of three modes: review of one day's stored swings, compare of two
 * swings, or live mode, whose list ends in a "swing now" placeholder. onViewCreated builds
 * swingDataList and currentIndex through initSwingData, lets the subclass set up its views,
 * attaches the GL view, then wires the pager and the seek bar. The pager, the arrow clicks and
 * refreshUI all move the selection and call into glView, so glView must be set before any of them
 * run. Event-bus handlers update playback progress and the connection text between onStart and
 * onStop.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.BthManager;
import com.ixbetia.ble.ConnState;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.activity.SwingActivity;
import com.ixbetia.eagle.ui.widget.CombineLayout;
import com.ixbetia.eagle.ui.widget.CustomGLView;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnStateEvent;
import unnamed.ProgressEvent;
import unnamed.SwingPagerAdapter;
import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.EventBus;

public abstract class BaseOpenglFragment extends BaseFragment {
    @InjectView(R.id.gl_view_container)
    FrameLayout gl_view_container;

    @InjectView(R.id.ll_swing_now)
    LinearLayout ll_swing_now;

    @InjectView(R.id.viewpager)
    ViewPager viewPager;

    @InjectView(R.id.left_arrow)
    ImageView left_arrow;

    @InjectView(R.id.right_arrow)
    ImageView right_arrow;

    @InjectView(R.id.play_seekbar)
    CustomSeekBar play_seekBar;

    @InjectView(R.id.tv_swing_now)
    TextView mTvSwingNow;

    @InjectView(R.id.ll_select_path_plane)
    LinearLayout ll_select_path_plane;

    @InjectView(R.id.compare_left_value)
    CombineLayout compareLeftValue;

    @InjectView(R.id.compare_right_value)
    CombineLayout compareRightValue;

    @InjectView(R.id.compare_top_view)
    LinearLayout compareTopView;

    ViewPager swingPager;
    ViewPager.OnPageChangeListener pageChangeListener;
    CustomGLView glView;
    SwingPagerAdapter swingPagerAdapter;

    /**
     * Swings shown by the pager, in pager order. In live mode the last entry is built with true
     * and a null swing. setSwingDataList can replace the whole list.
     */
    List<SwingData> swingDataList = new ArrayList<>();
    /**
     * A value of -1 means nothing is selected yet. initSwingData sets the real value, and
     * onViewCreated passes it straight to setCurrentItem and showSwingAt.
     */
    int currentIndex = -1;

    /**
     * Static, so one value is shared by every instance; it is passed to glView.init.
     */
    public static String tag;

    // Native engine behind the GL view
    static {
        System.loadLibrary("zpvirtualengine-native");
    }

    abstract void onSwingSelected(int index);

    /**
     * Called from onViewCreated after initSwingData and before glView.init, so subclasses already
     * see the chosen list and swings.
     */
    abstract void setupView();

    /**
     * Called only from the compare branch of initSwingData, once queryCompareData has loaded both
     * swings.
     */
    abstract void showCompare(Swing currentSwing, Swing compareSwing);

    /**
     * Both swings are passed to glView.init. currentSwing is the selected swing in review mode, or
     * in live mode with a selection, and the base swing in compare mode. compareSwing is set only
     * in compare mode.
     */
    Swing currentSwing;
    Swing compareSwing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opengl, container, false);
        // Binds the fields here; onViewCreated binds them again on the same view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.inject(this, view);
        // glView must be assigned before initSwingData, which may call loadSwing or
        // setCompareSwings on it.
        glView = CustomGLView.getInstance(getActivity());
        initSwingData();
        setupView();
        play_seekBar.setRange(0.0, 100.0);
        glView.init(tag, getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE"), currentSwing, compareSwing);
        // An Android view can have only one parent, so the GL view is first removed from any
        // container still holding it; otherwise addView would throw. The cast assumes that earlier
        // parent is a FrameLayout.
        gl_view_container.removeAllViews();
        if (glView.getParent() != null) {
            ((FrameLayout) glView.getParent()).removeAllViews();
        }
        gl_view_container.addView(glView);

        swingPagerAdapter = new SwingPagerAdapter(getChildFragmentManager());
        swingPagerAdapter.setData(swingDataList);

        swingPager = (ViewPager) view.findViewById(R.id.viewpager);
        swingPager.setAdapter(swingPagerAdapter);

        // A listener given to setPageChangeListener before the pager existed is attached here. One
        // given later is attached directly by that method.
        if (pageChangeListener != null) {
            swingPager.addOnPageChangeListener(pageChangeListener);
        }

        swingPager.addOnPageChangeListener(new BaseOpenglFragment$1(this));

        // If the hosting activity is a SwingActivity, it also hears page changes.
        if (getActivity() instanceof SwingActivity) {
            swingPager.addOnPageChangeListener((SwingActivity)getActivity());
        }

        // showSwingAt is called directly so the first entry is shown even if setCurrentItem
        // reports no page change, as when the index is already current.
        swingPager.setCurrentItem(currentIndex);
        showSwingAt(currentIndex);

        play_seekBar.setCustomSeekBarListener(new BaseOpenglFragment$2(this));

        Logger.i(logTag, "[onViewCreate] swingdata list size = %d; swing index = %d, current index = %d", swingDataList.size(), currentIndex, currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume because the connection may have changed while the fragment was
        // stopped and unregistered from events.
        updateSwingNowText();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits the onEventMainThread handlers to
        // the started lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void updateSwingNowText() {
        if (BthManager.getInstance().isConnected()) {
            mTvSwingNow.setText(R.string.D4_GLCanvasPauseSwingNow);
        } else {
            mTvSwingNow.setText(R.string.D4_SwingEagle);
        }
    }

    public void showSwingAt(int index) {
        // In compare mode the whole method does nothing: the pager is hidden, and glView already
        // has its swings from setCompareSwings.
        if (!getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
            // An arrow appears only when a neighbour exists. With 3 entries, index 0 shows only
            // the right arrow and index 2 only the left.
            if (index > 0) {
                left_arrow.setVisibility(View.VISIBLE);
            } else {
                left_arrow.setVisibility(View.GONE);
            }

            if (index < swingDataList.size() - 1) {
                right_arrow.setVisibility(View.VISIBLE);
            } else {
                right_arrow.setVisibility(View.GONE);
            }

            // On the last entry the swing-now row is made visible only outside review mode; in
            // review mode its visibility is left unchanged there. Every other entry hides it.
            if (index == swingDataList.size() - 1) {
                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW") && !getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                    ll_swing_now.setVisibility(View.VISIBLE);
                }
            } else {
                ll_swing_now.setVisibility(View.GONE);
            }

            // index must lie within swingDataList, since get is called directly. A placeholder
            // entry has no swing, so the view is cleared with showSwing(null).
            if (swingDataList.get(index).swing != null) {
                getArguments().getLong("request_user_id");
                // A swing with no stored detail and a type other than 2 is fetched with loadSwing;
                // every other swing is drawn with showSwing.
                if (DBManager.getInstance().getSwingDetail(swingDataList.get(index).swing) == null && swingDataList.get(index).swing.getSwing_type() != 2) {
                    glView.loadSwing(swingDataList.get(index).swing);
                } else {
                    glView.showSwing(swingDataList.get(index).swing);
                }
            } else {
                glView.showSwing(null);
            }
        }
    }

    /**
     * Reads the two user and swing id pairs from the arguments and loads both swings. Both must
     * exist, because the second log reads their ids.
     */
    private void queryCompareData() {
        long uid = getArguments().getLong("request_user_id");
        long sid = getArguments().getLong("request_swing_id");
        long compareUid = getArguments().getLong("request_compare_user_id");
        long compareSid = getArguments().getLong("request_compare_swing_id");
        Logger.i(logTag, "queryCompareData swing lid = %d, %d", sid, compareSid);

        currentSwing = DBManager.getInstance().getSwing(uid, sid);
        compareSwing = DBManager.getInstance().getSwing(compareUid, compareSid);
        Logger.i(logTag, "queryCompareData swing sid = %d, %d", currentSwing.getS_id(), compareSwing.getS_id());
    }

    /**
     * Picks the mode from the arguments, with review checked before compare, and fills
     * swingDataList, currentIndex and currentSwing for that mode.
     */
    public void initSwingData() {
        if (getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {
            // A missing index reads as -1.
            int selectIndex = getArguments().getInt("KEY_OPENGL_SWING_INDEX", -1);
            if (selectIndex >= 0) {
                long uid = getArguments().getLong("request_user_id");
                long sid = getArguments().getLong("request_swing_id");
                Swing swing = DBManager.getInstance().getSwing(uid, sid);
                if (swing == null) {
                    // No stored swing: the list holds only the placeholder, as in live mode.
                    swingDataList.clear();
                    swingDataList.add(new SwingData(true, null));
                    currentIndex = 0;
                    hideSwingControls();
                    return;
                }
                // The pager lists every swing recorded by the same user on the same day as the
                // selected swing.
                List<Swing> swingList = DBManager.getInstance().getSwingsOfDay(uid, swing.getYear(), swing.getMonth(), swing.getDay());

                // The index is clamped to the last position: an index of 7 with 5 swings that day
                // becomes 4. An empty day gives -1.
                currentIndex = Math.min(selectIndex, swingList.size() - 1);

                if (swingDataList == null) {
                    swingDataList = new ArrayList<>();
                }
                swingDataList.clear();
                for (int i = 0; i < swingList.size(); i++) {
                    Swing item = swingList.get(i);
                    SwingData swingData = new SwingData(false, item);
                    swingDataList.add(swingData);
                }

                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {
                    swingDataList.add(new SwingData(true, null));
                }

                // Starts loading the detail of a swing that has none stored, before showSwingAt
                // first runs.
                if (DBManager.getInstance().getSwingDetail(swing) == null) {
                    glView.loadSwing(swing);
                }
                currentSwing = swing;
            } else {
                // Without a valid index, the last entry of the list as it stands is chosen. The
                // list must not be empty here, for example because setSwingDataList has filled it
                // beforehand.
                currentIndex = swingDataList.size() - 1;
                currentSwing = swingDataList.get(swingDataList.size() - 1).swing;
            }
        } else if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
            queryCompareData();
            glView.setCompareSwings(currentSwing, compareSwing);
            viewPager.setVisibility(View.GONE);
            compareTopView.setVisibility(View.VISIBLE);
            showCompare(currentSwing, compareSwing);
        } else {
            int selectIndex = getArguments().getInt("KEY_OPENGL_SWING_INDEX", -1);

            long uid = getArguments().getLong("request_user_id");
            long sid = getArguments().getLong("request_swing_id");
            Swing swing = DBManager.getInstance().getSwing(uid, sid);
            // Listing the day needs both a selected index and a stored swing. Otherwise the list
            // holds only the live placeholder, at index 0.
            if (selectIndex >= 0 && swing != null) {
                List<Swing> swingList = DBManager.getInstance().getSwingsOfDay(uid, swing.getYear(), swing.getMonth(), swing.getDay());

                if (swingDataList == null) {
                    swingDataList = new ArrayList<>();
                }
                swingDataList.clear();
                for (int i = 0; i < swingList.size(); i++) {
                    Swing item = swingList.get(i);
                    SwingData swingData = new SwingData(false, item);
                    swingDataList.add(swingData);
                }

                // This branch is not review mode, so the list ends with the placeholder: 5 swings
                // give 6 entries.
                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {
                    swingDataList.add(new SwingData(true, null));
                }

                // Here selectIndex is used without the clamping done in the review branch.
                currentIndex = selectIndex;
                currentSwing = swing;
            } else {
                swingDataList.clear();
                swingDataList.add(new SwingData(true, null));
                currentIndex = 0;
            }
        }

        // When the chosen entry is the placeholder there is no recorded swing to play, so path
        // selection and the seek bar are hidden.
        if (currentIndex > -1 && swingDataList != null && swingDataList.size() > 0) {
            SwingData swingData = swingDataList.get(currentIndex);
            if (swingData != null && swingData.isSwingNow) {
                hideSwingControls();
            }
        }
    }

    /**
     * Replaces the list by reference. The pager sees the new list only after refreshUI passes it
     * to the adapter, and initSwingData may later clear it in place.
     */
    public void setSwingDataList(List<SwingData> swingDataList) {
        this.swingDataList = swingDataList;
    }

    /**
     * Pushes the current list to the adapter, moves the pager, and then syncs currentIndex, the
     * arrows, control visibility and the GL view for index. Unlike showSwingAt, it also runs in
     * compare mode and always uses showSwing.
     */
    public void refreshUI(int index) {
        Logger.d(logTag, "[refreshUI] position = %d", index);
        swingPagerAdapter.setData(swingDataList);
        swingPagerAdapter.notifyDataSetChanged();
        swingPager.setCurrentItem(index);
        currentIndex = index;

        if (index > 0) {
            left_arrow.setVisibility(View.VISIBLE);
        } else {
            left_arrow.setVisibility(View.GONE);
        }

        if (index < swingDataList.size() - 1) {
            right_arrow.setVisibility(View.VISIBLE);
        } else {
            right_arrow.setVisibility(View.GONE);
        }

        // On the live placeholder, the swing-now row replaces path selection and the seek bar. Any
        // other entry, and the last entry in review or compare mode, shows the playback controls.
        if (index == swingDataList.size() - 1) {
            if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW") && !getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                ll_swing_now.setVisibility(View.VISIBLE);
                ll_select_path_plane.setVisibility(View.GONE);
                play_seekBar.setVisibility(View.GONE);
            } else {
                ll_swing_now.setVisibility(View.GONE);
                ll_select_path_plane.setVisibility(View.VISIBLE);
                play_seekBar.setVisibility(View.VISIBLE);
            }
        } else {
            ll_swing_now.setVisibility(View.GONE);
            ll_select_path_plane.setVisibility(View.VISIBLE);
            play_seekBar.setVisibility(View.VISIBLE);
        }
        // index must lie within the list, since get is called directly.
        glView.showSwing(swingDataList.get(index).swing);
    }

    public void hideSwingControls() {
        ll_select_path_plane.setVisibility(View.GONE);
        play_seekBar.setVisibility(View.GONE);
    }

    /**
     * Stored so that onViewCreated can attach it if the pager does not exist yet.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;

        if (swingPager != null) {
            swingPager.addOnPageChangeListener(this.pageChangeListener);
        }
    }

    @OnClick(R.id.left_arrow)
    void onLeftArrowClick() {
        // Stays at 0 when the first entry is already selected; refreshUI still runs and redraws
        // the same entry.
        if (currentIndex > 0) {
            currentIndex -= 1;
        }
        refreshUI(currentIndex);
    }

    @OnClick(R.id.right_arrow)
    void onRightArrowClick() {
        // Stays at the last index when already there; refreshUI still redraws that entry.
        if (currentIndex < swingDataList.size() - 1) {
            currentIndex += 1;
        }
        refreshUI(currentIndex);
    }

    /**
     * Playback position from 0 to 1, written by the seek bar listener and by ProgressEvent. A
     * value of 1 or more makes a thumb tap replay.
     */
    float progress;

    /**
     * Copies the player's progress onto the bar, which runs from 0 to 100: 0.25 becomes 25.
     * Receives ProgressEvent posts while registered.
     */
    public void onEventMainThread(ProgressEvent event) {
        if (event != null) {
            play_seekBar.setProgress(event.progress * 100);
            progress = event.progress;

            if (!event.flag) {
            }
            // At or past the end the thumb shows the playing icon, otherwise the pause icon,
            // matching the seek bar listener's rule.
            if (event.progress >= 1) {
                play_seekBar.setThumb(R.drawable.icon_progress_timer_playing);
            } else if (event.progress < 1) {
                play_seekBar.setThumb(R.drawable.icon_progress_timer_pause);
            }
        }
    }

    public void onEventMainThread(ConnStateEvent event) {
        // Only a change to CONNECTED refreshes the label; other states wait for the next onResume.
        if (event != null && event.state == ConnState.CONNECTED) {
            updateSwingNowText();
        }
    }

    public List<SwingData> getSwingDataList() {
        return swingDataList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the injected view references so they are not held after the view is destroyed.
        ButterKnife.reset(this);
    }
}
