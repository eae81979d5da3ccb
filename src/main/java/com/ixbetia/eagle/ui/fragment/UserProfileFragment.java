/*
 * Shows the signed-in user's profile: avatar, name, role label, a stats view fed by the presenter,
 * and a text and icon row from static providers. onCreateView binds views, builds the Dagger
 * component that injects mPresenter, and caches the current user. onResume redraws from that
 * cached user and may ask the presenter to refresh the profile. The presenter follows the fragment
 * lifecycle: start in onStart, stop in onStop, and destroy in onDestroyView before the bindings
 * are reset.
 */
package com.ixbetia.eagle.ui.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.UserProfileEntity;
import com.ixbetia.eagle.ui.activity.SwingGoalsActivity;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.AvatarLoader;
import unnamed.DaggerProfileComponent;
import unnamed.ProfileIconProvider;
import unnamed.ProfileModule;
import unnamed.ProfilePresenter;
import unnamed.ProfileTextProvider;
import unnamed.ProfileView;
import unnamed.Navigator;
import unnamed.UserNameFormatter;

public class UserProfileFragment extends Fragment implements ProfileView {

    private UserProfileEntity mProfileEntity;

    @Inject
    public ProfilePresenter mPresenter;
    /**
     * Time in milliseconds of the last presenter refresh. It starts at 0, so the first qualifying
     * resume triggers a refresh.
     */
    private long mLastRefreshTime;
    /**
     * Read once in onCreateView and then used by refreshProfileView and the click handlers.
     */
    private User mUser;

    //profile information view
    @InjectView(R.id.user_profile_info_view)
    UserProfileInfoView user_profile_info_view;

    @InjectView(R.id.user_profile_avatar)
    public CircleImageView user_profile_avatar;          //profile avatar

    @InjectView(R.id.user_profile_user_name)
    public TextView user_profile_user_name;          //profile user name

    @InjectView(R.id.tv_role)
    TextView mTvRole;

    @InjectView(R.id.profile_info_03_tv)
    FontTextView profile_info_03_tv;

    @InjectView(R.id.profile_info_03_iv)
    ImageView profile_info_03_iv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_profile, null);

        ButterKnife.inject(this, view);

        // mPresenter is only set here, so anything that touches it, including onStart, must run
        // after onCreateView.
        DaggerProfileComponent.builder()
                .appComponent(((ZeppApplication) getActivity().getApplication()).getAppComponent())
                .profileModule(new ProfileModule(this))
                .build()
                .inject(this);
        mUser = UserManager.getInstance().getCurrentUser();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateProfileInfo03();
    }

    private void updateProfileInfo03() {
        String text = ProfileTextProvider.getText();
        // The provider text is shown upper-cased.
        profile_info_03_tv.setText(text.toUpperCase());
        profile_info_03_iv.setImageResource(ProfileIconProvider.getIconRes());
    }

    /**
     * User icon clicked, open the user's avatar.
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.user_profile_avatar)
    public void onUserIconClick(){
        Navigator.openUserAvatar(getActivity(), user_profile_avatar, mUser.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The redraw runs on every logged-in resume. The presenter refresh runs only when the feed
        // query returns null or empty and more than 30 s have passed since the last refresh. For
        // example, with no feeds, resumes at T and T+20 s give one refresh, and a resume at T+40 s
        // gives a second.
        if (UserManager.getInstance().isLoggedIn()) {
            refreshProfileView();
            long currentTimeMillis = System.currentTimeMillis();

            List<ActionFeeds> feeds = DBManager.getInstance().queryActionFeeds(UserManager.getInstance().getUserId(), 2);
            if (feeds == null || feeds.size() <= 0) {
                if (currentTimeMillis - mLastRefreshTime > 30 * 1000) {
                    // The id is read fresh from UserManager here, not from the cached mUser.
                    mPresenter.refreshUserProfile(UserManager.getInstance().getCurrentUser().getId());
                    mLastRefreshTime = currentTimeMillis;
                }
            }
        }
    }

    private void refreshProfileView() {
        AvatarLoader.getInstance().load(getActivity(), mUser, user_profile_avatar);
        user_profile_user_name.setText(UserNameFormatter.format(mUser));
        // Role codes 1 to 4 map to the coach, pro, high school and college strings. Any other code
        // leaves mTvRole with whatever text it already had.
        int roleResId = 0;
        if (mUser.getUser_role() == 1) {
            roleResId = R.string.role_coach;
        } else if (mUser.getUser_role() == 2) {
            roleResId = R.string.role_pro_players;
        } else if (mUser.getUser_role() == 3) {
            roleResId = R.string.role_high_school;
        } else if (mUser.getUser_role() == 4){
            roleResId = R.string.role_college;
        }
        if (roleResId != 0) {
            mTvRole.setText(roleResId);
        }

        // The entity is read from the presenter synchronously, so the info view shows whatever the
        // presenter holds at this moment; the mode argument is always 1.
        mProfileEntity = mPresenter.getProfileEntity();
        user_profile_info_view.setData(mProfileEntity, 1);
    }

    @Override
    public void refresh() {
        refreshProfileView();
    }

    @Override
    public void clear() {

    }

    @Override
    public void onStart() {
        super.onStart();

        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @SuppressWarnings("unused")
    @OnClick(2131625010)
    public void OnProfileGoalsClick() {
        Intent i = new Intent(getActivity(), SwingGoalsActivity.class);
        // request_user carries the cached user's id, so the goals screen opens for the user shown
        // here.
        i.putExtra("request_user", mUser.getId());
        startActivity(i);
    }

    @SuppressWarnings("unused")
    @OnClick(2131625007)
    public void OnProfilePlaysClick() {
        Navigator.openPlays(getActivity(), null, false);
    }

    @SuppressWarnings("unused")
    @OnClick(2131625013)
    public void OnProfileBatsClick() {
        Navigator.openBats(getActivity(), UserManager.getInstance().getCurrentUser());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter is destroyed before ButterKnife.reset, while the bound views still exist.
        mPresenter.destroy();

        ButterKnife.reset(this);
    }
}
