/*
 * Screen for entering one game's batting counts and two dates within a season year, and for
 * passing them to a presenter. onCreate reads the season year from the intent and fixes
 * seasonStartDate to January 1st of that year. setupViews then fills the date labels and creates
 * the presenter. Dates are held only as day offsets from seasonStartDate, and the wheel dialog,
 * the day items, the labels and the date getters all convert an offset to a date the same way, so
 * all of them must stay indexed from 0 on January 1st. onGameRecorded returns the resulting Season
 * to the caller and closes the screen.
 */
package com.ixbetia.eagle.ui.activity.coach;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.profile.BaseAccountActivity;
import com.ixbetia.eagle.wheel.WheelView;
import com.ixbetia.z3a.common.view.NumCountView;

import java.util.Calendar;
import java.util.Date;

import unnamed.LoadingView;
import unnamed.SeasonEditPresenter2;
import unnamed.RecordGameView;
import unnamed.MixpanelTracker;
import unnamed.DateUtils;
import unnamed.WheelArrayAdapter;
import unnamed.WheelChangedListener;
import unnamed.MessageDialogs;

public class RecordGameActivity extends BaseActivity implements RecordGameView {
    @InjectView(R.id.iv_top_bar_left) ImageView mIvBack;
    @InjectView(R.id.tv_top_bar_title) TextView mTvTitle;
    @InjectView(R.id.bottom_line) View mTopLine;

    @InjectView(R.id.countview_season_at_bat)
    NumCountView mAtBatCountView;
    @InjectView(R.id.countview_season_hit)
    NumCountView mHitView;
    @InjectView(R.id.countview_season_runs_bat)
    NumCountView mRunsBatView;
    @InjectView(R.id.countview_season_home)
    NumCountView mHomeView;

    @InjectView(R.id.tv_this_game_date) TextView mThisGameDateTv;
    @InjectView(R.id.tv_next_game_date) TextView mNextGameDateTv;

    /**
     * Created in setupViews, so addGame depends on onCreate having run first.
     */
    private LoadingView presenter;

    /**
     * Tags passed to showDateDialog; the tag selects which offset the dialog edits and which label
     * it updates.
     */
    private static int thisGameDialog = 1;
    private static int nextGameDialog = 2;
    private Date seasonStartDate;
    /**
     * Day offsets start at 0 on January 1st; today's day of year starts at 1, so the first shown
     * date is today's date in the season year. With DAY_OF_YEAR 10, the offset is 9 and the date
     * shown is Jan 10.
     */
    private int thisGameDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
    /**
     * The next game starts two days after this game: with thisGameDay 9 (Jan 10) it is 11 (Jan
     * 12).
     */
    private int nextGameDay = thisGameDay + 2;

