/*
 * Abstract screen for one day's swing report. It reads the user, a date value and optional swing
 * and club counts from the intent, and fills in any missing count from DBManager. loadReportData
 * then loads that day's swings and builds summaryText, and setupViews lets the subclass add its
 * content before appending a share button. Subclasses collect share rows through createShareItem
 * and addShareItem. share() passes those rows, with shareInfo, summaryText and the subclass icon,
 * to ShareTemplateManager.
 */
package com.ixbetia.eagle.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CaseFormatter;
import unnamed.DateFormatter;
import unnamed.EvalItem;
import unnamed.ProfileTextProvider;
import unnamed.ShareCardDialog;

/**
 * Base activity for a day report detail, with a top bar and a share button
 */
public abstract class HistoryDayReportDetailActivity extends BaseActivity {

	protected User user;
	String text = "";
	protected int year;
	protected int month;
	protected int day;
	int index;
	/**
	 * Written by buildSummaryText and used as the share text.
	 */
	public String summaryText;
	/**
	 * Read from the "date" extra, which defaults to -1. Dropping its last two decimal digits gives
	 * the range start: for 12345 the range is 12300 to 12324.
	 */
	private long date;
	/**
	 * Swings in that range, loaded by loadReportData.
	 */
	public List<Swing> mSwings;
	protected int swingCount;
	protected int clubCount;
	/**
	 * Stays null until the first addShareItem call, so share can receive null.
	 */
	public List<EvalItem> shareItems;
	/**
	 * Not assigned in this class. share passes whatever value a subclass has put here.
	 */
	protected EvalItem shareInfo;

	@InjectView(R.id.iv_top_bar_left) ImageView mIvTopBarLeft;
	@InjectView(R.id.tv_top_bar_title) FontTextView mTvTopBarTitle;
	@InjectView(R.id.ll_root) LinearLayout mLlRoot;
	@InjectView(R.id.bottom_line) View mBottomLine;

	@InjectView(R.id.profile_info_child_item_view) ProfileInfoChildItemView mProfileInfoChildItemView;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.inject, because injection looks the views up
		// in it.
		setContentView(R.layout.activity_history_day_report_detail);
		ButterKnife.inject(this);

		// The user extra must be present, because the club and swing queries below call
		// user.getId().
		user = (User)getIntent().getSerializableExtra("USER");
		date = getIntent().getLongExtra("date", -1);
		swingCount = getIntent().getIntExtra("swing_count", -1);
		clubCount = getIntent().getIntExtra("club_count", -1);
		// -1 is the default when the extra is absent. In that case the clubs are counted over the
		// same range that loadReportData uses for swings.
		if (clubCount == -1) {
			long start = (date / 100) * 100;
			clubCount = DBManager.getInstance()
					.queryClubsInRange(user.getId(), start, start + 24)
					.size();
		}
		// When no swing count is passed, the date is split into year, month and day fields
		// and the swings on that day are counted.
		if (swingCount == -1) {
			List<String> parts = DateFormatter.getYearMonthDay(date);
			int year = Integer.valueOf(parts.get(0));
			// The month is passed one-based, as swings store it, so January is 1 here.
			int month = Integer.valueOf(parts.get(1));
			int day = Integer.valueOf(parts.get(2));
			List<Swing> swings = DBManager.getInstance().querySwingsOnDate(user.getId(), year, month, day, 0);
			// If the query returns null, swingCount stays -1 and is shown as -1.
			if (swings != null) {
				swingCount = swings.size();
			}
		}

