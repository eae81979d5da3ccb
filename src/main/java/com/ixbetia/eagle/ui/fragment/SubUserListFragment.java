/*
 * Lists the sub-users of a given or current user in a RecyclerView, swapping to an empty-state
 * layout when there are none. Arguments read in onCreateView set whether the master user is
 * included, compare mode and a jump flag, which go to the presenter and adapter. onViewCreated
 * injects the presenter and resolves the user; onResume rebuilds the list from the presenter's
 * current data and, only on the first resume, asks it to load sub-users, whose outcome returns
 * through onLoadResult. onUpdateResult rebuilds the list after a successful update.
 */
package com.ixbetia.eagle.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SubUserData;
import com.ixbetia.eagle.ui.adapter.SubUserRecyclerViewAdapter;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.BaseFragment;
import unnamed.Logger;
import unnamed.SubUserComponent;
import unnamed.SubUserItemListener;
import unnamed.SubUserListView;
import unnamed.SubUserModule;
import unnamed.SubUserPresenter;
import unnamed.ToastHelper;

public class SubUserListFragment extends BaseFragment implements SubUserListView, SubUserItemListener {

    @InjectView(R.id.sub_user_recycler_view)
    public RecyclerView sub_user_recycler_view;
    @InjectView(R.id.no_sub_user_view)
    public LinearLayout no_sub_user_view;
    @Inject
    public SubUserPresenter subUserPresenter;
    public SubUserRecyclerViewAdapter adapter;
    private List<SubUserData> subUserDataList;
    private List<User> userList;
    /**
     * Makes onResume request a sub-user load only once per fragment instance.
     */
    private boolean firstLoad = true;
    /**
     * -1 until onViewCreated sets it from user's id; loadUsers compares rows against it.
     */
    private long userId = -1;
    private boolean shouldContainMasterUser, compareMode = false;
    private User user;
    private int pageJumpFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_user_list, null);
        ButterKnife.inject(this, view);
        Bundle arg = this.getArguments();
        // getArguments must return a bundle here; keys missing from it give false, null or 0.
        shouldContainMasterUser = arg.getBoolean("should_contain_master_user");
        user = (User) arg.getSerializable("USER");
        compareMode = arg.getBoolean("request_is_compare_mode");
        pageJumpFlag = arg.getInt("pageJumpflag", 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SubUserComponent.builder()
                .appComponent(((ZeppApplication) (getActivity().getApplication())).getAppComponent())
                .module(new SubUserModule(this))
                .build()
                .inject(this);

        // Without a USER argument UserManager's current user is used, so userId comes from one of
        // the two.
        if (user == null) {
            user = UserManager.getInstance().getCurrentUser();
        }
        userId = user.getId();
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sub_user_recycler_view.setHasFixedSize(true);
        sub_user_recycler_view.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Presenter start and stop follow the fragment's onStart and onStop.
        subUserPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        subUserPresenter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume");
        loadUsers();

        // Later resumes only rebuild from data the presenter already holds.
        if (firstLoad) {
            firstLoad = false;
            subUserPresenter.loadSubUsers();
        }
    }

    public void loadUsers() {
        subUserDataList = subUserPresenter.getSubUserData(shouldContainMasterUser, compareMode);
        userList = new ArrayList<>();
        if (subUserDataList != null && subUserDataList.size() > 0) {
            // update SubUserData's active status
            for (SubUserData data : subUserDataList) {
                userList.add(data.getUser());
                // Only with the master included and compare mode off is the row whose user id
                // equals userId pre-checked, e.g. userId 42 marks the row for user 42.
                if (shouldContainMasterUser && !compareMode && data.getUser().getId() == userId) {
                    data.isChecked = true;
                }
            }
            // A fresh adapter is built on every call rather than updating the existing one.
            adapter = new SubUserRecyclerViewAdapter(getActivity(), subUserDataList, this,
                    shouldContainMasterUser, compareMode, pageJumpFlag);
            sub_user_recycler_view.setAdapter(adapter);
            updateEmptyView(true);
        } else {
            updateEmptyView(false);
        }
        // Runs even for an empty list, in which case userList is empty and nothing is fetched.
        fetchUserDetails();
    }


    private void fetchUserDetails() {
        if (userList != null) {
            for (User user : userList) {
                // Users with generated id 0 are skipped; every other one triggers its own detail
                // fetch.
                if (user.getGenerated_id() != 0) {
                    subUserPresenter.fetchUserDetail(user.getGenerated_id());
                }
            }
        }
    }

    /**
     * true shows the list and hides the empty view; false does the reverse.
     */
    private void updateEmptyView(boolean hasMetric) {
        if (hasMetric) {
            no_sub_user_view.setVisibility(View.GONE);
            sub_user_recycler_view.setVisibility(View.VISIBLE);
        } else {
            no_sub_user_view.setVisibility(View.VISIBLE);
            sub_user_recycler_view.setVisibility(View.GONE);
        }
    }

    public void reloadData() {
        loadUsers();
    }

    @Override
    public void onDataLoading() {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onUpdateResult(boolean isSuccess) {
        if (isSuccess) {
            // Reloads through loadUsers, which also fetches user details again.
            reloadData();
        } else {
            ToastHelper.showToast(getActivity(), R.drawable.ic_failure_24px, getString(R.string.L_FBE_FETCH_USER_FAIL));
        }
    }

    @Override
    public void onLoadResult(boolean isSuccess, String message) {
        if (isSuccess) {
            // Reads the presenter's data again; unlike loadUsers it neither pre-checks the master
            // user nor fetches details.
            subUserDataList = subUserPresenter.getSubUserData(shouldContainMasterUser, compareMode);
            if (subUserDataList == null || subUserDataList.size() == 0) {
                updateEmptyView(false);
            } else {
                updateEmptyView(true);
                // adapter is only set by loadUsers when data existed; if the first load was empty,
                // it is created here.
                if (adapter == null) {
                    adapter = new SubUserRecyclerViewAdapter(getActivity(), subUserDataList, this,
                            shouldContainMasterUser, compareMode, pageJumpFlag);
                    sub_user_recycler_view.setAdapter(adapter);
                } else {
                    adapter.setData(subUserDataList);
                    adapter.refresh();
                }
            }
        } else {
            // Shows the given message, or the generic fetch-failure text when it is empty.
            if (TextUtils.isEmpty(message)) {
                ToastHelper.showToast(getActivity(), R.drawable.ic_failure_24px, getString(R.string.L_FBE_FETCH_USER_FAIL));
            } else {
                ToastHelper.showToast(getActivity(), R.drawable.ic_failure_24px, message);
            }
        }
    }

    @Override
    public void onUserSelected(User user) {
        // Selection is passed by generated id, not by the user's id.
        subUserPresenter.selectUser(user.getGenerated_id());
    }

}
