/*
 * Screen for recording one game of a season: four counters hold at-bat, hit, runs-batted and home
 * values, and two text fields show this game's date and the next game's date. Each date is kept as
 * a zero-based day offset from January 1 of the season year, shown through DateFormatter and
 * converted to a Date on request. The SeasonGameManager built in setupViews gets this activity as
 * its GameRecordView, whose getters expose the counters and dates and whose setResultSeason and
 * applyGameCount take its results. Both date fields open the same wheel dialog, told apart by a
 * type code.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.AlertDialog;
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

import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.eagle.wheel.WheelView;
import com.ixbetia.z3a.common.view.NumCountView;

import java.util.Calendar;
import java.util.Date;

import unnamed.AnalyticsTracker;
import unnamed.ArrayWheelAdapter;
import unnamed.DateFormatter;
import unnamed.DayItem;
import unnamed.GameManager;
import unnamed.GameRecordView;
import unnamed.NumericWheelAdapter;
import unnamed.OnWheelChangedListener;
import unnamed.SeasonGameManager;
import unnamed.ToastHelper;

/**
 * 场次记录Activity
 */
public class RecordGameActivity extends BaseActivity implements GameRecordView
{
    /**
     * Type codes passed to showGameDatePicker to say which date the dialog edits; any value other
     * than thisGameType is treated as the next game.
     */
    static int thisGameType = 1;                // 当前弹窗选择日期的类型
    private static int nextGameType = 2;

    @InjectView(R.id.iv_back) ImageView mIvBack;
    @InjectView(R.id.tv_title) TextView mTvTitle;
    @InjectView(R.id.top_line) View mTopLine;
    @InjectView(R.id.v_at_bat_count) NumCountView mAtBatCountView;
    @InjectView(R.id.v_hit) NumCountView mHitView;
    @InjectView(R.id.v_run_bat) NumCountView mRunsBatView;
    @InjectView(R.id.v_home) NumCountView mHomeView;
    @InjectView(R.id.tv_this_game_date) TextView mThisGameDateTv;
    @InjectView(R.id.tv_next_game_date) TextView mNextGameDateTv;

    /**
     * Zero-based offset of this game's day from the season's January 1, taken from today's day of
     * year: on January 1 it is 0, on February 1 it is 31.
     */
    int thisGameDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1;
    int nextGameDayOfYear = thisGameDayOfYear + 2;  // 默认下次比赛是两天后
    private GameManager gameManager;

    /**
     * This is only a default; onCreate replaces it with the "seasonYear" extra, which itself falls
     * back to the current year.
     */
    private int seasonYear = Calendar.getInstance().get(Calendar.YEAR);
    private Date seasonStartDate;

    /**
     * Static accessor the dialog's click listener uses to read this instance's season start.
     */
    public static Date getSeasonStartDate(RecordGameActivity recordGameActivity)
    {
        return recordGameActivity.seasonStartDate;
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_game);
        ButterKnife.inject(this);

        // Must run before setupViews, which formats both dates against seasonStartDate and loads
        // this season.
        seasonYear = getIntent().getIntExtra("seasonYear", Calendar.getInstance().get(Calendar.YEAR));
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, so
        // this is midnight on January 1 of seasonYear in the local time zone.
        seasonStartDate = new Date(seasonYear - 1900, 0, 1);

