/*
 * Abstract base for a single day's swing report. onCreate reads the user, hour key and optional
 * totals from the intent and fills in missing totals from the database; loadData then builds the
 * header and share text, and initTopBar builds the title, subclass content and share button, in
 * that order. Subclasses supply the body through initContent and provide the share icon and the
 * stats-info action, and createShareItem and addShareItem let them collect share entries. The
 * share button later hands shareItems, shareInfo and shareText to ShareTemplateManager.
 */
package com.ixbetia.eagle.ui.activity.history;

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
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.ProfileInfoChildItemView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DayReportPopWindow;
import unnamed.TextFormat;
import unnamed.BatsText;
import unnamed.DateUtils;

public abstract class HistoryDayReportDetailActivity extends BaseActivity {

    /**
     * Holds the whole day's swings. loadData fills it before initContent runs, so it is ready when
     * subclass content is built.
     */
    public List<Swing> swings;
    /**
     * Stays null until addShareItem is first called, and share passes it on as it is.
     */
    public List<ShareTemplateManager.ShareItem> shareItems;
    public String shareText;
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvTopBarLeft;
    @InjectView(R.id.tv_top_bar_title)
    FontTextView mTvTopBarTitle;
    @InjectView(R.id.bottom_line)
    View mBottomLine;
    @InjectView(R.id.profile_info_child_item_view)
    ProfileInfoChildItemView mProfileInfoChildItemView;
    @InjectView(R.id.ll_root)
    LinearLayout mLlRoot;
    protected User user;
    /**
     * These start as the intent extras. A value of -1 means the extra was absent and triggers a
     * database count in onCreate before the header is drawn.
     */
    protected int clubCount;
    protected int swingCount;
    protected int year;
    protected int month;
    protected int day;
    int resultCode;
    String goalValue = "";

