/*
 * Hosts a coach-plan fragment chosen by an integer "type" extra and gives it a titled top bar.
 * onCreate binds views, copies the launch extras into public fields, prepares and then hides the
 * club-choice row, sets the title and swaps in the fragment. The right top-bar icon forwards to
 * the fragment's onAction. The activity closes on the back icon, on a CountEvent whose count is 2,
 * or on any result for request code 1.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.coach.PlanBaseFragment;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;

import unnamed.CountEvent;
import unnamed.SwingReportUtils;

public class CoachPlansActivity extends BaseActivity {

	@InjectView(R.id.iv_top_bar_left) ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_top_bar_title) FontTextView mTvTopBarTitle;
	@InjectView(R.id.bottom_line) View mBottomLine;
	@InjectView(R.id.iv_top_bar_right) ImageView mIvRightImage;
	@InjectView(R.id.layout_choose_bat) View layout_choose_bat;
	@InjectView(R.id.iv_changeicon) ImageView mLayoutChangeBatIcon;

	private PlanBaseFragment planFragment;
	public String focusKey = "";
	public int comeFrom;
	public long planHistoryServerId;
	public ArrayList<Long> swingData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coachplans);
		ButterKnife.inject(this);
		mBottomLine.setVisibility(View.VISIBLE);
		mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);

		// A missing "type" gives -1, which matches no title case. "come_from" and
		// "plan_history_server_id" default to 0, and the string and list extras default to null.
		int type = getIntent().getIntExtra("type", -1);
		focusKey = getIntent().getStringExtra("focus_key");
		comeFrom = getIntent().getIntExtra("come_from", 0);
		planHistoryServerId = getIntent().getLongExtra("plan_history_server_id", 0);
		swingData = (ArrayList<Long>) getIntent().getSerializableExtra("swing_data");

 		SwingReportUtils.bindClubView(this, null, layout_choose_bat, false, true);
		layout_choose_bat.setVisibility(View.GONE);
		setTitleByType(type);
		showPlanFragment(type);
	}

	private void showPlanFragment(int type) {
		planFragment = PlanBaseFragment.createFragment(type);
		// commitAllowingStateLoss lets the swap go through even after the activity's state is
		// saved, but then the transaction is not kept in that saved state.
		getFragmentManager()
				.beginTransaction()
				.replace(R.id.fl_container, planFragment)
				.commitAllowingStateLoss();
	}

	private void setTitleByType(int type) {
		int resId = 0;
		switch (type) {
			// Types 1 and 3 share the training-plan title and are the only ones that give the
			// right icon an image.
			case 1:
			case 3:
				resId = R.string.s_training_plan;
				mIvRightImage.setImageResource(R.drawable.training_swingoption_share_white);
				break;
			case 2:
				resId = R.string.s_view_this_plan;
				break;
			case 4:
				resId = R.string.s_choose_plan;
				break;
			case 5:
				resId = R.string.s_recommend_my_focus;
				break;
		}
        mTvTopBarTitle.setText(resId);
    }

    @OnClick(R.id.iv_top_bar_right)
    public void onShareClick() {
        if (planFragment != null) {
            planFragment.onAction();
        }
    }

	@OnClick(R.id.iv_top_bar_left)
	public void onBackClick() {
		finish();
	}

	public interface Callback{
		void onAction();
	}

	/**
	 * Only a CountEvent with count 2 closes the screen; a null event or any other count is
	 * ignored.
	 */
	public void onEventMainThread(CountEvent countEvent) {
		if (countEvent != null && countEvent.count == 2) {
			finish();
		}
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the result code nor the data is checked, so a canceled result for request 1 also
        // closes this screen.
        if (requestCode == 1 && requestCode == 1) {
            finish();
        }
    }

    @Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