    /**
     * Placeholder until onCreate replaces it with the seasonYear extra, which also falls back to
     * the current year.
     */
    private int seasonYear = Calendar.getInstance().get(Calendar.YEAR);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_game);
        ButterKnife.inject(this);

        seasonYear = getIntent().getIntExtra("seasonYear", Calendar.getInstance().get(Calendar.YEAR));

        // java.util.Date takes the year minus 1900 and a 0-based month, so this is midnight on
        // January 1st of seasonYear in the default time zone; for 2024 the arguments are 124, 0,
        // 1.
        seasonStartDate = new Date(seasonYear - 1900, 0, 1);
        // Must come after seasonStartDate is set, because setupViews formats the labels from it.
        setupViews();
    }

    private void setupViews() {
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.s_record_a_game);

        mThisGameDateTv.setText(DateUtils.formatWithDayOffset(seasonStartDate, thisGameDay, "MMM dd"));
        mNextGameDateTv.setText(DateUtils.formatWithDayOffset(seasonStartDate, nextGameDay, "MMM dd"));

        presenter = new SeasonEditPresenter2(this);
        presenter.showError(seasonYear);
    }

    @OnClick(R.id.bt_season_add_game)
    public void addGame() {
        // The event key joins the year and the raw day offset, so 2024 with offset 9 gives
        // "2024_9".
        MixpanelTracker.trackGameSavedMySeason(seasonYear + "_" + thisGameDay);
        presenter.hideLoading();
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_this_game_date)
    public void showThisGameDialog() {
        showDateDialog(thisGameDialog);
    }

    @OnClick(R.id.tv_next_game_date)
    public void showNextGameDialog() {
        showDateDialog(nextGameDialog);
    }

    /**
     * The four count getters read the NumCountView counters when called, so they return whatever
     * the user last set.
     */
    @Override
    public int getAtBatCount() {
        return mAtBatCountView.getCurrentNum();
    }

    @Override
    public int getHitCount() {
        return mHitView.getCurrentNum();
    }

    @Override
    public int getRunsBattedInCount() {
        return mRunsBatView.getCurrentNum();
    }

    @Override
    public int getHomeRunCount() {
        return mHomeView.getCurrentNum();
    }

    /**
     * Adds the offset to January 1st with Calendar: offset 59 gives Feb 29 in a leap year and Mar
     * 1 in other years.
     */
    @Override
    public Date getThisGameDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(seasonStartDate);
        calendar.add(Calendar.DATE, thisGameDay);
        return calendar.getTime();
    }

    @Override
    public Date getNextGameDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(seasonStartDate);
        calendar.add(Calendar.DATE, nextGameDay);
        return calendar.getTime();
    }

    /**
     * Returns the Season to the starting activity with RESULT_OK under the "season" extra, then
     * closes; back() closes without setting a result.
     */
    @Override
    public void onGameRecorded(Season season) {
        Intent intent = new Intent();
        intent.putExtra("season", season);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showMessage(int messageId) {
        MessageDialogs.show(this, messageId);
    }

    private void showDateDialog(int dialogType) {
        hideKeyboard();

        // The wheel's item index equals the day offset, so the stored offset is used directly as
        // the starting position.
        int initPosition = dialogType == thisGameDialog ? thisGameDay : nextGameDay;

        View view = LayoutInflater.from(this).inflate(R.layout.account_info_select_weight, null);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.weight);
        WheelChangedListener changedListener = new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        };

        wheelView.setViewAdapter(new BaseAccountActivity.WheelYearAdapter(this, 1900, Calendar.getInstance().get(Calendar.YEAR), 0));
        // One item per day of the season year, indexed from 0, so wheel positions and day offsets
        // stay the same numbers.
        wheelView.setViewAdapter(new WheelArrayAdapter<>(this, createDayItems()));
        wheelView.setCurrentItem(initPosition);
        wheelView.addScrollListener(changedListener);

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        // On Done, the selected index becomes the new offset for the date that dialogType names,
        // and that label is formatted from the same index. Closing the dialog any other way leaves
        // both offsets unchanged.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogType == thisGameDialog) {
                    thisGameDay = wheelView.getCurrentItem();
                    mThisGameDateTv.setText(DateUtils.formatWithDayOffset(seasonStartDate, wheelView.getCurrentItem(), "MMM dd"));
                } else {
                    nextGameDay = wheelView.getCurrentItem();
                    mNextGameDateTv.setText(DateUtils.formatWithDayOffset(seasonStartDate, wheelView.getCurrentItem(), "MMM dd"));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // One item per day of the season year, indexed by the day offset from January 1st.
    private DayItem[] createDayItems() {
        // A leap year has 366 items, so offset 365 maps to Dec 31; other years end at offset 364.
        int dayCount = DateUtils.isLeapYear(seasonYear) ? 366 : 365;

        DayItem[] day_items = new DayItem[dayCount];
        for (int i = 0; i < dayCount; i++) {
            DayItem dayItem = new DayItem(i);
            day_items[i] = dayItem;
        }

        return day_items;
    }

    /**
     * Inner, non-static class, so toString can read seasonStartDate from the enclosing activity
     * and turn the offset into a "MMM dd" label.
     */
    class DayItem {
        public int dayIndex;

        public DayItem(int index) {
            dayIndex = index;
        }

        @Override
        public String toString() {
            return DateUtils.formatWithDayOffset(seasonStartDate, dayIndex, "MMM dd");
        }
    }

    /**
     * Uses the decor view's window token so the keyboard hides wherever focus is; called before
     * the date dialog opens. A flags value of 0 adds no hide conditions.
     */
    protected void hideKeyboard() {
        InputMethodManager inputService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputService.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
}
