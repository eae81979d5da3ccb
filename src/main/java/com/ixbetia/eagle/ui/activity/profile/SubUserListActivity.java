/*
 * Hosts the player list. It reads the launching intent's extras, sets up the header, and passes
 * the master-user flag, user and page jump flag to a SubUserListFragment that it adds to
 * fragment_container. The add icon opens the add-player screen. The close icon and the system back
 * key both go through finishWithResult, which returns user to the caller only in master-user mode.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.fragment.profile.SubUserListFragment;

import unnamed.ActivityLauncher;

public class SubUserListActivity extends BaseActivity {

    @InjectView(R.id.iv_top_bar_left)
    public ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title)
    public TextView tv_top_bar_title;
    @InjectView(R.id.iv_top_bar_right)
    public ImageView iv_top_bar_right;

    private boolean shouldContainMasterUser = false;
    public User user;
    private boolean isCompareMode = false;
    private int pageJumpFlag;

    private static final String TAG4 = SubUserListActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sub_user);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // The extras are read once and kept in fields so addFragment can forward them; the
        // "pageJumpflag" key is spelt the same way in the bundle.
        shouldContainMasterUser = intent.getBooleanExtra("should_contain_master_user", false);
        user = (User) intent.getSerializableExtra("USER");
        isCompareMode = intent.getBooleanExtra("request_is_compare_mode", false);
        pageJumpFlag= intent.getIntExtra("pageJumpflag",0);

        tv_top_bar_title.setText(getString(R.string.str_common_players));

        iv_top_bar_right.setImageResource(R.drawable.common_topnav_add);
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_x_white);
        if (shouldContainMasterUser) {}

        Fragment fragment = new SubUserListFragment();
        // On recreation the fragment manager restores the fragment it already holds, so a new one
        // is added only on first creation, which keeps two lists from stacking.
        if (savedInstanceState == null) addFragment(fragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBack() {
        finishWithResult();
    }

    @OnClick(R.id.iv_top_bar_right)
    public void addPlayer() {
        ActivityLauncher.openAddSubUserInfo(this);
    }

    public void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putBoolean("should_contain_master_user", shouldContainMasterUser);
        bundle.putSerializable("USER", user);
        bundle.putInt("pageJumpflag",pageJumpFlag);

        fragment.setArguments(bundle);
        // The fragment is tagged with its simple class name, "SubUserListFragment", and commit
        // applies the transaction asynchronously.
        transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName()).commit();
    }

    public void finishWithResult() {
        // return the selected user to the caller
        if (shouldContainMasterUser) {
            // The launching intent is reused as the result, so its original extras go back too,
            // with USER set to whatever user holds now. Outside this mode no result is set, and
            // the caller receives RESULT_CANCELED.
            Intent data = getIntent();
            data.putExtra("USER", user);
            setResult(RESULT_OK, data);
        }
        finish();
        // Called after finish, this replaces the default exit animation with a fade-in and a slide
        // out to the bottom.
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the close icon, so the result is set either
        // way.
        finishWithResult();
    }

}
