/*
 * Screen that hosts one plan fragment, chosen by the int extra type, under a top bar whose title
 * and share icon depend on that type. onCreate reads the intent extras into public fields, sets up
 * and hides the bat chooser, sets the title, swaps the fragment into layout_container and
 * registers on the event bus; onDestroy unregisters. The share icon delegates to the fragment. The
 * back icon or a plan event of type 2 finishes the screen.
 */
package com.ixbetia.eagle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.fragment.PlanBaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;

import unnamed.BatChooserHelper;
import unnamed.EventBus;
import unnamed.PlanEvent;

public class CoachPlansActivity extends BaseActivity {

    @InjectView(R.id.iv_back)
    ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_title)
    FontTextView mTvTopBarTitle;
    @InjectView(R.id.bottomline)
    View mBottomLine;
    @InjectView(R.id.iv_add)
    ImageView mIvRightImage;
    @InjectView(R.id.layout_choose_bat)
    View layout_choose_bat;
    @InjectView(R.id.layout_change_bat_icon)
    ImageView mLayoutChangeBatIcon;

    /**
     * These fields are filled from intent extras in onCreate and are public so other classes can
     * read them; focusKey becomes null when focus_key is absent.
     */
    public String focusKey = "";

    //The place come from which page
    public int comeFrom = 0;
    //The plan history server Id
    public long planHistoryServerId;
    public ArrayList<Long> swingDataIds;

    private PlanBaseFragment planFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coach_plans);

        ButterKnife.inject(this);

        mBottomLine.setVisibility(View.VISIBLE);
        mIvTopBarLeft.setImageResource(R.drawable.ic_popinfo_delete);

        // type defaults to -1 when the extra is missing, so setTopBarTitle matches no case and
        // titleId stays 0.
        int type = getIntent().getIntExtra("type", -1);
        focusKey = getIntent().getStringExtra("focus_key");
        comeFrom = getIntent().getIntExtra("come_from", 0);
        planHistoryServerId = getIntent().getLongExtra("plan_history_server_id", 0);
        // The cast is unchecked, so the element types of the list are only checked when elements
        // are read.
        swingDataIds = (ArrayList<Long>) getIntent().getSerializableExtra("swing_data");
        BatChooserHelper.setupBatChooser(this, null, layout_choose_bat, false, true);
        layout_choose_bat.setVisibility(View.GONE);

        setTopBarTitle(type);

        showFragment(type);

        EventBus.getDefault().register(this);
    }

    private void showFragment(int type) {
        planFragment = PlanBaseFragment.createFragment(type);

        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, at the cost of that change being lost if the activity is restored.
        getFragmentManager().beginTransaction().replace(R.id.layout_container, planFragment).commitAllowingStateLoss();
    }

    private void setTopBarTitle(int type) {
        int titleId = 0;

        // Types 1 and 3 share the swing-plans title and are the only ones that set the share icon;
        // the other types leave mIvRightImage's image unchanged.
        switch (type) {
            case 1:
            case 3:
                mIvRightImage.setImageResource(R.drawable.ic_share);
                titleId = R.string.swing_plans;
                break;

            case 2:
                titleId = R.string.long_term;
                break;

            case 4:
                titleId = R.string.multi_focus;
                break;

            case 5:
                titleId = R.string.single_focus;
                break;
        }
        mTvTopBarTitle.setText(titleId);
    }

    @OnClick(R.id.iv_add)
    public void onShareClick() {
        // Does nothing if no fragment was created.
        if (planFragment != null) {
            planFragment.share();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    /**
     * Closes this screen when a plan event of type 2 arrives.
     *
     * @param event the received event, may be null.
     */
    public void onEventMainThread(PlanEvent event) {
        if (event != null && event.type == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
