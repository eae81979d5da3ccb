/*
 * Shows the detail of one measured value from a recorded swing. refreshViews asks the injected
 * presenter to turn the intent's swing and child index into a DashboardChildModel, then fills the
 * title, main value, optional value rows, goal, video thumbnails and speed chart from that model.
 * showSpeedLayout and showValueLayout switch between a radio-controlled chart and impact view or
 * hide that control; the chosen mode is kept in FeatureToggle. When is_swing_into is set, the
 * screen registers with BthManager's disconnect handler and, while started, with the EventBus, so
 * new swings redraw it and LongHolder events can mark the latest swing as a favourite.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.os.Bundle;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.BthManager;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.view_model.training.DashboardChildModel;
import com.ixbetia.eagle.ui.widget.DashboardChildSpeedChartView;
import com.ixbetia.eagle.ui.widget.VerticalTextView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.CloudService;
import unnamed.DashboardChildComponent;
import unnamed.DashboardChildModule;
import unnamed.DashboardChildView;
import unnamed.DashboardChildView2;
import unnamed.FeatureToggle;
import unnamed.FontCache;
import unnamed.LongHolder;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.NewSwingEvent;
import unnamed.OfflineSwingProcessor;
import unnamed.SwingTipLauncher;

public class DashboardChildActivity extends BaseActivity implements DashboardChildView2 {

	@InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
	@InjectView(R.id.tv_top_bar_title) TextView tv_top_bar_title;
	@InjectView(R.id.iv_top_bar_right) ImageView iv_top_bar_right;
	@InjectView(R.id.root_view) RelativeLayout root_view;
	@InjectView(R.id.top) RelativeLayout top;

	@InjectView(R.id.dashboard_child_impact_value) FontTextView dashboardChildImpactValue;
	@InjectView(R.id.dashboard_child_impact_unit) VerticalTextView dashboardChildImpactUnit;

	@InjectView(R.id.dashboard_child_goals_view) LinearLayout dashboard_child_goals_view;
	@InjectView(R.id.dashboard_child_impact_goal) TextView dashboardChildImpactGoal;
	@InjectView(R.id.dashboard_child_impact_goal_value) TextView dashboardChildImpactGoalValue;

	@InjectView(R.id.dashboard_child_impact_view) RelativeLayout dashboardChildImpactView;
	@InjectView(R.id.dashboard_child_chart_btn) RadioButton dashboardChildChartBtn;
	@InjectView(R.id.dashboard_child_impact_btn) RadioButton dashboardChildImpactBtn;
	@InjectView(R.id.dashboard_child_graphic) RadioGroup dashboardChildGraphic;

	@InjectView(R.id.left_video_thumb) CircleImageView leftVideoThumb;
	@InjectView(R.id.left_video_play) ImageView leftVideoPlay;
	@InjectView(R.id.left_video_text) TextView leftVideoText;
	@InjectView(R.id.left_video) LinearLayout leftVideo;
	@InjectView(R.id.right_video_thumb) CircleImageView rightVideoThumb;
	@InjectView(R.id.right_video_play) ImageView rightVideoPlay;
	@InjectView(R.id.right_video_text) TextView rightVideoText;
	@InjectView(R.id.right_video) LinearLayout rightVideo;
	@InjectView(R.id.video_instruction) LinearLayout videoInstruction;
	@InjectView(R.id.dashboard_child_chart_view) DashboardChildSpeedChartView dashboard_child_chart_view;


	@InjectView(R.id.dashboad_child_value_top_view) LinearLayout dashboad_child_value_top_view;
	@InjectView(R.id.dashboard_child_left_top_value) TextView dashboard_child_left_top_value;
	@InjectView(R.id.dashboard_child_right_top_value) TextView dashboard_child_right_top_value;

	@InjectView(R.id.dashboad_child_value_bottom_view) LinearLayout dashboad_child_value_bottom_view;
	@InjectView(R.id.dashboard_child_left_bottom_value) TextView dashboard_child_left_bottom_value;
	@InjectView(R.id.dashboard_child_right_bottom_value) TextView dashboard_child_right_bottom_value;

	/**
	 * Filled by the component built in onCreate. Every later method that uses it, refreshViews
	 * first of all, depends on that injection having run.
	 */
	@Inject public DashboardChildView presenter;

	/**
	 * Starts as the intent's swing and is replaced whenever a NewSwingEvent resolves to a stored
	 * swing.
	 */
	private SwingData swingData;
	private String tag = DashboardChildActivity.class.getSimpleName();
	/**
	 * -1 marks a missing intent extra. Index 0 draws the chart in club mode and 1 in hand mode;
	 * any other index leaves the chart unset.
	 */
	private int childIndex = -1;
	private DashboardChildModel model;
	/**
	 * Gates every registration in this class: the disconnect handler in onCreate and onDestroy,
	 * and the EventBus in onStart and onStop.
	 */
	private boolean swingInto;
	/**
	 * 1 and 2 are the values stored through FeatureToggle, so they must match what getChartMode
	 * returns.
	 */
	private final int chartMode = 1;
	private final int impactMode = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.inject, which requires every bound id to exist
		// already.
		setContentView(R.layout.activity_dashboard_child);
		ButterKnife.inject(this);

		// The module receives this activity as its view, and inject fills presenter; this must
		// happen before refreshViews calls createChildModel.
		DashboardChildComponent.builder().setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
			.setDashboardChildModule(new DashboardChildModule(this))
			.build().inject(this);

		childIndex = getIntent().getIntExtra("child_index", -1);

		swingData = (SwingData) getIntent().getSerializableExtra("swing_data_string");
		swingInto = getIntent().getBooleanExtra("is_swing_into", false);

		// Either extra at its default triggers finish(), but finish() only schedules the close and
		// the rest of onCreate still runs.
		if ((childIndex == -1) || (swingData == null)) {
			Logger2.log(tag, "intent arg error,finish activity");
			finish();
		}

		if (swingInto) {
			// The simple class name is the key here, and onDestroy removes the same key, so both
			// calls must build it the same way.
			BthManager.getInstance().getDisconnectHandler().onAddress(DashboardChildActivity.class.getSimpleName());
		}

		refreshViews();
	}

	@Override
	protected void onStart() {
		// The presenter is told about the start before the framework's onStart runs; onStop keeps
		// the same order.
		presenter.onStart();
		super.onStart();

		if (swingInto) {
			// unregister first so the activity is never registered twice
			EventBus.getDefault().unregister(this);
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onStop() {
		presenter.onStop();
		super.onStop();
		if (swingInto) {
			// Matches the conditional registration in onStart, so events stop reaching the
			// activity while it is not visible.
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (swingInto) {
			BthManager.getInstance().getDisconnectHandler().removeAddress(DashboardChildActivity.class.getSimpleName());
		}
	}

	/**
	 * Rebuilds the model from the current swingData and childIndex and redraws everything from it.
	 * Each call asks the presenter for a new model, so a new swing fully replaces the old values.
	 */
	public void refreshViews() {
		top.setBackgroundColor(getResources().getColor(R.color.transprent));
		iv_top_bar_left.setImageResource(R.drawable.common_topnav_x_black);
		iv_top_bar_right.setImageResource(R.drawable.common_info_whiteline);
		model = presenter.createChildModel(swingData, childIndex);
		tv_top_bar_title.setText(model.child_type_title_string);
		tv_top_bar_title.setTextColor(getResources().getColor(R.color.black));
		dashboardChildImpactUnit.setText(model.value_units);

		// back_color is passed straight to setBackgroundColor, so it is a colour value, not a
		// resource id.
		root_view.setBackgroundColor(model.back_color);

		dashboardChildImpactValue.setText(model.value);

		dashboardChildImpactUnit.setText(model.value_units);

		// A row appears only when both of its strings are non-empty. For example, a left value of
		// "12" with an empty right value hides the whole top row.
		if (!TextUtils.isEmpty(model.child_left_top_string)
			&& !TextUtils.isEmpty(model.child_right_top_string)) {

			dashboad_child_value_top_view.setVisibility(View.VISIBLE);
			dashboard_child_left_top_value.setText(model.child_left_top_string);
			dashboard_child_right_top_value.setText(model.child_right_top_string);
		} else {
			dashboad_child_value_top_view.setVisibility(View.GONE);
		}


		if (!TextUtils.isEmpty(model.child_left_bottom_string)
			&& !TextUtils.isEmpty(model.child_right_bottom_string)) {
			dashboad_child_value_bottom_view.setVisibility(View.VISIBLE);
			dashboard_child_left_bottom_value.setText(model.child_left_bottom_string);
			dashboard_child_right_bottom_value.setText(model.child_right_bottom_string);
		} else {
			dashboad_child_value_bottom_view.setVisibility(View.GONE);
		}

		// INVISIBLE rather than GONE keeps the goal area's space, so the layout does not shift
		// between swings that do and do not have a goal.
		if (TextUtils.isEmpty(model.goals_value)) {
			dashboard_child_goals_view.setVisibility(View.INVISIBLE);
		} else {
			dashboard_child_goals_view.setVisibility(View.VISIBLE);
			dashboardChildImpactGoalValue.setText(model.goals_value);
		}

		// Thumbnails load only when the model has video data; otherwise the image views keep
		// whatever they already show.
		if (model.videoObj != null) {
			Glide.with(this).load(model.videoObj.left_video_thumb_uri).into(leftVideoThumb);
			Glide.with(this).load(model.videoObj.right_video_thumb_uri).into(rightVideoThumb);
		}

		// Called here so the chart always gets the speed data of the freshly built model.
		onSpeedDataReady();
	}

	@Override
	public void showSpeedLayout() {
		dashboardChildGraphic.setVisibility(View.VISIBLE);
		// The saved mode picks the initial radio button; any value other than 1 checks the impact
		// button.
		final int currentMode = FeatureToggle.getInstance().getChartMode();
		if (currentMode == chartMode) {
			dashboardChildChartBtn.setChecked(true);
		} else {
			dashboardChildImpactBtn.setChecked(true);
		}

		applyChartMode(currentMode);
		// The listener is installed after the initial setChecked, so the starting selection is
		// applied by the explicit applyChartMode call above rather than saved again through the
		// listener.
		dashboardChildGraphic.setOnCheckedChangeListener(
			new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					final int mode;
					// Any checked id other than the chart button maps to impact mode. The mode is
					// saved first, so later screens open in the same mode.
					if (checkedId == R.id.dashboard_child_chart_btn) {
						mode = chartMode;
					} else {
						mode = impactMode;
					}

					FeatureToggle.getInstance().setChartMode(mode);
					applyChartMode(mode);
				}
			}
		);
	}

	/**
	 * Shows exactly one of the chart and impact views. The selected button gets FontCache face 4
	 * and the other gets face 6.
	 */
	private void applyChartMode(int mode) {
		if (mode == chartMode) {
			dashboard_child_chart_view.setVisibility(View.VISIBLE);
			dashboardChildImpactView.setVisibility(View.GONE);
			dashboardChildChartBtn.setTypeface(FontCache.getInstance().getTypeface(this, 4));
			dashboardChildImpactBtn.setTypeface(FontCache.getInstance().getTypeface(this, 6));
		} else {
			dashboard_child_chart_view.setVisibility(View.GONE);
			dashboardChildImpactView.setVisibility(View.VISIBLE);
			dashboardChildImpactBtn.setTypeface(FontCache.getInstance().getTypeface(this, 4));
			dashboardChildChartBtn.setTypeface(FontCache.getInstance().getTypeface(this, 6));
		}
	}

	@Override
	public void onSpeedDataReady() {
		// For example, childIndex 1 draws model.speedObj in MODE_HAND.
		if (childIndex == 0) {
			dashboard_child_chart_view
				.setSpeedData(model.speedObj, DashboardChildSpeedChartView.MODE_CLUB);
		} else if (childIndex == 1) {
			dashboard_child_chart_view
				.setSpeedData(model.speedObj, DashboardChildSpeedChartView.MODE_HAND);
		}
	}

	@Override
	public void showValueLayout() {
		// INVISIBLE hides the chart/impact switch while keeping its space in the layout.
		dashboardChildGraphic.setVisibility(View.INVISIBLE);
	}

	@OnClick(R.id.left_video)
	public void left_video_click() {
		// The null checks make a tap before any model exists, or on a swing without videos, do
		// nothing. The title is passed along together with the URL and hash.
		if (model != null && model.videoObj != null) {
			ActivityLauncher.playVideo(this, model.videoObj.left_video_url,
				model.videoObj.left_video_hash, model.child_type_title_string);
		}
	}

	@OnClick(R.id.right_video)
	public void right_video_click() {
		if (model != null && model.videoObj != null) {
			ActivityLauncher.playVideo(this, model.videoObj.right_video_url,
				model.videoObj.right_video_hash, model.child_type_title_string);
		}
	}

	@OnClick(R.id.iv_top_bar_left)
	public void back() {
		goBack();
	}

	@OnClick(R.id.iv_top_bar_right)
	public void goToChildInfo() {
		// The info screen is chosen by childIndex alone, not by the current swing.
		SwingTipLauncher.startTipsActivity(this, this.childIndex);
	}

	@Override
	public void onBackPressed() {
		// The back key follows the same path as the close button, so the caller gets the same
		// result code and animation.
		goBack();
	}

	@Override
	public void goBack() {

		// The result is set before finish() so it is delivered to the launching activity.
		setResult(1);

		finish();
		// Called right after finish() so this pair of animations replaces the default exit
		// transition.
		overridePendingTransition(R.anim.alpha_in, R.anim.slide_out_center);
	}

	/**
	 * EventBus delivers this on the main thread because of the method name; it is received only
	 * while registered, which means is_swing_into was set and the screen is started.
	 */
	public void onEventMainThread(NewSwingEvent event) {
		// A current user whose connection value is 2 gets the inactive-player toast, and the swing
		// is not loaded.
		if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
			Logger2.log(tag, "inactive swing");
			MessageDialogs.showToast(this, R.drawable.toast_warning,
				getString(R.string.s_this_player_is_inactive_please));
		} else {
			// The swing is found by the current user's id, with event.duration passed as the
			// client-created key. If no match is found, the screen stays as it was.
			final Swing swing =
				DBManager.getInstance().getSwingByUserAndClientCreated(UserManager.getInstance()
					.getCurrentUser().getId(), event.duration);

			if (swing != null) {
				this.swingData = new SwingData(false, swing);
				refreshViews();
			}
		}
	}

	public void onEventMainThread(LongHolder holder) {
		if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
			Logger2.log(tag, " SwingStarEvent inactive sub user");
		} else {
			// Nothing happens unless the shown swing data carries a stored swing. Its user id, not
			// the current user's, selects whose latest swing is checked.
			if (swingData.swing != null) {
				Swing swing = DBManager.getInstance().getLatestSwing(swingData.swing.getUser_id());
				if (swing == null) {
					return;// no latest swing
				}
				// The favourite mark is applied only when the time in holder.value maps to the id
				// of that latest swing; an unknown time or a different swing leaves everything
				// unchanged.
				if (OfflineSwingProcessor.getInstance().findByTime(holder.value) == null) {
					return;
				} else if (OfflineSwingProcessor.getInstance().findByTime(holder.value)
					== swing.get_id()) {
					// The database and cloud are written only when the flag actually changes, so
					// repeated events do not re-send an update.
					if (swing.getIs_favorite() != 1) {
						swing.setIs_favorite(1);
						DBManager.getInstance().updateSwing(swing);
						CloudService.getInstance().updateSwingExtra(swing);
					}
					Logger2.log(tag, "update swing l id %d favorite to %d", swing.getL_id(),
						swing.getIs_favorite());
				}
			}
		}
	}
}