        setupViews();
    }

    private void setupViews()
    {
        mIvBack.setImageResource(R.drawable.ic_back);
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.record_game);
        mThisGameDateTv.setText(DateFormatter.format(seasonStartDate, thisGameDayOfYear,
                "MMM dd"));
        mNextGameDateTv.setText(DateFormatter.format(seasonStartDate, nextGameDayOfYear,
                "MMM dd"));
        // Created only after ButterKnife has bound the fields that its GameRecordView getters
        // read.
        gameManager = new SeasonGameManager(this);

        gameManager.loadSeason(seasonYear);
    }

    @OnClick(R.id.button_save) public void addGame()
    {
        // The event label is the season year and this game's day offset joined by an underscore,
        // e.g. season year Y with offset 31 gives "Y_31".
        AnalyticsTracker.trackEvent(seasonYear + "_" + thisGameDayOfYear);
        gameManager.addGame();
    }

    @OnClick(R.id.iv_back) public void back()
    {
        finish();
    }

    @OnClick(R.id.tv_this_game_date) public void showThisGameDialog()
    {
        showGameDatePicker(thisGameType);
    }

    @OnClick(R.id.tv_next_game_date) public void showNextGameDialog()
    {
        showGameDatePicker(nextGameType);
    }

    @Override public int getAtBatCount()
    {
        return mAtBatCountView.getCurrentNum();
    }

    @Override public int getHitCount()
    {
        return mHitView.getCurrentNum();
    }

    @Override public int getRunsBatCount()
    {
        return mRunsBatView.getCurrentNum();
    }

    @Override public int getHomeCount()
    {
        return mHomeView.getCurrentNum();
    }

    /**
     * Adds the day offset to January 1 through Calendar, which rolls over months: offset 31 gives
     * February 1, and offset 59 gives March 1 in a common year but February 29 in a leap year.
     */
    @Override public Date getThisGameDate()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(seasonStartDate);
        calendar.add(Calendar.DATE, thisGameDayOfYear);
        return calendar.getTime();
    }

    /**
     * Same conversion for the next game's offset; an offset past the year's last day lands in
     * January of the following year.
     */
    @Override public Date getNextGameDate()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(seasonStartDate);
        calendar.add(Calendar.DATE, nextGameDayOfYear);
        return calendar.getTime();
    }

    /**
     * Returns the Season to the caller as the "season" extra with RESULT_OK, then closes the
     * screen.
     */
    @Override public void setResultSeason(Season season)
    {
        Intent intent = new Intent();
        intent.putExtra("season", season);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override public void applyGameCount(int gameCount)
    {
        ToastHelper.showToast(this, gameCount);
    }

    // 选择日期
    private void showGameDatePicker(final int gameType)
    {
        hideKeyboard();

        // The wheel opens on the date being edited, because its item index is the same zero-based
        // day offset that the fields store.
        int currentIndex;
        if (gameType == thisGameType)
            currentIndex = thisGameDayOfYear;
        else
            currentIndex = nextGameDayOfYear;

        View v = LayoutInflater.from(this).inflate(R.layout.wheel_dialog_layout, null);
        final WheelView wheelView = (WheelView) v.findViewById(R.id.wheel_dialog_wheel);
        wheelView.setViewAdapter(
                new NumericWheelAdapter(RecordGameActivity.this, 1900, Calendar.getInstance().get(Calendar.YEAR),
                        0));
        // The wheel ends up with this day adapter, one item per day of the season year, where item
        // i stands for offset i.
        wheelView.setViewAdapter(
                new ArrayWheelAdapter<>(RecordGameActivity.this, createDayItems()));

        wheelView.setCurrentItem(currentIndex);

        OnWheelChangedListener changedListener = new OnWheelChangedListener() {
            @Override public void onChanged(WheelView wheel, int oldValue, int newValue)
            {
            }
        };
        wheelView.addChangingListener(changedListener);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        // The builder only creates the dialog; the content view and the positive button are set on
        // the created dialog directly.
        dialog.setView(v);

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes),
                new DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog, int which)
                    {
                        // gameType was fixed when the dialog opened, so the confirmed index goes
                        // to the date that opened it. It is stored as the new offset and formatted
                        // against the season start.
                        if (gameType == thisGameType) {
                            thisGameDayOfYear = wheelView.getCurrentItem();
                            mThisGameDateTv.setText(DateFormatter.format(
                                    getSeasonStartDate(RecordGameActivity.this), wheelView.getCurrentItem(),
                                    "MMM dd"));
                        } else {
                            nextGameDayOfYear = wheelView.getCurrentItem();
                            mNextGameDateTv.setText(DateFormatter.format(
                                    getSeasonStartDate(RecordGameActivity.this), wheelView.getCurrentItem(),
                                    "MMM dd"));
                        }
                        // Only a positive button is set, so closing the dialog any other way
                        // changes neither date.
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    private DayItem[] createDayItems()
    {
        // The day count follows the season year, not the current year: 366 items in a leap year
        // and 365 otherwise, so valid offsets run from 0 to 365 or from 0 to 364.
        int dayCountOfYear = DateFormatter.isLeapYear(seasonYear) ? 366 : 365;
        DayItem[] items = new DayItem[dayCountOfYear];

        for (int i = 0; i < dayCountOfYear; i++) {
            // Items are added in order from 0, which is what keeps the wheel index equal to the
            // day offset.
            items[i] = new DayItem(this, i);
        }

        return items;
    }

    protected void hideKeyboard()
    {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The decor view's window token hides the keyboard for the whole window, whichever view
        // has focus; flag 0 adds no conditions.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
