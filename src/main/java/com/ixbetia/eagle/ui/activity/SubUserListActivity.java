/*
 * Hosts SubUserListFragment under a top bar with back and add-player buttons. onCreate reads four
 * intent extras. addFragment passes three of them on to the fragment as arguments, all but the
 * compare-mode flag. Leaving through either the top-bar back button or the system back key goes
 * through finishWithResult. That method returns the user as an OK result only when the master-user
 * flag was set.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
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
import com.ixbetia.eagle.ui.fragment.SubUserListFragment;

import unnamed.Navigator;

public class SubUserListActivity extends BaseActivity {
    private static final String TAG = SubUserListActivity.class.
            getSimpleName();
    @InjectView(R.id.iv_top_bar_left) public ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title) public TextView tv_top_bar_title;
    @InjectView(R.id.iv_top_bar_right) public ImageView iv_top_bar_right;

    public User user;
    private boolean shouldContainMasterUser = false;//是否需要包含主用户
    private boolean isCompareMode = false;//是否是从打开比较界面的请求
    private int pageJumpFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_user_list);
        // This has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        shouldContainMasterUser = intent.getBooleanExtra("should_contain_master_user", false);
        user = (User) intent.getSerializableExtra("USER");
        isCompareMode = intent.getBooleanExtra("request_is_compare_mode", false);
        pageJumpFlag = intent.getIntExtra("pageJumpflag", 0);

        tv_top_bar_title.setText(getString(R.string.body_home_listTitle));
        iv_top_bar_right.setImageResource(R.drawable.ic_add_blue);
        iv_top_bar_left.setImageResource(R.drawable.ic_back);

        if (shouldContainMasterUser) {
        }


        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(new SubUserListFragment());
        }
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
        Navigator.openAddUser(SubUserListActivity.this);
    }

    public void addFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle args = new Bundle();
        args.putBoolean("should_contain_master_user", shouldContainMasterUser);
        args.putSerializable("USER", user);
        args.putInt("pageJumpflag", pageJumpFlag);

        fragment.setArguments(args);

        // The tag is the fragment class's simple name, e.g. "SubUserListFragment".
        String tag = fragment.getClass().getSimpleName();
        ft.add(R.id.fragment_container, fragment, tag).commit();
    }

    public void finishWithResult() {
        if (shouldContainMasterUser) {
            // The incoming intent is reused as the result, so the caller gets its own extras back
            // with USER overwritten by the current value.
            Intent intent = getIntent();
            intent.putExtra("USER", user);
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
        // Called right after finish, so this closing slide replaces the default transition.
        overridePendingTransition(R.anim.previous_activity_in_from_left, R.anim.previous_activity_out_to_right);
    }


    /**
     * Sends the system back key through finishWithResult, so it sets the same result as the
     * top-bar back button.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
    }
}
