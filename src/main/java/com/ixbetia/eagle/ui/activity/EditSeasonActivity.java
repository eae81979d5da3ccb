/*
 * Screen for entering or editing one season's batting totals (at-bats, hits, home runs, runs
 * batted in) and its year. onCreate reads the intent extras, creates an EditSeasonPresenter with
 * this activity as its view, and decides whether the year can be picked. The presenter reads and
 * writes the fields through the EditSeasonView getters and setters, and saving hands control to it
 * after logging the year. currentYear and minYear are package-visible because the picker's OK
 * handler reads and writes them.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.wheel.WheelView;

import java.util.Calendar;

import unnamed.AnalyticsTracker;
import unnamed.EditSeasonPresenter;
import unnamed.EditSeasonView;
import unnamed.NumericWheelAdapter;
import unnamed.OnWheelChangedListener;
import unnamed.SeasonPresenter;
import unnamed.ToastHelper;

/**
 * Position: Add/Edit season page.
 * Summary: Allows to add or edit season.
 */

public class EditSeasonActivity extends BaseActivity implements EditSeasonView {
    private SeasonPresenter presenter;
    @InjectView(R.id.et_at_bat)
    EditText mAtBatEt;

    @InjectView(R.id.et_hits)
    EditText mHitsEt;
    @InjectView(R.id.et_home_run)
    EditText mHomeRunEt;
    @InjectView(R.id.et_runs_bat)
    EditText mRunsBatEt;
    @InjectView(R.id.tv_this_year)
    TextView mThisYearTv;
    @InjectView(R.id.tv_year_of_season)
    TextView mYearOfSeason;
    /**
     * Defaults to the current calendar year; onCreate overwrites it from the intent before
     * initViews displays it.
     */
    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Top of the picker range, defaulting to next year; only the editable-year path replaces it.
     */
    private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
    /**
     * Lowest pickable year and the offset between a wheel index and a year.
     */
    int minYear = 2010;

    @InjectView(R.id.iv_back_btn)
    ImageView mIvBack;
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.top_line)
    View mTopLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_season);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        // A missing extra gives false, so the screen falls back to the fixed-year mode.
        boolean yearEditable = intent.getBooleanExtra("yearEditable", false);

        presenter = new EditSeasonPresenter(this);

        // Editable mode: the range comes from the extras, taps on the year text open the picker,
        // and the presenter is given -1 instead of a year. The initial year is maxYear, so a 2010
        // to 2025 range starts on 2025.
        if (yearEditable) {
            minYear = intent.getIntExtra("theMinYear", 2010);
            maxYear = intent.getIntExtra("theMaxYear", Calendar.getInstance().get(Calendar
                    .YEAR) + 1);
            mThisYearTv.setOnClickListener(new EditSeasonActivity$1(this));
            presenter.setYear(-1);
            currentYear = maxYear;
        } else {
            currentYear = intent.getIntExtra("theYear", Calendar.getInstance().get(Calendar
                    .YEAR));
            mThisYearTv.setFocusable(false);
            mThisYearTv.setClickable(false);
            mThisYearTv.setAlpha(0.3f);
            presenter.setYear(currentYear);
        }
        // Must run after currentYear is settled, because it writes that year into the year text.
        initViews();

        // Type 2, 3 or 1 selects the subtitle string; 0, which is the default, or any other value
        // leaves the subtitle unchanged.
        int seasonType = getIntent().getIntExtra("season_type", 0);
        if (seasonType == 2) {
            mYearOfSeason.setText(R.string.cropped_season);
        } else if (seasonType == 3) {
            mYearOfSeason.setText(R.string.indoor_season);
        } else if (seasonType == 1) {
            mYearOfSeason.setText(R.string.custom_season);
        }
    }

    private void initViews() {
        mIvBack.setImageResource(R.drawable.icon_back);
        mTopLine.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.edit_season);

        setThisYearText(String.valueOf(currentYear));
        moveCursorToEnd(mAtBatEt);
        moveCursorToEnd(mHitsEt);
        moveCursorToEnd(mHomeRunEt);
        moveCursorToEnd(mRunsBatEt);
    }

    /**
     * Places the caret after any existing text; an empty field gives position 0.
     */
    private void moveCursorToEnd(EditText v) {
        v.setSelection(v.getText().toString().length());
    }

    /**
     * Logs currentYear rather than the year text; the two stay equal because onCreate with
     * initViews, and the picker's OK handler, each set both together.
     */
    @OnClick(R.id.tv_save)
    public void saveSeason() {

        AnalyticsTracker.trackSeasonYear(currentYear);
        presenter.save();
    }

    /**
     * Reports RESULT_CANCELED so the caller can tell this exit from a save, which reports
     * RESULT_OK in finishWithResult.
     */
    @OnClick(R.id.iv_back_btn)
    public void back() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The getters return raw field text without parsing, so an empty field yields an empty string.
     */
    @Override
    public String getAtBatText() {
        return mAtBatEt.getText().toString();
    }

    @Override
    public String getHitsText() {
        return mHitsEt.getText().toString();
    }

    @Override
    public String getRunsBatText() {
        return mRunsBatEt.getText().toString();
    }

    @Override
    public String getHomeRunText() {
        return mHomeRunEt.getText().toString();
    }

    @Override
    public String getThisYearText() {
        return mThisYearTv.getText().toString();
    }

    @Override
    public void setAtBatText(String atbat) {
        mAtBatEt.setText(atbat);
    }

    @Override
    public void setHitsText(String hits) {
        mHitsEt.setText(hits);
    }

    @Override
    public void setRunsBatText(String runs) {
        mRunsBatEt.setText(runs);
    }

    @Override
    public void setHomeRunText(String homerun) {
        mHomeRunEt.setText(homerun);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setThisYearText(String text) {
        mThisYearTv.setText(text);
    }

    @Override
    public void showToast(String text) {
        ToastHelper.show(this, R.drawable.toast_icon_warring, text);
    }

    /**
     * Sets the fade-in transition and RESULT_OK before finish(), which closes the screen.
     */
    @Override
    public void finishWithResult() {
        overridePendingTransition(R.anim.fade_in, 0);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Builds a new wheel dialog on each call. The keyboard is hidden first so it does not stay
     * over the dialog.
     */
    public void showYearPicker() {
        hideKeyboard();  //隐藏键盘
        View inflate = LayoutInflater.from(this).inflate(R.layout.time_date_picker_layout,
                null);
        final WheelView year = (WheelView) inflate.findViewById(R.id.year);
        OnWheelChangedListener listener = new EditSeasonActivity$2(this);
        // The adapter is given the range minYear to maxYear, and item index i stands for year
        // minYear + i.
        year.setViewAdapter(new NumericWheelAdapter(this, minYear, maxYear, 0));
        // Selects the stored year: currentYear 2015 with minYear 2010 gives index 5.
        year.setCurrentItem(currentYear - minYear);
        year.addOnWheelChangedListener(listener);
        AlertDialog builder = new AlertDialog.Builder(this).create();
        builder.setView(inflate);

        // Only a positive button is added, so closing the dialog any other way leaves currentYear
        // and the year text unchanged.
        builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                new EditSeasonActivity$3(this, year));
        builder.show();
    }


    /**
     * Uses the decor view's window token so the keyboard is hidden whichever field has focus.
     */
    protected void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(
                this.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
