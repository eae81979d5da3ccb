/*
 * Lists sub-users in a RecyclerView, or shows an empty-state view when there are none. A
 * Dagger-injected SubUserView presenter supplies the data. onCreateView binds the views and reads
 * options from the arguments, and onViewCreated injects the presenter and fixes the current user
 * id. Each onResume rebuilds the list from the presenter and asks it to add every user with a
 * nonzero generated id. Presenter results come back through onRequestResult and onDataResult, and
 * removals from the adapter are forwarded to the presenter.
 */
package com.ixbetia.eagle.ui.fragment.profile;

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

import unnamed.DaggerSubUserListComponent;
import unnamed.LoggingFragment2;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.SubUserListModule;
import unnamed.SubUserListView;
import unnamed.SubUserView;

public class SubUserListFragment extends LoggingFragment2 implements SubUserListView, SubUserRecyclerViewAdapter.OnUserRemovedListener {

    @InjectView(R.id.sub_user_recycler_view)
    public RecyclerView sub_user_recycler_view;
    @InjectView(R.id.no_sub_user_view)
    public LinearLayout no_sub_user_view;

    public SubUserRecyclerViewAdapter adapter;

    /**
     * subUserDataList holds the presenter's latest list. userList holds the User of each entry and
     * is rebuilt on every refresh for requestUserData.
     */
    private List<SubUserData> subUserDataList;
    private List<User> userList;

    @Inject
    public SubUserView presenter;

    /**
     * These two flags come from the arguments. They decide which entry starts checked and are
     * passed to every adapter that is created.
     */
    private boolean shouldContainMasterUser;
    /**
     * Makes onResume call clearSubUsers only once, after the first refresh.
     */
    private boolean firstLoad = true;
    /**
     * Stays -1 until onViewCreated reads the id of the resolved user.
     */
    private long currentUserId = -1;
    private User user;
    private boolean compareMode = false;
    /**
     * Passed to the adapter unchanged; it is 0 when the argument is absent.
     */
    private int jumpFlag;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sub_user_list, null);
        ButterKnife.inject(this, view);
        Bundle bundle = getArguments();
        // The arguments bundle must be present. The booleans default to false when missing, and a
        // missing USER leaves user null, which onViewCreated handles.
        shouldContainMasterUser = bundle.getBoolean("should_contain_master_user");
        user = (User) bundle.getSerializable("USER");
        compareMode = bundle.getBoolean("request_is_compare_mode", false);
        jumpFlag = bundle.getInt("pageJumpflag", 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ZeppApplication zeppApplication = (ZeppApplication) getActivity().getApplication();

        // The presenter is set here, so presenter calls are valid only from this point on. The
        // module receives this fragment as its view.
        DaggerSubUserListComponent.builder()
                .setZeppComponent(zeppApplication.getBthHelper())
                .setSubUserListModule(new SubUserListModule(this))
                .build()
                .inject(this);

        // With no USER argument, the current user from UserManager is used. user must be non-null
        // after this step for getId to succeed.
        if (user == null) {
            user = UserManager.getInstance().getCurrentUser();
        }
        currentUserId = user.getId();

        setupRecyclerView();
    }

    public void setupRecyclerView() {
        LinearLayoutManager robotoLightLayoutManager = new LinearLayoutManager(getActivity());
        robotoLightLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size,
        // which lets it skip some layout passes.
        sub_user_recycler_view.setHasFixedSize(true);
        sub_user_recycler_view.setLayoutManager(robotoLightLayoutManager);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.info(logTag, "onResume");
        // On the first resume the refresh runs before clearSubUsers, so that refresh reads
        // whatever the presenter held before the clear.
        refreshSubUsers();
        if (firstLoad) {
            firstLoad = false;
            presenter.clearSubUsers();
        }
    }

    public void refreshSubUsers() {
        // The adapter is rebuilt on every refresh; onDataResult creates it if no non-empty list
        // arrived earlier.
        subUserDataList = presenter.getSubUsers(shouldContainMasterUser, compareMode);

        userList = new ArrayList<>();
        // A null list and an empty list both show the empty-state view. userList then stays empty,
        // so requestUserData sends nothing.
        if (subUserDataList != null && subUserDataList.size() > 0) {
            for (SubUserData subUserData : subUserDataList) {
                userList.add(subUserData.getUser());
                // An entry is pre-checked only when the master user is included and compare mode
                // is off. For example, an entry whose user id is 7, with currentUserId 7, gets
                // isChecked true.
                if (shouldContainMasterUser && !compareMode && subUserData.getUser().getId() == currentUserId) {
                    subUserData.isChecked = true;
                }
            }

            adapter = new SubUserRecyclerViewAdapter(getActivity(), subUserDataList, this, shouldContainMasterUser, compareMode, jumpFlag);
            sub_user_recycler_view.setAdapter(adapter);

            setContentVisible(true);
        } else {
            setContentVisible(false);
        }

        requestUserData();
    }

    private void requestUserData() {
        if (userList != null) {
            for (User user1 : userList) {
                // Users with a generated id of 0 are skipped; every other user is passed to
                // presenter.addSubUser.
                if (user1.getGenerated_id() != 0) {
                    presenter.addSubUser(user1.getGenerated_id());
                }
            }
        }
    }

    private void setContentVisible(boolean visible) {
        if (visible) {
            no_sub_user_view.setVisibility(View.GONE);
            sub_user_recycler_view.setVisibility(View.VISIBLE);
        } else {
            no_sub_user_view.setVisibility(View.VISIBLE);
            sub_user_recycler_view.setVisibility(View.GONE);
        }
    }

    /**
     * Same as refreshSubUsers; onRequestResult calls it after a successful request.
     */
    public void refresh() {
        refreshSubUsers();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onLoadEnd() {

    }

    @Override
    public void onRequestResult(boolean success) {
        if (success) {
            refresh();
        } else {
            // On failure a generic network error toast is shown, and the list is left as it is.
            MessageDialogs.showToast(getActivity(), R.drawable.toast_warning, getString(R.string.str_error_network_conn));
        }
    }

    @Override
    public void onDataResult(boolean success, String errorMessage) {
        if (success) {
            // Re-reads the presenter's list and replaces the one stored by the last refresh.
            this.subUserDataList = presenter.getSubUsers(shouldContainMasterUser, compareMode);
            if (this.subUserDataList == null || this.subUserDataList.size() == 0) {
                setContentVisible(false);
            } else {
                setContentVisible(true);
                // adapter is created here if no refresh has found users yet.
                if (adapter == null) {
                    adapter = new SubUserRecyclerViewAdapter(getActivity(), subUserDataList, this, shouldContainMasterUser, compareMode, jumpFlag);
                    sub_user_recycler_view.setAdapter(adapter);
                }
                // The adapter receives the new list and is redrawn. userList is not rebuilt and
                // requestUserData is not called on this path.
                adapter.setSubUsers(this.subUserDataList);
                adapter.refreshAfterRemoval();
            }
        } else {
            // A null or empty errorMessage falls back to the generic network error text.
            if (TextUtils.isEmpty(errorMessage)) {
                MessageDialogs.showToast(getActivity(), R.drawable.toast_warning, getString(R.string.str_error_network_conn));
            } else {
                MessageDialogs.showToast(getActivity(), R.drawable.toast_warning, errorMessage);
            }
        }
    }

    @Override
    public void onUserRemoved(User user1) {
        // The list is not touched here; this fragment updates it only in its onRequestResult and
        // onDataResult callbacks.
        presenter.removeSubUser(user1.getGenerated_id());
    }
}
