/*
 * Runs a two-page how-to for the second sensor kind. It uses a different first fragment and layout
 * from the first-sensor screen but the same stepping. fragmentCache is filled with both pages at
 * keys 0 and 1, currentStep comes from the how_index extra, and showStep swaps the cached fragment
 * into how_container_layout and updates the title and button. Pressing next past the last page
 * posts a SizeHolder event on the default EventBus and finishes; back below page 0 finishes.
 * Unlike the first-sensor screen, the last page labels the button with the done string.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.profile.SensorIIHelp2Fragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppVersionInfo;
import de.greenrobot.event.EventBus;
import unnamed.SensorManageFragment;
import unnamed.SizeHolder;

public class HowConnectSensorIIActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.how_container_layout)
    LinearLayout mLayoutContainer;

    @InjectView(R.id.btn_next)
    Button mBtnNext;

    @InjectView(R.id.layout_main)
    LinearLayout mLayoutMain;

    @InjectView(R.id.bottom_line)
    View mTopLine;

    /**
     * Uses the same two title strings as the other sensor screen; index i titles page i.
     */
    private final int[] titleResIds = {R.string.str_common_turnonoff, R.string.str_common_mag_your_sensor};
    /**
     * Read only for its length of 2, to find the last index.
     */
    private final Class[] pageClasses = {SensorIIHelp2Fragment.class, SensorManageFragment.class};
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    /**
     * -1 marks that no page is chosen yet; initViews replaces it before any page is shown.
     */
    private int currentStep = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_connect_sensor_ii);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        // The default of 0 starts at the first page when the caller gives no index.
        this.currentStep = this.getIntent().getIntExtra(KEY_HOW_INDEX, 0);
        try {
            createFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createFragments() throws IllegalAccessException, InstantiationException {
        // Keys match step numbers, so showStep(i) finds page i directly.
        this.fragmentCache.put(0, SensorIIHelp2Fragment.class.newInstance());
        this.fragmentCache.put(1, SensorManageFragment.class.newInstance());

        this.showStep(this.currentStep);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back on page 0 gives -1 and closes the screen; otherwise the previous cached page
        // returns.
        this.currentStep -= 1;
        if (this.currentStep < 0) {
            this.finish();
        } else {
            this.showStep(this.currentStep);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {

        // Stepping past index 1 ends the flow: the event goes out first, then the activity
        // finishes.
        this.currentStep += 1;
        if (this.currentStep > this.pageClasses.length - 1) {

            this.postCompletionEvent();
            this.finish();
        } else {
            this.showStep(this.currentStep);
        }
    }

    private void showStep(int index) {
        // Skips the -1 marker; any other value must be 0 or 1 to match the cache and the title
        // array.
        if (index != -1) {
            getFragmentManager().beginTransaction().replace(R.id.how_container_layout, this.fragmentCache.get(index)).commit();
            this.updateTitleAndButton(index);
        }
    }

    private void updateTitleAndButton(int index) {
        mTvTitle.setText(this.titleResIds[index]);
        // Example: on page 1, currentStep is 1, which equals the length 2 minus 1, so the button
        // reads done. On page 0 it reads the next string plus the title of page 1.
        if (this.currentStep == this.pageClasses.length - 1) {
            mBtnNext.setText(this.getResources().getString(R.string.s_done));
        } else {
            String nextString = String.format("%s : %s", this.getResources().getString(R.string.s_next),
                    this.getResources().getString(this.titleResIds[index + 1]));
            mBtnNext.setText(nextString);
        }
    }

    private void postCompletionEvent() {
        // Subscribers on the default bus receive a SizeHolder built with its default size when the
        // flow completes.
        EventBus.getDefault().post(new SizeHolder(SizeHolder.defaultSize));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must come before ButterKnife.reset, which sets mLayoutMain to null.
        AppVersionInfo.releaseViews(mLayoutMain);
        ButterKnife.reset(this);
    }

    public static String KEY_HOW_INDEX = "how_index";
}
