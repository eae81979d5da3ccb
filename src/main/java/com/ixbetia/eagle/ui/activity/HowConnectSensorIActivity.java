/*
 * Runs a two-step sensor help guide inside one container. The starting step comes from the
 * intent's KEY_INDEX extra, and the next button and back key move currentIndex forward and back,
 * swapping the fragment and titles each time. Both fragments are created once at start and kept in
 * a map keyed by step index. Moving past the last step posts a finished event through
 * EventDispatcher and closes, while backing out before the first step just closes.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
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
import com.ixbetia.eagle.ui.fragment.SensorIManageFragment;

import java.util.HashMap;
import java.util.Map;

import unnamed.SensorHelpFinishedEvent;
import unnamed.SensorIHelp2Fragment;
import unnamed.ViewUtils;
import unnamed.EventDispatcher;

public class HowConnectSensorIActivity extends Activity {
    /**
     * Parallel to the fragment indices: title i belongs to step i, and the next button shows title
     * i + 1.
     */
    private final int[] titleIds = {R.string.instruction_search,
            R.string.wifi_steup};
    /**
     * Only its length is used, to find the last step index.
     */
    private final Class[] fragmentClasses = new Class[]{SensorIHelp2Fragment.class, SensorIManageFragment.class};

    public static String KEY_INDEX = "how_index";

    @InjectView(R.id.iv_back)
    ImageView mIvBack;

    @InjectView(R.id.common_title)
    TextView mTvTitle;

    @InjectView(R.id.layout_container)
    LinearLayout mLayoutContainer;

    @InjectView(R.id.btn_next)
    Button mBtnNext;

    @InjectView(R.id.main_lay)
    LinearLayout mLayoutMain;

    @InjectView(R.id.top_line)
    View mTopLine;

    private Map<Integer, Fragment> fragments = new HashMap<>();
    /**
     * -1 means no step is shown, and showFragment skips it.
     */
    private int currentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swing_help);
        ButterKnife.inject(this);

        initViews();
    }

    private void initViews() {
        mTopLine.setVisibility(View.VISIBLE);

        mIvBack.setImageResource(R.mipmap.title_back);

        // Defaults to step 0 when the extra is absent.
        currentIndex = getIntent().getIntExtra(KEY_INDEX, 0);
        // If instantiation throws, the trace is printed and no fragment is shown.
        try {
            createFragments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createFragments() throws IllegalAccessException, InstantiationException {
        fragments.put(0, SensorIHelp2Fragment.class.newInstance());
        fragments.put(1, SensorIManageFragment.class.newInstance());
        showFragment(currentIndex);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key steps backward instead of closing. From step 0 it
        // drops to -1 and the activity finishes.
        currentIndex--;

        if (currentIndex < 0) {
            finish();
        } else {
            showFragment(currentIndex);
        }
    }

    @OnClick(R.id.btn_next)
    public void onNextClick() {
        currentIndex++;
        // With two steps, pressing next on step 1 raises the index to 2 and ends the guide. The
        // event is posted before finish.
        if (currentIndex > fragmentClasses.length - 1) {
            notifyGuideFinished();
            finish();
        } else {
            showFragment(currentIndex);
        }
    }

    private void showFragment(int index) {
        if (index != -1) {
            // replace swaps the cached instance for that index back into the container, so a step
            // keeps its fragment object across visits.
            getFragmentManager().beginTransaction().replace(R.id.layout_container, fragments.get(index)).commit();
            updateTitle(index);
        }
    }

    private void notifyGuideFinished() {
        EventDispatcher.getInstance().post(new SensorHelpFinishedEvent(SensorHelpFinishedEvent.FINISHED));
    }

    private void updateTitle(int index) {
        mTvTitle.setText(titleIds[index]);

        // Checks currentIndex rather than index, and the two are equal at every call. On the last
        // step the button keeps its previous label, since titleIds has no entry after it.
        if (currentIndex != fragmentClasses.length - 1) {
            mBtnNext.setText(String.format("%s : %s", getResources().getString(R.string.next), getResources().getString(titleIds[index + 1])));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are released before ButterKnife.reset, which nulls mLayoutMain.
        ViewUtils.releaseViews(mLayoutMain);
        ButterKnife.reset(this);
    }
}
