/*
 * Screen for entering one season's figures in four text fields (at bat, hits, home run, runs bat)
 * plus a year label, acting as the SeasonView that a presenter reads and writes through getters
 * and setters. onCreate reads intent extras to decide whether the year can be picked from a wheel
 * dialog within a min–max range or is fixed. It then hands the presenter either the fixed year or
 * -1. Save records an analytics event and calls the presenter's hideProgress. finishWithSuccess
 * returns RESULT_OK, while back returns RESULT_CANCELED.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.profile.BaseAccountActivity;
import com.ixbetia.eagle.wheel.WheelView;

import java.util.Calendar;

import unnamed.MessageDialogs;
import unnamed.MixpanelTracker;
import unnamed.WheelChangedListener;
import unnamed.ProgressView;
import unnamed.SeasonEditPresenter;
import unnamed.SeasonView;

public class EditSeasonActivity extends BaseActivity implements SeasonView {
    @InjectView(R.id.iv_top_bar_left)
    ImageView mIvBack;

    @InjectView(R.id.tv_top_bar_title)
    TextView mTvTitle;

    @InjectView(R.id.et_season_edit_at_bat)
    EditText mAtBatEt;

    @InjectView(R.id.et_season_edit_hits)
    EditText mHitsEt;

    @InjectView(R.id.et_season_edit_home_run)
    EditText mHomeRunEt;

    @InjectView(R.id.et_season_edit_runs_bat)
    EditText mRunsBatEt;

    @InjectView(R.id.tv_season_this_year)
    TextView mThisYearTv;

    @InjectView(R.id.bottom_line)
    View mTopLine;

    @InjectView(R.id.tv_year_of_this_season)
    TextView mYearOfSeason;

    /**
     * Defaults to the device's calendar year, but both branches of onCreate overwrite it before
     * setupViews displays it.
     */
    private int currentYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Default upper bound of the picker is one past the current calendar year; it is replaced only
     * when the year is editable.
     */
    private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
    /**
     * Lower bound of the picker; it is replaced by the theMinYear extra only in the editable
     * branch.
     */
    private int minYear = 2010;

    /**
     * Declared as ProgressView although it holds a SeasonEditPresenter; this class calls only
     * updateProgress and hideProgress on it.
     */
    private ProgressView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_season);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // Defaults to false, so a caller that sends no extra gets the fixed-year screen.
        boolean yearEditable = intent.getBooleanExtra("yearEditable", false);

        // Created before the branch because both branches call updateProgress on it.
        presenter = new SeasonEditPresenter(this);

        if (yearEditable) {
            minYear = intent.getIntExtra("theMinYear", 2010);
            maxYear = intent.getIntExtra("theMaxYear", Calendar.getInstance().get(Calendar.YEAR) + 1);
            mThisYearTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showYearPicker();
                }
            });

            // Passes -1 instead of a year in editable mode. The starting year comes from maxYear
            // rather than from the theYear extra.
            presenter.updateProgress(-1);
            // Starting at maxYear makes the wheel open on its last index. With minYear 2010 and
            // maxYear 2020, currentYear - minYear gives index 10.
            currentYear = maxYear;
        } else {
            currentYear = intent.getIntExtra("theYear", Calendar.getInstance().get(Calendar.YEAR));
            // The year label gets no click listener in this branch. It is also made non-focusable,
            // non-clickable and dimmed to 30% opacity so it reads as fixed.
            mThisYearTv.setFocusable(false);
            mThisYearTv.setClickable(false);
            mThisYearTv.setAlpha(0.3f);
            presenter.updateProgress(currentYear);
        }
        setupViews();
        // season_type picks the heading wording: 1 is this season, 2 is new season and 3 is last
        // season. Any other value, including the default 0, keeps the layout's own text.
        int type = getIntent().getIntExtra("season_type", 0);
        if (type == 2) {
            mYearOfSeason.setText(R.string.s_year_of_new_season);
        } else if (type == 3) {
            mYearOfSeason.setText(R.string.s_year_of_last_season);
        } else if (type == 1) {
            mYearOfSeason.setText(R.string.s_year_of_this_season);
        }

    }

    /**
     * Must run after currentYear is settled, because it writes that year into the label.
     */
    private void setupViews() {
        mIvBack.setImageResource(R.drawable.common_topnav_back);
        mTopLine.setVisibility(View.VISIBLE);

        mTvTitle.setText(R.string.s_edit_a_season);
        setThisYearText(String.valueOf(currentYear));

        // Places each cursor after any existing text, so typing appends instead of inserting at
        // the start.
        moveCursorToEnd(mAtBatEt);
        moveCursorToEnd(mHitsEt);
        moveCursorToEnd(mHomeRunEt);
        moveCursorToEnd(mRunsBatEt);
    }

    private void moveCursorToEnd(EditText et) {
        int length = et.getText().toString().length();
        et.setSelection(length);
    }

    @OnClick(R.id.bt_season_save)
    public void saveSeason() {
        // Tracks the year that is current at the moment of saving, which may be one picked in the
        // wheel dialog.
        MixpanelTracker.trackSeasonSaved(currentYear);
        presenter.hideProgress();
    }

    @OnClick(R.id.iv_top_bar_left)
    public void back() {
        // Cancelling tells the caller that nothing was saved.
        setResult(RESULT_CANCELED);
        finish();
    }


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
    public void setAtBatText(String text) {
        mAtBatEt.setText(text);
    }

    @Override
    public void setHitsText(String text) {
        mHitsEt.setText(text);
    }

    @Override
    public void setRunsBatText(String text) {
        mRunsBatEt.setText(text);
    }

    @Override
    public void setHomeRunText(String text) {
        mHomeRunEt.setText(text);
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the presenter's Context.
        return this;
    }

    @Override
    public void setThisYearText(String text) {
        mThisYearTv.setText(text);
    }

    @Override
    public void showToast(String text) {
        MessageDialogs.show(this, R.drawable.toast_warning, text);
    }

    @Override
    public void finishWithSuccess() {
        // The transition is set before the result and finish.
        overridePendingTransition(R.anim.slide_in_bottom, 0);
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Opens a wheel of years. Wheel index i stands for year minYear + i, both when the wheel is
     * positioned and when it is read back. With minYear 2010 and currentYear 2015, the wheel opens
     * at index 5, and picking index 7 yields 2017.
     */
    public void showYearPicker() {
        // Hides the keyboard first so it does not sit over the dialog.
        hideKeyboard();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Reuses the weight-selection layout; its wheel carries the id weight.
        View view = inflater.inflate(R.layout.account_info_select_weight, null);
        final WheelView wheelView = (WheelView) view.findViewById(R.id.weight);
        WheelChangedListener listener = new WheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
            }
        };

        wheelView.setViewAdapter(new BaseAccountActivity.WheelYearAdapter(this, minYear, maxYear, 0));
        wheelView.setCurrentItem(currentYear - minYear);
        wheelView.addScrollListener(listener);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(view);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.s_done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The label and currentYear both change only when Done is pressed, and both use
                // the same index. Closing the dialog any other way keeps the previous year.
                setThisYearText(String.valueOf(wheelView.getCurrentItem() + minYear));
                currentYear = wheelView.getCurrentItem() + minYear;
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 强制隐藏输入法键盘
     */
    protected void hideKeyboard() {
        /* 隐藏软键盘 */
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard hides whichever field holds focus.
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

}
