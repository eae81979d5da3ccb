/*
 * Shows the signed-in account's profile: avatar, display name, role label, a summary from the
 * injected loader, and a bats entry, with taps that open image detail, swing goals, the sub-user
 * list and clubs. onCreateView inflates and binds the views, builds the Dagger component that
 * injects profilePresenter, and captures currentUser; onViewCreated then sets the bats label and
 * icon. While the user is logged in, each onResume redraws from currentUser and the loader's
 * current profile and may ask the loader to reload, and onProfileUpdated redraws again. The
 * loader's start, stop and release follow the fragment's onStart, onStop and onDestroyView.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixbetia.eagle.ui.activity.profile.SwingGoalsActivity;
import com.ixbetia.eagle.ui.view_model.profile.UserProfileEntity;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityLauncher;
import unnamed.BatsText;
import unnamed.ProfileImageResource;
import unnamed.ProfileModule;
import unnamed.ProfileView;
import unnamed.UiTextUtil;
import unnamed.UserAvatarPicker;
import unnamed.DaggerUserProfileComponent;
import unnamed.UserProfileLoader;

public class UserProfileFragment extends Fragment implements ProfileView
{
    @InjectView( R.id.user_profile_avatar )
    public CircleImageView user_profile_avatar;
    @InjectView( R.id.user_profile_user_name )
    public TextView user_profile_user_name;
    @InjectView( R.id.user_profile_info_view )
    UserProfileInfoView user_profile_info_view;
    @InjectView( R.id.tv_role )
    TextView mTvRole;
    @InjectView( R.id.profile_info_03_iv )
    ImageView profile_info_03_iv;
    @InjectView( R.id.profile_info_03_tv )
    FontTextView profile_info_03_tv;
    @InjectView( R.id.achievement_view )
    LinearLayout achievement_view;
    @InjectView( R.id.achievement_container )
    LinearLayout achievement_container;

    /**
     * Wall-clock time in milliseconds of the last reload request sent from onResume. It starts at
     * 0, so the first check always passes the 30-second gap.
     */
    private long lastRefreshTime;

    @Inject
    public UserProfileLoader profilePresenter;

    /**
     * Holds the profile last fetched in refreshProfile; it is only passed on to the info view.
     */
    private UserProfileEntity profileEntity;
    private User currentUser;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        super.onCreateView( inflater, container, savedInstanceState );
        View view = inflater.inflate( R.layout.fragment_user_profile, null );

        // The fields are bound here so that onViewCreated and onResume can use them.
        ButterKnife.inject( this, view );

        ZeppApplication application = (ZeppApplication) getActivity().getApplication();
        // The module receives this fragment as the ProfileView, and onProfileUpdated and
        // onProfileUpdateFailed are that interface's callbacks.
        ProfileModule module = new ProfileModule( this );
        DaggerUserProfileComponent.builder()
                .setAppComponent( application.getBthHelper() )
                .setProfileModule( module )
                .build().inject( this );

        // The signed-in account (not the player in use), captured once per view creation; a later
        // account switch is not seen by this field until the view is recreated.
        currentUser = UserManager.getInstance().getMainUser();

        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState )
    {
        super.onViewCreated( view, savedInstanceState );

        bindInfoViews();
    }

    private void bindInfoViews()
    {
        profile_info_03_tv.setText( BatsText.getBatsLabel().toUpperCase() );

        profile_info_03_iv.setImageResource( ProfileImageResource.getBatIconResId() );
    }

    @OnClick( R.id.user_profile_avatar )
    public void onUserIconClick()
    {
        // Uses the id of the account captured at view creation, not one read at tap time.
        ActivityLauncher.openImageDetail( getActivity(), user_profile_avatar, currentUser.getId() );
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // While logged out nothing is redrawn or loaded, so the views keep whatever they last
        // showed.
        if( UserManager.getInstance().isLoggedIn() )
        {
            refreshProfile();

            long currentTime = System.currentTimeMillis();
            // Only whether any cached feeds come back for the current user matters here; the list
            // is not used in any other way.
            List<ActionFeeds> feeds = DBManager.getInstance().getActionFeeds( UserManager.getInstance()
                    .getCurrentUserId(), 2 );

            // Without cached feeds, reload the profile at most once every 30 seconds
            if( ( feeds == null || feeds.size() <= 0 ) && ( currentTime - lastRefreshTime > 30 * 1000 ) )
            {
                // The account is read again here, not from currentUser, so this id can differ
                // from the one shown after an account change.
                profilePresenter.loadProfile( UserManager.getInstance().getMainUser().getId() );
                // Example: a resume at t=100000 ms with lastRefreshTime at 60000 gives a 40000 ms
                // gap, so a reload is sent and lastRefreshTime becomes 100000. A resume at 120000
                // then sees only a 20000 ms gap and skips the reload.
                lastRefreshTime = currentTime;
            }
        }
    }

    private void refreshProfile()
    {
        // The avatar, name and role come from currentUser, and the summary comes from whatever
        // profile the loader holds now.
        UserAvatarPicker.getInstance().loadUserAvatar( getActivity(), currentUser, user_profile_avatar );
        user_profile_user_name.setText( UiTextUtil.getUserDisplayName( currentUser ) );
        // Role codes 1 to 4 map to player, coach, instructor and parent. Any other code leaves
        // roleId at 0, and mTvRole keeps its previous or layout text.
        int roleId = 0;
        if( currentUser.getUser_role() == 1 )
        {
            roleId = R.string.str_common_player;
        }
        else if( currentUser.getUser_role() == 2 )
        {
            roleId = R.string.str_common_coach;
        }
        else if( currentUser.getUser_role() == 3 )
        {
            roleId = R.string.str_common_instructor;
        }
        else if( currentUser.getUser_role() == 4 )
        {
            roleId = R.string.str_common_parent;
        }
        if( roleId != 0 )
        {
            mTvRole.setText( roleId );
        }

        profileEntity = profilePresenter.getProfile();
        user_profile_info_view.bindProfile( profileEntity, 1 );

        // The achievement section is hidden on every refresh, and no code in this class shows it.
        achievement_view.setVisibility( View.GONE );
    }

    @Override
    public void onProfileUpdated()
    {
        // Redraws every view, reading the profile from the loader again.
        refreshProfile();
    }

    @Override
    public void onProfileUpdateFailed()
    {

    }


    @Override
    public void onStart()
    {
        super.onStart();
        // The loader is started here, stopped in onStop and released in onDestroyView.
        profilePresenter.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        profilePresenter.onStop();
    }

    @OnClick( R.id.profile_info_02_view )
    public void OnProfileGoalsClick()
    {
        Intent intent = new Intent( getActivity(), SwingGoalsActivity.class );
        // SwingGoalsActivity receives the captured account id under the extra key request_user.
        intent.putExtra( "request_user", currentUser.getId() );
        startActivity( intent );
    }


    @OnClick( R.id.profile_info_01_view )
    public void OnProfilePlaysClick()
    {
        ActivityLauncher.openSubUserList( getActivity(), null, false );
    }


    @OnClick( R.id.profile_info_03_view )
    public void OnProfileBatsClick()
    {
        // Passes UserManager's current user, read at tap time, instead of the captured
        // currentUser.
        ActivityLauncher.openClubs( getActivity(), UserManager.getInstance().getCurrentUser() );
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The loader is released before the bindings are cleared. After reset the view fields are
        // null, so refreshProfile can only run again once onCreateView has bound them anew.
        profilePresenter.onRelease();
        ButterKnife.reset( this );
    }

}
