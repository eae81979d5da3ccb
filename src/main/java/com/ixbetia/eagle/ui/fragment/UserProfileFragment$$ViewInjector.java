/*
 * Binds UserProfileFragment's views from an inflated layout and wires its four click targets. The
 * avatar is both a field and a click target, so a single lookup is cast into the field and given
 * the onUserIconClick listener. The goals, plays and bats targets are looked up by literal numeric
 * ids and only get listeners, no fields. reset nulls the six view fields and leaves the listeners
 * in place.
 */
package com.ixbetia.eagle.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.meg7.widget.CircleImageView;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.UserProfileInfoView;
import com.ixbetia.z3a.common.view.FontTextView;

public class UserProfileFragment$$ViewInjector {
  public static void inject(Finder finder, final com.ixbetia.eagle.ui.fragment.UserProfileFragment target, Object source) {
    View view;
    // The description string names both the field and the method, so a failed lookup reports both
    // bindings that depend on this view.
    view = finder.findRequiredView(source, R.id.user_profile_avatar, "field 'user_profile_avatar' and method 'onUserIconClick'");
    target.user_profile_avatar = (CircleImageView) view;
    view.setOnClickListener(new UserProfileFragment$$ViewInjector$1(target));
    target.user_profile_user_name = (TextView) finder.findRequiredView(source, R.id.user_profile_user_name, "field 'user_profile_user_name'");
    target.user_profile_info_view = (UserProfileInfoView) finder.findRequiredView(source, R.id.user_profile_info_view, "field 'user_profile_info_view'");
    target.mTvRole = (TextView) finder.findRequiredView(source, R.id.tv_role, "field 'mTvRole'");
    target.profile_info_03_iv = (ImageView) finder.findRequiredView(source, R.id.profile_info_03_iv, "field 'profile_info_03_iv'");
    target.profile_info_03_tv = (FontTextView) finder.findRequiredView(source, R.id.profile_info_03_tv, "field 'profile_info_03_tv'");
    // These three ids are written as literal numbers and must stay equal to the numbers on the
    // fragment's matching @OnClick methods. If either side changes alone, the lookup fails or the
    // wrong view gets the listener.
    view = finder.findRequiredView(source, 2131625010, "method 'OnProfileGoalsClick'");
    view.setOnClickListener(new UserProfileFragment$$ViewInjector$2(target));
    view = finder.findRequiredView(source, 2131625007, "method 'OnProfilePlaysClick'");
    view.setOnClickListener(new UserProfileFragment$$ViewInjector$3(target));
    view = finder.findRequiredView(source, 2131625013, "method 'OnProfileBatsClick'");
    view.setOnClickListener(new UserProfileFragment$$ViewInjector$4(target));
  }

  public static void reset(com.ixbetia.eagle.ui.fragment.UserProfileFragment target) {
    target.user_profile_avatar = null;
    target.user_profile_user_name = null;
    target.user_profile_info_view = null;
    target.mTvRole = null;
    target.profile_info_03_iv = null;
    target.profile_info_03_tv = null;
  }
}
