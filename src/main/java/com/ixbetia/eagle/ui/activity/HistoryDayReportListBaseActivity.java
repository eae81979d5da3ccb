/*
 * Hosts a report fragment and adds a select-and-delete mode on top of it. The TYPE extra picks the
 * fragment: a day report from the date and counts when it is 0, otherwise a club report. onCreate
 * reads the user, injects the views and calls onUserChanged to create and attach the fragment
 * before setupViews runs. The delete controls forward to the fragment. goBack clears
 * DayReportFactory's cache and returns the user, the date and resultCode to the caller.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.z3a.common.view.FontButton;
import com.ixbetia.z3a.common.view.FontTextView;

import unnamed.ClubReportFactory;
import unnamed.DayReportFactory;
import unnamed.ReportFragment;
import unnamed.TextFormatter;

/**
 * 天数据报告列表
 */
public class HistoryDayReportListBaseActivity extends HistoryBaseActivity {

	@InjectView(R.id.ftv_delete) FontTextView ftv_delete;
	@InjectView(R.id.fb_delete) FontButton fb_delete;
	@InjectView(R.id.ftv_close) FontTextView ftv_close;
	/**
	 * Null until onUserChanged runs, and every delete and refresh method calls into it.
	 */
	ReportFragment reportFragment;
	public boolean deleteMode = false;
	/**
	 * Set only for day reports, so it stays 0 for club reports but is still returned by goBack.
	 */
	long date;
	public int type = 0;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		user = (User)getIntent().getSerializableExtra("USER");
		setContentView(R.layout.activity_history_report_swing);
		ButterKnife.inject(this);
		onUserChanged(user);
		setupViews();
	}

	private void setupViews() {
		showDeleteText();
		bottom_line.setVisibility(View.VISIBLE);
		ll_right_container.setVisibility(View.GONE);
		mIvLeftButton.setImageResource(R.drawable.icon_back);
		bindUser(user);
	}

	/**
	 * Toggles only when the fragment has swings. Each toggle hides the delete button, because
	 * nothing is selected yet.
	 */
	@OnClick(R.id.ftv_delete) public void deleteSwingMode() {
		if (reportFragment.getSwingCount() != 0) {
			deleteMode = !deleteMode;
			updateDeleteText();

			updateDeleteButton(0);

			reportFragment.setDeleteMode(deleteMode);
		}
	}

	public void showDeleteButton() {
		fb_delete.setVisibility(View.VISIBLE);
	}

	public void hideDeleteButton() {
		fb_delete.setVisibility(View.GONE);
	}

	public void refreshFragment() {
		reportFragment.refresh();
	}

	/**
	 * A count of zero or less hides the button.
	 */
	public void updateDeleteButton(int selectCount) {
		if (selectCount > 0) {
			showDeleteButton();
		} else {
			hideDeleteButton();
		}
	}

	@OnClick(R.id.fb_delete) public void deleteSwings() {
		reportFragment.deleteSwings();
	}

	@Override protected void onUserChanged(User user) {
		// A missing TYPE extra defaults to 0, which means a day report. Missing counts reach the
		// factory as -1.
		type = getIntent().getIntExtra("TYPE", 0);
		if (type == 0) {
			date = getIntent().getLongExtra("DATE", -1);
			int swingCount = getIntent().getIntExtra("TOTAL_SWING_COUNT", -1);
			int clubCount = getIntent().getIntExtra("TOTAL_CLUB_COUNT", -1);
			reportFragment = DayReportFactory.create(date, swingCount, clubCount, user);
		} else {
			Club club = (Club)getIntent().getSerializableExtra("CLUB");
			reportFragment = ClubReportFactory.create(club, user);
		}
		// replace swaps out any earlier fragment when the user changes. commitAllowingStateLoss
		// lets the commit go through even after the state has been saved.
		getFragmentManager().beginTransaction().replace(R.id.fl_container, reportFragment).commitAllowingStateLoss();
	}

	@Override protected void refreshData(User user) {
		// goBack returns this resultCode.
		resultCode = 101;
		reportFragment.loadData();
	}

	public void showDeleteText() {
		ftv_delete.setVisibility(View.VISIBLE);
	}

	public void hideDeleteText() {
		ftv_delete.setVisibility(View.GONE);
	}

	public void updateDeleteText() {
		// The label reads Cancel while in delete mode and Select otherwise.
		if (deleteMode) {
			ftv_delete.setText(TextFormatter.format(getString(R.string.cancel)));
		} else {
			ftv_delete.setText(TextFormatter.format(getString(R.string.select)));
		}
	}

	@OnClick(R.id.ftv_close) public void closeAllHistory() {
		// The flag is put on the activity's own intent, which goBack reads next.
		Intent intent = getIntent();
		intent.putExtra("close_all_history", true);
		setResult(Activity.RESULT_OK, intent);
		goBack();
	}

	/**
	 * The activity's own intent is returned, so the incoming extras go back as well. DATE is left
	 * out only when close_all_history is set and resultCode is 102; every other path adds it.
	 */
	@Override public void goBack() {
		DayReportFactory.cache.clear();
		Intent intent = getIntent();
		intent.putExtra("USER", user);
		if (!intent.getBooleanExtra("close_all_history", false)) {
			intent.putExtra("DATE", date);
		}

		if (resultCode == 102) {
			setResult(resultCode, intent);
		} else {
			intent.putExtra("DATE", date);
			setResult(resultCode, intent);
		}

		super.goBack();
	}
}