		// The counts must be settled before this call, because loadReportData writes them into the
		// profile view and the summary.
		loadReportData();
		setupViews();
		// ll_action is not an injected field. It is looked up here and forwards its clicks to the
		// subclass's onActionClick.
		findViewById(R.id.ll_action).setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				onActionClick();
			}
		});
	}

	private void loadReportData() {
		// This local list shadows the date field, so the field is reached as this.date.
		List<String> date = DateFormatter.getYearMonthDay(this.date);
		this.year = Integer.valueOf(date.get(0));
		this.month = Integer.valueOf(date.get(1));
		this.day = Integer.valueOf(date.get(2));

		long startTime = (this.date / 100) * 100;
		mSwings = DBManager.getInstance().querySwingsInRange(user.getId(), startTime, startTime + 24);

		// The first label and value show the swing count, and the unit and second value show the
		// club count.
		mProfileInfoChildItemView.setInfo(getString(R.string.hole_swings), String.valueOf(swingCount), null, ProfileTextProvider.getUnit(), String.valueOf(clubCount), null);
		buildSummaryText(year, month, day);
	}

	private void buildSummaryText(int year, int month, int day) {
		// month is one-based, so month - 1 is passed to getMonthName. With month 5, day 17, year
		// 2016, 12 swings and 3 clubs, the text is the name for index 4 followed by " 17 2016 - 12
		// ", the hole_swings string, ", 3 " and the unit.
		summaryText = DateFormatter.getMonthName(month - 1) + " " + day + " " + year +
				" - " + swingCount + " " + getString(R.string.hole_swings) +
				", " + clubCount + " " + ProfileTextProvider.getUnit();
	}

	private void setupViews() {
		mTvTopBarTitle.setAllCaps(false);
		mTvTopBarTitle.setText(CaseFormatter.capitalize(DateFormatter.formatDate(date)));
		mIvTopBarLeft.setImageResource(R.drawable.icon_back);
		mBottomLine.setVisibility(View.VISIBLE);

		// initContent runs first, so the share layout that addView appends comes after anything
		// the subclass adds to mLlRoot.
		initContent();
		addShareButton();
	}

	private void addShareButton() {
		// The layout is inflated without a parent and then appended to mLlRoot.
		FrameLayout container = (FrameLayout)View.inflate(this, R.layout.history_share_layout, null);
		mLlRoot.addView(container);
		FontTextView mTvShareTo = (FontTextView)container.findViewById(R.id.tv_share_to);
		mTvShareTo.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				share();
			}
		});
	}

	final void share() {
		// Uses shareItems and shareInfo as they stand when the button is tapped.
		ShareTemplateManager.getInstance()
				.showShare(this,
						shareInfo,
						shareItems,
						summaryText,
						getIcon(),
						getString(R.string.label_day_text));
	}

	@OnClick(R.id.iv_top_bar_left)
	public void closeHistoryReportDetailActivity() {
		goBack();
	}

	public void showShareDialog(List<Float> cardData, View view, String title, String text1, String text2,
			String holeText, int textColor, int textType, int position) {
		// textColor goes to setType, textType to setIndex and position to setCount, so the
		// parameter names do not match the setters.
		ShareCardDialog shareDialog = new ShareCardDialog(this);
		shareDialog.setTitle(title)
				.setSubtitle(text1)
				.setDate(text2)
				.setFooter(holeText)
				.setType(textColor)
				.setValues(cardData)
				.setCount(position)
				.setIndex(textType);
		shareDialog.show(view);
	}

	protected EvalItem createShareItem(String name, String value, String unit, int color) {
		EvalItem item = new EvalItem();
		// Name and unit are upper-cased only when they are non-empty; otherwise they keep
		// EvalItem's defaults. value and color are stored as given.
		if (!TextUtils.isEmpty(name)) {
			item.name = name.toUpperCase();
		}
		item.value = value;
		item.color = color;
		if (!TextUtils.isEmpty(unit)) {
			item.unit = unit.toUpperCase();
		}

		return item;
	}

	protected void addShareItem(EvalItem item) {
		// Creates the list on first use. Items are appended in call order, and duplicates are
		// kept.
		if (shareItems == null) {
			shareItems = new ArrayList<>();
		}
		shareItems.add(item);
	}

	/**
	 * Icon that share passes to ShareTemplateManager.
	 */
	protected abstract Drawable getIcon();

	/**
	 * Called from setupViews during onCreate, after the counts and swings are loaded.
	 */
	protected abstract void initContent();

	/**
	 * Called when the ll_action view is clicked.
	 */
	protected abstract void onActionClick();
}
