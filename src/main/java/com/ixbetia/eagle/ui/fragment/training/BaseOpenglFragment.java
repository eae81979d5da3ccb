/*
 * Hosts a CustomGLView that replays recorded swings, with a pager, arrows, a play button and a
 * seek bar for stepping through and playing them. Argument flags pick the mode: review shows a
 * day's swings, compare shows two fixed swings through setCompareSwings with the pager hidden, and
 * default shows a day's swings plus a trailing "swing now" entry whose swing is null.
 * onViewCreated builds the GL view, fills swingDataList and currentIndex through loadSwingData,
 * then wires the controls; onSwingSelected and refreshUi keep visibility and the played swing in
 * step with currentIndex.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ixbetia.eagle.ui.activity.training.SwingActivity;
import com.ixbetia.eagle.ui.widget.CombineLayout;
import com.ixbetia.eagle.ui.widget.CustomGLView;
import com.ixbetia.eagle.ui.widget.CustomSeekBar;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectionInfo;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.SpeedState;
import unnamed.SwingDataPagerAdapter;
import de.greenrobot.event.EventBus;

public abstract class BaseOpenglFragment extends LoggingFragment2 {

    @InjectView(R.id.gl_view_container)
    FrameLayout gl_view_container;

    /**
     * Created in onViewCreated before loadSwingData runs, because loadSwingData may call
     * fetchOrigin or fetchCompareOrigins on it.
     */
    CustomGLView glView;


    ViewPager swingPager;

    SwingDataPagerAdapter swingPagerAdapter;

    /**
     * Pager entries in display order. In default mode the last entry is the placeholder, with
     * isSwingNow set and a null swing. setSwingDataList replaces this list wholesale; refreshUi
     * then pushes the new list to the adapter.
     */
    List<SwingData> swingDataList = new ArrayList<>();

    @InjectView(R.id.ll_swing_now)
    LinearLayout ll_swing_now;

    @InjectView(R.id.left_arrow)
    ImageView left_arrow;
    @InjectView(R.id.right_arrow)
    ImageView right_arrow;

    @InjectView(R.id.play_btn)
    ImageView play_btn;

    @InjectView(R.id.play_seekBar)
    CustomSeekBar play_seekBar;
    @InjectView(R.id.tv_swing_now)
    TextView mTvSwingNow;
    /**
     * Playback position as a fraction from 0 to 1. It is set either from the seek bar's 0..100
     * value divided by 100 or from a SpeedState event's speed. At 1 or more, the play button
     * starts playback again instead of toggling it.
     */
    float progress;

    @InjectView(R.id.ll_select_path_plane)
    LinearLayout ll_select_path_plane;

    @InjectView(R.id.compare_left_value)
    CombineLayout compareLeftValue;
    @InjectView(R.id.compare_right_value)
    CombineLayout compareRightValue;
    /**
     * Filled by loadSwingData and passed to glView.setCompareData. compareSwing is only filled in
     * compare mode.
     */
    Swing currentSwing;//openGL
    Swing compareSwing;///openGL
    @InjectView(R.id.compare_top_view)
    LinearLayout compareTopView;

    /**
     * Index into swingDataList of the entry on screen. It stays -1 until loadSwingData sets it,
     * and it stays -1 in compare mode.
     */
    int currentIndex = -1;

    @InjectView(R.id.pager)
    ViewPager viewPager;

    @InjectView(R.id.play_seekBar_view)
    RelativeLayout play_seekBar_view;

    static {
        // Runs once when the class is first loaded, so the native library is loaded before any
        // instance of this fragment or a subclass exists.
        System.loadLibrary("zpvirtualengine-native");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_opengl, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.inject(this, view);

        // Arguments must be set, since every mode test reads them. A missing boolean reads as
        // false.
        boolean isFromCompare = getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE");

        Logger2.info(logTag, "init glview " + isFromCompare);
        if (isFromCompare) {
            glView = CustomGLView.createSecondaryGLView(getActivity());
        } else {
            glView = CustomGLView.create3DGLView(getActivity());
        }

        // Order matters here: glView must exist before loadSwingData uses it. setCompareData also
        // needs the currentSwing and compareSwing that loadSwingData fills in.
        loadSwingData();

        setupGlView();

        //Seek bar
        play_seekBar.setRange(0.0, 100.0);

        glView.setCompareData(glSourceKey, isFromCompare, currentSwing,compareSwing);

        gl_view_container.removeAllViews();

        // A view can have only one parent. If the GL view is still attached elsewhere, that parent
        // is emptied first; otherwise addView would throw IllegalStateException.
        if (glView.getParent() != null) {
            ((FrameLayout) glView.getParent()).removeAllViews();
        }

        gl_view_container.addView(glView);

        swingPagerAdapter = new SwingDataPagerAdapter(getChildFragmentManager());
        swingPagerAdapter.setAdapterData(swingDataList);
        // Looks up the same R.id.pager view that was injected into viewPager.
        swingPager = (ViewPager) view.findViewById(R.id.pager);
        swingPager.setAdapter(swingPagerAdapter);
        // A listener given to setPageChangeListener before the view existed is attached here. One
        // given later is attached by setPageChangeListener itself.
        if (pageChangeListener != null) {
            swingPager.addOnPageChangeListener(pageChangeListener);
        }
        swingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger2.verbose(logTag, "[onPageSelected] %d", position);
                onSwingSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //页码设置监听事件
        if (getActivity() instanceof SwingActivity) {
            swingPager.addOnPageChangeListener((SwingActivity) getActivity());
        }
        // onSwingSelected is also called directly, so the arrows, panels and played swing match
        // the starting entry even if the pager raises no page-selected callback for it.
        swingPager.setCurrentItem(currentIndex);
        onSwingSelected(currentIndex);


//        seek bar progress
        play_seekBar.setCustomSeekBarListener(new CustomSeekBar.CustomSeekBarListener() {
            @Override
            public void onTrackingStarted(CustomSeekBar seekBar) {
                Logger2.verbose(logTag, "onStartTrackingTouch");
                // Grabbing the thumb pauses playback and shows the triangle icon, the same state
                // the play button gives on pause.
                glView.pausePlayback();
                play_btn.setBackgroundResource(R.drawable.play_icon_triangle);
            }

            @Override
            public void onTrackingStopped(CustomSeekBar seekBar) {
                Logger2.verbose(logTag, "onStopTrackingTouch");
            }

            //Current progress
            @Override
            public void onProgressChanged(CustomSeekBar seekBar, int value) {
                Logger2.verbose(logTag, "onProgressChanged %d", value);

                // value lies in 0..100 because of the range set above. For example, 50 seeks to
                // the middle and stores progress 0.5.
                glView.seekToPercent(value);
                progress = value / 100.f;
            }
        });
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases: at or past the end, playback starts again with the icon left
                // unchanged; while playing, it pauses and shows the triangle; otherwise it resumes
                // and shows the rectangle.
                if (progress >= 1f) {

                    glView.startPlayback();

                } else if (glView.isPlaying()) {
                    glView.pausePlayback();
                    play_btn.setBackgroundResource(R.drawable.play_icon_triangle);


                } else {
                    glView.resumePlayback();
                    play_btn.setBackgroundResource(R.drawable.play_icon_rectangle);
                }


            }
        });

        Logger2.verbose(logTag, "[onViewCreate] swingdata list size = %d; swing index = %d, current index = %d",
                swingDataList.size(), currentIndex, currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume because ConnectionInfo events are only received between
        // onStart and onStop.
        refreshConnectionText();

        // When the only entry is the "swing now" placeholder, the GL view is cleared.
        if (swingDataList.size() == 1 && swingDataList.get(0).isSwingNow && glView != null) {
            glView.playSwing((Swing) null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart to onStop, so the onEventMainThread handlers run only while the
        // fragment is started, and EventBus delivers them on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Shows the "swing now" label when a sensor is connected, and the connect-sensor prompt
     * otherwise.
     */
    private void refreshConnectionText() {
        if (BthManager.getInstance().isConnected()) {
            mTvSwingNow.setText(R.string.s_swing_now);
        } else {
            mTvSwingNow.setText(R.string.str_common_connect_sensor);
        }
    }

    /**
     * Optional extra listener supplied by a host.
     */
    ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Runs on each page selection and once from onViewCreated, and does nothing in compare mode.
     * Arrows appear only where a neighbour exists: with 4 entries, position 0 hides the left arrow
     * and position 3 hides the right. On the last position, outside review mode, the swing-now
     * panel is shown and the path selector and seek bar area are made invisible; in review mode
     * their visibility is left as it was.
     */
    public void onSwingSelected(int position) {
        if (!getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
            if (position > 0) {
                left_arrow.setVisibility(View.VISIBLE);
            } else {
                left_arrow.setVisibility(View.GONE);
            }
            if (position < swingDataList.size() - 1) {
                right_arrow.setVisibility(View.VISIBLE);
            } else {
                right_arrow.setVisibility(View.GONE);
            }
            if (position == swingDataList.size() - 1) {
                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")
                        && !getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                    ll_swing_now.setVisibility(View.VISIBLE);
                    ll_select_path_plane.setVisibility(View.INVISIBLE);
                    play_seekBar_view.setVisibility(View.INVISIBLE);
                }
            } else {
                ll_swing_now.setVisibility(View.GONE);
                ll_select_path_plane.setVisibility(View.VISIBLE);
                play_seekBar_view.setVisibility(View.VISIBLE);
            }
            // A swing plays at once if its origins are already stored or its type is 2; otherwise
            // fetchOrigin is asked for it. The placeholder's null swing clears the GL view.
            if (swingDataList.get(position).swing != null) {
                getArguments().getLong("request_user_id");

                if (DBManager.getInstance().getOriginsForSwing(swingDataList.get(position).swing) != null || swingDataList.get(position).swing.getSwing_type() == 2) {
                    glView.playSwing(swingDataList.get(position).swing);
                } else {
                    glView.fetchOrigin(swingDataList.get(position).swing);
                }
            } else {
                glView.playSwing((Swing) null);
            }
        }
    }

    /**
     * Loads both swings by user id and local id taken from the arguments; a missing id reads as 0.
     * The final log line dereferences both results, so both swings must be found.
     */
    private void queryCompareSwings() {
        long currentUserId = this.getArguments().getLong("request_user_id");

        long currentLocalSwingId = this.getArguments().getLong("request_swing_id");
        long compareUserId = this.getArguments().getLong("request_compare_user_id");
        long compareLocalSwingId = this.getArguments().getLong("request_compare_swing_id");

        Logger2.verbose(logTag, "queryCompareData swing lid = %d, %d", currentLocalSwingId, compareLocalSwingId);

        currentSwing = DBManager.getInstance().getSwingByUserAndLId(currentUserId, currentLocalSwingId);
        compareSwing = DBManager.getInstance().getSwingByUserAndLId(compareUserId, compareLocalSwingId);

        Logger2.verbose(logTag, "queryCompareData swing sid = %d, %d", currentSwing.getS_id(), compareSwing.getS_id());
    }

    /**
     * Fills swingDataList, currentIndex and currentSwing according to the mode flags. If the
     * starting entry is the swing-now placeholder, it then hides the play controls.
     */
    public void loadSwingData() {

        if (getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {//回顾

            // A non-negative index opens one swing together with its whole day.
            int swingIndex = getArguments().getInt("KEY_OPENGL_SWING_INDEX", -1);
            if (swingIndex >= 0) {
                long user_id = this.getArguments().getLong("request_user_id");

                long local_swing_id = this.getArguments().getLong("request_swing_id");
                Swing swing = DBManager.getInstance().getSwingByUserAndLId(user_id, local_swing_id);

                List<Swing> swingList = DBManager.getInstance().getSwingsOnDate(user_id, swing.getYear(), swing.getMonth(), swing.getDay());
                // Clamped to the list. For example, index 5 on a day with 3 swings gives
                // currentIndex 2.
                currentIndex = Math.min(swingIndex, swingList.size() - 1);
                if (swingDataList == null) {
                    swingDataList = new ArrayList<>();
                }
                swingDataList.clear();
                for (int i = 0; i < swingList.size(); i++) {
                    Swing swingItem = swingList.get(i);
                    SwingData swingData = new SwingData(false, swingItem);
                    swingDataList.add(swingData);
                }
                // This branch only runs when the review flag is set, so this test is false here
                // and no placeholder is appended.
                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {
                    SwingData swingData2 = new SwingData(true, null);
                    swingDataList.add(swingData2);
                }
                // If the opened swing's origins are not stored yet, they are requested up front.
                if (DBManager.getInstance().getOriginsForSwing(swing) == null) {
                    glView.fetchOrigin(swing);
                }
                currentSwing = swing;

            } else {
                // Without an index, the list already set (for example through setSwingDataList) is
                // kept and its last entry is shown. The list must not be empty here.
                currentIndex = swingDataList.size() - 1;
                currentSwing = swingDataList.get(swingDataList.size() - 1).swing;
            }
        } else if (getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {

            // The two swings go to the compare top view instead of the pager, so swingDataList is
            // not filled here.
            queryCompareSwings();
            glView.fetchCompareOrigins(currentSwing, compareSwing);
            viewPager.setVisibility(View.GONE);
            compareTopView.setVisibility(View.VISIBLE);
            setCompareSwings(currentSwing, compareSwing);
        } else {
            int swingIndex = getArguments().getInt("KEY_OPENGL_SWING_INDEX", -1);

            long user_id = this.getArguments().getLong("request_user_id");
            long local_swing_id = this.getArguments().getLong("request_swing_id");

            Swing swing = DBManager.getInstance().getSwingByUserAndLId(user_id, local_swing_id);
            // The day's swings are listed in order, followed by the placeholder. With 3 swings the
            // list has 4 entries and index 3 is the placeholder. swingIndex is used as given,
            // without clamping.
            if (swingIndex >= 0 && swing != null) {
                List<Swing> swingList = DBManager.getInstance().getSwingsOnDate(user_id, swing.getYear(), swing.getMonth(), swing.getDay());
                if (swingDataList == null) {
                    swingDataList = new ArrayList<>();
                }
                swingDataList.clear();
                for (int i = 0; i < swingList.size(); i++) {
                    Swing swingItem = swingList.get(i);
                    SwingData swingData = new SwingData(false, swingItem);
                    swingDataList.add(swingData);
                }
                if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")) {
                    SwingData swingData2 = new SwingData(true, null);
                    swingDataList.add(swingData2);
                }
                currentIndex = swingIndex;
                currentSwing = swing;
            } else {
                // With no swing to open, the list holds only the placeholder, so the screen starts
                // on the swing-now entry.
                swingDataList.clear();
                swingDataList.add(new SwingData(true, null));
                currentIndex = 0;
            }
        }
        // Skipped while currentIndex is -1, as in compare mode.
        if (currentIndex > -1 && swingDataList != null && swingDataList.size() > 0) {
            SwingData currentSwingData = swingDataList.get(currentIndex);
            if (currentSwingData != null) {
                if (currentSwingData.isSwingNow) {//最后一个Swing就隐藏
                    hidePlayControls();
                }
            }
        }

    }

    /**
     * Stores the caller's list reference as is. Call refreshUi afterwards to update the pager.
     */
    public void setSwingDataList(List<SwingData> swingDataList) {
        this.swingDataList = swingDataList;
    }

    /**
     * Pushes the list to the adapter and moves the pager and currentIndex to position, which must
     * be a valid index. It sets the arrows by the same rules as onSwingSelected, but hides with
     * GONE and also toggles the seek bar and play button. On the last entry in review or compare
     * mode, the controls are shown. The entry's swing is played without checking for stored
     * origins.
     */
    public void refreshUi(int position) {
        Logger2.debug(logTag, "[refreshUI] position = " + position + " =size= " + swingDataList.size());
        swingPagerAdapter.setAdapterData(swingDataList);
        swingPagerAdapter.notifyDataSetChanged();
        // Moving to a new page can fire onPageSelected and so onSwingSelected; the visibility
        // settings below then override what that call set.
        swingPager.setCurrentItem(position);
        currentIndex = position;
        if (position > 0) {
            left_arrow.setVisibility(View.VISIBLE);
        } else {
            left_arrow.setVisibility(View.GONE);
        }
        if (position < swingDataList.size() - 1) {
            right_arrow.setVisibility(View.VISIBLE);
        } else {
            right_arrow.setVisibility(View.GONE);
        }
        if (position == swingDataList.size() - 1) {
            if (!getArguments().getBoolean("KEY_OPENGL_FROM_REVIEW")
                    && !getArguments().getBoolean("KEY_OPENGL_FROM_COMPARE")) {
                ll_swing_now.setVisibility(View.VISIBLE);
                ll_select_path_plane.setVisibility(View.GONE);
                play_seekBar_view.setVisibility(View.GONE);
                play_seekBar.setVisibility(View.GONE);
                play_btn.setVisibility(View.GONE);
            } else {
                ll_swing_now.setVisibility(View.GONE);
                ll_select_path_plane.setVisibility(View.VISIBLE);
                play_seekBar_view.setVisibility(View.VISIBLE);
                play_seekBar.setVisibility(View.VISIBLE);
                play_btn.setVisibility(View.VISIBLE);
            }
        } else {
            ll_swing_now.setVisibility(View.GONE);
            ll_select_path_plane.setVisibility(View.VISIBLE);
            play_seekBar_view.setVisibility(View.VISIBLE);
            play_seekBar.setVisibility(View.VISIBLE);
            play_btn.setVisibility(View.VISIBLE);
        }

        glView.playSwing(swingDataList.get(position).swing);
    }

    /**
     * Leaves the seek bar area and the swing-now panel as they are.
     */
    public void hidePlayControls() {
        ll_select_path_plane.setVisibility(View.GONE);
        play_seekBar.setVisibility(View.GONE);
        play_btn.setVisibility(View.GONE);
    }

    /**
     * If the pager already exists, the listener is attached now; otherwise onViewCreated attaches
     * it.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        if (swingPager != null) {
            swingPager.addOnPageChangeListener(this.pageChangeListener);
        }
    }

    abstract void showSwingAt(int index);

    /**
     * Steps back one entry and stops at 0. refreshUi runs even at 0, which plays the current entry
     * again.
     */
    @OnClick(R.id.left_arrow)
    void onLeftArrowClick() {
        if (currentIndex > 0) {
            currentIndex--;
        }
        refreshUi(currentIndex);
    }

    /**
     * Steps forward and stops at the last entry, again always calling refreshUi.
     */
    @OnClick(R.id.right_arrow)
    void onRightArrowClick() {
        if (currentIndex < swingDataList.size() - 1) {
            currentIndex++;
        }
        refreshUi(currentIndex);
    }

    /**
     * speed is a 0..1 fraction, so 0.25 puts the seek bar at 25. The rectangle icon, the playing
     * state, is shown only when wifi is false and speed is below 1; otherwise the triangle is
     * shown.
     */
    public void onEventMainThread(SpeedState event) {
        if (event != null) {
            play_seekBar.setProgress(event.speed * 100);
            progress = event.speed;
            if (!event.wifi) {
            }
            if (!event.wifi && !(event.speed >= 1f)) {
                play_btn.setBackgroundResource(R.drawable.play_icon_rectangle);
            } else {
                play_btn.setBackgroundResource(R.drawable.play_icon_triangle);
            }
            play_seekBar.setThumb(R.drawable.play_icon);
        }
    }

    /**
     * Only a change to CONNECTED refreshes the label. Other states leave it as it is until the
     * next onResume.
     */
    public void onEventMainThread(ConnectionInfo info) {
        if (info != null) {
            if (info.state == ConnState.CONNECTED) {
                refreshConnectionText();
            }
        }
    }

    public List<SwingData> getSwingDataList() {
        return swingDataList;
    }


    abstract void setupGlView();

    abstract void setCompareSwings(Swing current, Swing cmp);

    /**
     * Static, so a single value is shared by every instance and subclass. onViewCreated passes it
     * to setCompareData.
     */
    public static String glSourceKey;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields so the fragment holds no references to the destroyed
        // views.
        ButterKnife.reset(this);
    }


}