    protected ShareTemplateManager.ShareItem shareInfo;
    private long date;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_day_report_detail);
        ButterKnife.inject(this);
        user = (User) getIntent().getSerializableExtra("USER");
        // date is -1 when the extra is absent. It is a client hour, yyyyMMddHH (e.g. 2023051417),
        // split into its date parts and, divided by 100, used as an hour-range key.
        date = getIntent().getLongExtra("date", -1);
        swingCount = getIntent().getIntExtra("swing_count", -1);
        clubCount = getIntent().getIntExtra("club_count", -1);

        if (clubCount == -1) {
            // Truncates the hour digits to the day's first hour: 2023051417 becomes 2023051400,
            // and the range then runs to 2023051424.
            long datetime = (date / 100L) * 100L;
            clubCount = DBManager.getInstance().getDistinctClubsInRange(user.getId(), datetime, datetime + 24L).size();
        }

        if (swingCount == -1) {
            // These locals shadow the year, month and day fields, which loadData sets later. If
            // the query returns null, swingCount stays -1.
            List<String> dateParts = DateUtils.splitDateParts(date);
            int year = Integer.valueOf(dateParts.get(0));
            int month = Integer.valueOf(dateParts.get(1));
            int day = Integer.valueOf(dateParts.get(2));
            // The month is one-based (1 to 12), as swings store it.
            List<Swing> swings = DBManager.getInstance().getSwingsByDate(user.getId(), year, month, day, 0);
            if (swings != null) {
                swingCount = swings.size();
            }
        }

        // loadData must run before initTopBar, so swings, the date fields and shareText are
        // already set when initContent runs from initTopBar.
        loadData();

        initTopBar();

        findViewById(R.id.iv_general_stats_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGeneralStatsInfo();
            }
        });

    }

    private void loadData() {
        List<String> dateParts = DateUtils.splitDateParts(date);
        year = Integer.valueOf(dateParts.get(0));
        month = Integer.valueOf(dateParts.get(1));
        day = Integer.valueOf(dateParts.get(2));

        // Uses the same day range as onCreate. The header shows the counts fixed in onCreate, not
        // the size of this list.
        long datetime = (date / 100L) * 100L;
        swings = DBManager.getInstance().getSwingsByHourRangeAndType(user.getId(), datetime, datetime + 24L);
        // header items: swing count and club count
        mProfileInfoChildItemView.setInfo(getString(R.string.str_common_swings), String.valueOf(swingCount), null, BatsText.getBatsLabel(), String.valueOf(clubCount), null);
        buildShareText(year, month, day);
    }

    /**
     * 构建分享标题文字
     */
    private void buildShareText(int year, int month, int day) {
        // month is one-based, so month - 1 is passed. For 14 May 2023 with 30 swings and 4 clubs,
        // the text is the short name for index 4, then " 14 2023 - 30 ", the swings label, ", 4 "
        // and the bats label.
        shareText = DateUtils.getShortMonthName(month - 1)
                + " " + day + " " + year + " - " + swingCount
                + " " + getString(R.string.str_common_swings) + ", "
                + clubCount + " "
                + BatsText.getBatsLabel();
    }


    private void initTopBar() {
        // Turns off all-caps so the title-cased date keeps its own casing.
        mTvTopBarTitle.setAllCaps(false);
        mTvTopBarTitle.setText(TextFormat.toTitleCase(DateUtils.formatMonthDayYear(date)));
        mIvTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        mBottomLine.setVisibility(View.VISIBLE);

        // initContent runs before initShareButton, so the share bar is appended to mLlRoot after
        // anything initContent adds there.
        initContent();
        initShareButton();
    }

    private void initShareButton() {
        FrameLayout bottomShare = (FrameLayout) View.inflate(this, R.layout.include_bottom_share, null);
        mLlRoot.addView(bottomShare);
        FontTextView tv_share = (FontTextView) bottomShare.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private void share() {
        ShareTemplateManager.getInstance().shareDayReport(this, shareInfo, shareItems, shareText, getShareIcon(), getString(R.string.str_common_clubhead_speed));
    }

    @OnClick(R.id.iv_top_bar_left)
    public void closeHistoryReportDetailActivity() {
        goBack();
    }

    /**
     * Opens a popup chart anchored on view, with this mapping: number becomes the title, pre the
     * value, suf the unit, unit the goal, current the maximum digits and min the minimum digits.
     */
    public void showReportShare(List<Float> values, View view, String number, String pre, String suf, String unit,
                                final int color, int current, int min) {
        DayReportPopWindow graphShare = new DayReportPopWindow(this);
        graphShare.setTitle(number)
                .setValue(pre).setUnit(suf).setGoal(unit).setValueColor(color)
                .setChartValues(values)
                .setMinDigit(min).setMaxDigit(current);
        graphShare.show(view);
    }

    protected ShareTemplateManager.ShareItem createShareItem(String pre, String num, String post, int color) {
        // Title and unit are upper-cased only when they are non-empty; otherwise they keep the
        // ShareItem defaults. Value and color are always set.
        ShareTemplateManager.ShareItem shareInfo = new ShareTemplateManager.ShareItem();
        if (!TextUtils.isEmpty(pre)) {
            shareInfo.title = pre.toUpperCase();
        }
        shareInfo.value = num;
        shareInfo.color = color;
        if (!TextUtils.isEmpty(post)) {
            shareInfo.unit = post.toUpperCase();
        }
        return shareInfo;
    }

    protected void addShareItem(ShareTemplateManager.ShareItem shareInfo) {
        // The list is created on first use, so shareItems is null until the first add. Duplicates
        // are kept.
        if (shareItems == null) {
            shareItems = new ArrayList<>();
        }

        shareItems.add(shareInfo);
    }

    /**
     * 初始化显示内容
     */
    protected abstract void initContent();

    /**
     * Called on each tap of the share button; the result is passed to the share template as its
     * icon.
     */
    protected abstract Drawable getShareIcon();

    /**
     * Runs when the general stats info icon is tapped, as wired in onCreate.
     */
    protected abstract void showGeneralStatsInfo();
}
