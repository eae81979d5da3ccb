/*
 * Steps through a two-page how-to for the first sensor kind. Both fragments are built up front
 * into fragmentCache under keys 0 and 1. currentStep, first read from the how_index intent extra,
 * picks which fragment fills how_container_layout. The next button advances, and after the last
 * page it posts a SizeHolder event on the default EventBus and finishes; back steps backward and
 * finishes once the step drops below 0. Each shown step sets the title from titleResIds and,
 * except on the last page, labels the next button with the following page's title.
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
import com.ixbetia.eagle.ui.fragment.profile.SensorIManageFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppVersionInfo;
import de.greenrobot.event.EventBus;
import unnamed.PrepareDeviceFragment;
import unnamed.SizeHolder;

public class HowConnectSensorIActivity extends BaseActivity {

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
     * Indexed by step: titleResIds[i] titles page i, and titleResIds[i + 1] names the next page on
     * the button.
     */
    private final int[] titleResIds = {R.string.str_common_turnonoff, R.string.str_common_mag_your_sensor};
    /**
     * Only its length is read, giving a page count of 2; the fragments themselves are created
     * explicitly in createFragments.
     */
    private final Class[] pageClasses = {PrepareDeviceFragment.class, SensorIManageFragment.class};
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    /**
     * Current page index. It is -1 until initViews reads the intent, and showStep ignores -1.
     */
    private int currentStep = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_connect_sensor_i);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        mTopLine.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        // A missing extra defaults to page 0; callers can start directly on page 1.
        this.currentStep = this.getIntent().getIntExtra(KEY_HOW_INDEX, 0);
        // Any failure to build the fragments is printed and swallowed, which leaves the container
        // empty.
        try {
            createFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createFragments() throws IllegalAccessException, java.lang.InstantiationException {

        this.fragmentCache.put(0, PrepareDeviceFragment.class.newInstance());
        this.fragmentCache.put(1, SensorIManageFragment.class.newInstance());

        // Runs only after both cache entries exist, because showStep reads fragmentCache by index.
        this.showStep(this.currentStep);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // From page 0 this drops to -1 and finishes, so system back walks the pages in reverse
        // before leaving.
        this.currentStep -= 1;
        if (this.currentStep < 0) {
            this.finish();
        } else {
            this.showStep(this.currentStep);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {

        // On page 1 this becomes 2, past the last index of 1, so the completion event is posted
        // before finishing.
        this.currentStep += 1;
        if (this.currentStep > this.pageClasses.length - 1) {

            this.postCompletionEvent();
            this.finish();
        } else {
            this.showStep(this.currentStep);
        }
    }

    private void showStep(int index) {
        if (index != -1) {
            // replace swaps whatever is in the container for the cached fragment, so the same
            // instance is shown each time a step is revisited.
            getFragmentManager().beginTransaction().replace(R.id.how_container_layout, this.fragmentCache.get(index)).commit();
            this.updateTitleAndButton(index);
        }
    }

    private void postCompletionEvent() {
        EventBus.getDefault().post(new SizeHolder(SizeHolder.defaultSize));
    }

    private void updateTitleAndButton(int index) {
        mTvTitle.setText(this.titleResIds[index]);
        // Compares currentStep rather than index; showStep always passes currentStep, so the two
        // agree. On the last page the button keeps whatever text it already had.
        if (this.currentStep != this.pageClasses.length - 1) {

            // Example: on page 0 the label reads the next string, a colon, then the title of page
            // 1.
            String nextString = String.format("%s : %s", this.getResources().getString(R.string.s_next),
                    this.getResources().getString(this.titleResIds[index + 1]));
            mBtnNext.setText(nextString);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are released before ButterKnife.reset nulls mLayoutMain, which this call needs.
        AppVersionInfo.releaseViews(mLayoutMain);
        ButterKnife.reset(this);
    }

    /**
     * Intent extra key for the starting page index; callers put an int 0 or 1 under it.
     */
    public static String KEY_HOW_INDEX = "how_index";
}
