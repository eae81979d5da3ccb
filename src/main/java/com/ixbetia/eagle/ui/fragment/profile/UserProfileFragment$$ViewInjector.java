/*
 * Binds the views of UserProfileFragment's layout to its fields and wires four click handlers,
 * then clears those fields again at teardown. inject looks up each id through the ButterKnife
 * Finder, casts the view to the field's type and attaches debouncing listeners that call back into
 * the fragment. reset nulls the same eight fields so the fragment keeps no view references once
 * its view is gone. inject has to run before any of these fields is read, and reset only once the
 * fragment is finished with its views.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.z3a.common.view.FontTextView;

public class UserProfileFragment$$ViewInjector
{
    /**
     * findRequiredView fails when an id is absent from source, and the quoted text names the field
     * or method in that failure message. Each lookup is independent, so the order of the lookups
     * does not matter.
     */
    public static void inject( ButterKnife.Finder finder, final UserProfileFragment target, Object source )
    {
        View view;
        view = finder.findRequiredView( source, R.id.user_profile_avatar, "field 'user_profile_avatar' and method 'onUserIconClick'" );
        target.user_profile_avatar = (CircleImageView) view;
        // The avatar is both a stored field and a click target, so the found view is kept in the
        // local and reused for its listener.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.onUserIconClick();
            }
        } );
        target.user_profile_user_name = (TextView) finder.findRequiredView( source, R.id.user_profile_user_name, "field 'user_profile_user_name'" );
        target.user_profile_info_view = (UserProfileInfoView) finder.findRequiredView( source, R.id.user_profile_info_view, "field 'user_profile_info_view'" );
        target.mTvRole = (TextView) finder.findRequiredView( source, R.id.tv_role, "field 'mTvRole'" );
        target.profile_info_03_iv = (ImageView) finder.findRequiredView( source, R.id.profile_info_03_iv, "field 'profile_info_03_iv'" );
        target.profile_info_03_tv = (FontTextView) finder.findRequiredView( source, R.id.profile_info_03_tv, "field 'profile_info_03_tv'" );
        target.achievement_view = (LinearLayout) finder.findRequiredView( source, R.id.achievement_view, "field 'achievement_view'" );
        target.achievement_container = (LinearLayout) finder.findRequiredView( source, R.id.achievement_container, "field 'achievement_container'" );
        // The three profile_info containers are only click targets: they are looked up to attach
        // listeners and are not stored on the fragment.
        view = finder.findRequiredView( source, R.id.profile_info_02_view, "method 'OnProfileGoalsClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.OnProfileGoalsClick();
            }
        } );
        view = finder.findRequiredView( source, R.id.profile_info_01_view, "method 'OnProfilePlaysClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.OnProfilePlaysClick();
            }
        } );
        view = finder.findRequiredView( source, R.id.profile_info_03_view, "method 'OnProfileBatsClick'" );
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick( View p0 )
            {
                target.OnProfileBatsClick();
            }
        } );
    }

    /**
     * Only the eight stored fields are cleared; the click listeners stay on the detached views and
     * still reference target.
     */
    public static void reset( UserProfileFragment target )
    {
        target.user_profile_avatar = null;
        target.user_profile_user_name = null;
        target.user_profile_info_view = null;
        target.mTvRole = null;
        target.profile_info_03_iv = null;
        target.profile_info_03_tv = null;
        target.achievement_view = null;
        target.achievement_container = null;
    }
}
