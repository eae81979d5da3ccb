/*
 * Hosts one history list fragment, chosen by the intent's TYPE extra: either a day report or a
 * club's swing list. It also manages the edit mode used to select and delete swings. onCreate
 * binds the views, installs the fragment and then sets up the top bar. goBack puts USER and, in
 * most cases, DATE into the launching intent and returns it with requestCode as the result code.
 */
package com.ixbetia.eagle.ui.activity.history;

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

import unnamed.ClubSwingListFragment;
import unnamed.DayReportFragment;
import unnamed.HistoryCheckableListFragment;
import unnamed.Logger2;
import unnamed.ResourceStrings;

public class HistoryDayReportListBaseActivity extends HistoryBaseActivity {

    @InjectView(R.id.ftv_delete)
    FontTextView ftv_delete;
    @InjectView(R.id.fb_delete)
    FontButton fb_delete;
    @InjectView(R.id.ftv_close)
    FontTextView ftv_close;

    /**
     * Toggled only by deleteSwingMode; updateEditText reads it to pick the button label.
     */
    public boolean editMode = false;
    /**
     * 0 selects the day report; any other TYPE value selects the club list.
     */
    public int reportType = 0; //default day

    /**
     * Assigned only in day mode. In club mode it stays 0, and that is the value goBack sends.
     */
    long date;

    HistoryCheckableListFragment listFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = (User) getIntent().getSerializableExtra("USER");
        setContentView(R.layout.activity_history_swing_report_list);
        ButterKnife.inject(this);
        // Runs after setContentView and inject so the fragment container exists; setupViews then
        // shows the user.
        refreshAllFragments(user);
        setupViews();
    }

    private void setupViews() {
        showEditButton();
        bottom_line.setVisibility(View.VISIBLE);
        ll_right_container.setVisibility(View.GONE);
        mIvLeftButton.setImageResource(R.drawable.common_topnav_back);

        showUser(user);
    }


    @OnClick(R.id.ftv_delete)
    public void deleteSwingMode() {
        // An empty list cannot enter edit mode.
        if (listFragment.getItemCount() == 0) return;
        editMode = !editMode;
        updateEditText();
        // A count of 0 hides the delete button on every toggle.
        updateDeleteButton(0);
        listFragment.setAllLoaded(editMode);
    }

    public void showDeleteButton() {
        fb_delete.setVisibility(View.VISIBLE);
    }

    public void hideDeleteButton() {
        fb_delete.setVisibility(View.GONE);
    }

    // 重置列表选中项目
    public void resetSwingList() {
        listFragment.updateSelectionState();
    }

    public void updateDeleteButton(int count) {
        // Shown only for a positive count; zero or a negative count hides it.
        if (count > 0) {
            showDeleteButton();
        } else {
            hideDeleteButton();
        }
    }

    @OnClick(R.id.fb_delete)
    public void deleteSwings() {
        listFragment.deleteCheckedSwings();
    }

    @Override
    protected void refreshAllFragments(User user) {
        reportType = getIntent().getIntExtra("TYPE", 0);
        if (reportType == 0) {
            date = getIntent().getLongExtra("DATE", -1);
            int swingCount = getIntent().getIntExtra("TOTAL_SWING_COUNT",-1);
            int clubCount = getIntent().getIntExtra("TOTAL_CLUB_COUNT",-1);
            // Totals missing from the intent default to -1 and are passed on as they are.
            listFragment = DayReportFragment.newInstance(date , swingCount, clubCount, user);
        } else {
            Club club = (Club) getIntent().getSerializableExtra("CLUB");
            listFragment = ClubSwingListFragment.newInstance(club, user);
        }

        // replace swaps out any previous list fragment, and commitAllowingStateLoss lets the
        // commit go through even after the state has been saved.
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, listFragment).commitAllowingStateLoss();
    }

    @Override
    protected void refreshCurrentFragment(User user) {
        // Sets the result code that goBack will report to 101, then reloads the current list.
        requestCode = 101;
        listFragment.loadData();
    }

    public void showEditButton() {
        ftv_delete.setVisibility(View.VISIBLE);
    }

    public void hideEditButton() {
        ftv_delete.setVisibility(View.GONE);
    }

    public void updateEditText() {
        if (editMode) {
            ftv_delete.setText(ResourceStrings.toTitleCase(getString(R.string.s_done)));
        } else {
            ftv_delete.setText(ResourceStrings.toTitleCase(getString(R.string.str_common_button_edit)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger2.log(TAG, "onActivityResult,rquest_code = " + requestCode + " =resultCode= " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // When the child screen returns result 1 for request 3000, this screen also sets
        // close_all_history and leaves, so the flag travels back to its caller.
        if (requestCode == 3000
                && resultCode == 1) {
            Intent intent = getIntent();
            intent.putExtra("close_all_history", true);
            setResult(RESULT_OK, intent);
            goBack();
        }
    }

    @OnClick(R.id.ftv_close)
    public void closeAllHistory() {
        Intent intent = getIntent();
        intent.putExtra("close_all_history", true);
        setResult(RESULT_OK, intent);
        goBack();
    }

    @Override
    public void goBack() {
        // Clears the fragment's static per-day swing counts so they do not outlive this screen.
        DayReportFragment.swingCountByDay.clear();
        Intent intent = getIntent();
        intent.putExtra("USER", user);
        // DATE is left out only when close_all_history is set and requestCode is 102. For any
        // other code, the else branch below adds it anyway.
        if (!intent.getBooleanExtra("close_all_history", false)) {
            intent.putExtra("DATE", date);
        }

        if (requestCode == 102) {
            setResult(requestCode, intent);
        } else {
            intent.putExtra("DATE", date);
            setResult(requestCode, intent);
        }
        super.goBack();
    }

}
