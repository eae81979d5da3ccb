/*
 * Hosts the screens for choosing what to compare a swing against, starting with
 * CompareChooseUserFragment. onCreate stores the swing's user id, the swing id and the train-from
 * flag from the intent, and fragments read them through the getters; replaceFragment swaps screens
 * in fragment_container and records each one on the back stack.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.history.HistoryBaseActivity;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseUserFragment;

public class CompareChooseActivity extends HistoryBaseActivity {

	public static String trainFromKey = "IS_TRAIN_FROM";

	private long userId2;
	private long swingId;
	private boolean trainFrom;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compare_choose);
		Intent intent = getIntent();
		// Missing ids read as -1; this class does not check them.
		userId2 = intent.getLongExtra("request_user_id", -1);
		swingId = intent.getLongExtra("request_swing_id", -1);

		trainFrom = intent.getBooleanExtra(trainFromKey, false);

		replaceFragment(CompareChooseUserFragment.newInstance());

	}

	public long getSwingUserId() {
		return userId2;
	}

	public long getSwingId() {
		return swingId;
	}

	public void replaceFragment(Fragment fragment) {
		FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

		fragmentTransaction.replace(R.id.fragment_container, fragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commitAllowingStateLoss();
	}

	public boolean isTrainFrom() {
		return trainFrom;
	}

    public void exitActivity() {
        this.finish();
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
    }

	public void popFragment() {
		getFragmentManager().popBackStackImmediate();
	}

	@Override
	public void onBackPressed() {
        // The first fragment is itself a back stack entry, so a count of 1 means only the starting
        // screen is left; popping it would leave the container empty, so the activity closes
        // instead.
        if(getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStackImmediate();
        }else {
            exitActivity();
        }
	}

	@Override
	protected void refreshAllFragments(User user) {

	}

	@Override
	protected void refreshCurrentFragment(User user) {

	}
}
