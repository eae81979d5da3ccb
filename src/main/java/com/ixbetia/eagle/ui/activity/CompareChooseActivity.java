/*
 * Hosts the steps for choosing what to compare. It reads a user id, a swing id and a train flag
 * from the intent and opens CompareChooseUserFragment. Fragments read these values back through
 * the getters. showFragment replaces the container's content and pushes each step onto the back
 * stack. Back pops steps until only the first remains, then closes the activity with an animation.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.fragment.CompareChooseUserFragment;

public class CompareChooseActivity extends HistoryBaseActivity {

    public static String EXTRA_IS_TRAIN_FROM = "IS_TRAIN_FROM";

    private long requestUserId;
    private long swingId;
    private boolean isTrain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compare_choose);

        Intent intent = getIntent();
        // A missing extra leaves -1 in both ids; callers of getUserId and getSwingId see that
        // value.
        requestUserId = intent.getLongExtra("request_user_id", -1);
        swingId = intent.getLongExtra("request_swing_id", -1);
        isTrain = intent.getBooleanExtra(EXTRA_IS_TRAIN_FROM, false);
        // The first fragment also goes on the back stack, so a count of 1 means only the opening
        // step is present.
        showFragment(CompareChooseUserFragment.newInstance());
    }

    public long getUserId() {
        return requestUserId;
    }

    public long getSwingId() {
        return swingId;
    }

    /**
     * Both hooks are left empty, so user changes from HistoryBaseActivity cause no reload here.
     */
    @Override
    protected void onUserChanged(User userModel) {

    }

    @Override
    protected void refreshData(User userModel) {

    }

    /**
     * Each call adds one back stack entry, which onBackPressed counts.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.compare_choose_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    public boolean isTrainFrom() {
        return isTrain;
    }

    public void closeActivity() {
        finish();
        overridePendingTransition(R.anim.slide_in_top, R.anim.alpha_out);
    }

    /**
     * Pops immediately, not after a delay, so the previous step is already showing when this
     * returns.
     */
    public void popBackStack() {
        getFragmentManager().popBackStackImmediate();
    }

    @Override
    public void onBackPressed() {
        // With two entries, back returns to the first step. With one entry it closes instead of
        // popping, which would leave an empty container.
        if(getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
        }
        else {
            closeActivity();
        }
    }
}
