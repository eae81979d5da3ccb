/*
 * Binds the five profile item views by id into UserProfileInfoView after the base injector has
 * bound the inherited fields, and reset clears them again in the same base-first order.
 */
package com.ixbetia.eagle.ui.widget;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class UserProfileInfoView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, UserProfileInfoView target, Object source) {
        // The base fields are bound first. Each lookup below is required, so a missing id throws,
        // and the message names the field.
        BaseUserProfileInfoView$$ViewInjector.inject(finder, target, source);

        target.lifetime_statis_info_view = (ProfileInfoItemView) finder.findRequiredView(source, R.id.lifetime_statis_info_view, "field 'lifetime_statis_info_view'");
        target.personal_info_view = (ProfileInfoItemView) finder.findRequiredView(source, R.id.personal_info_view, "field 'personal_info_view'");
        target.profile_players = (SubUserProfileBottomItemView) finder.findRequiredView(source, R.id.profile_players, "field 'profile_players'");
        target.profile_goals = (SubUserProfileBottomItemView) finder.findRequiredView(source, R.id.profile_goals, "field 'profile_goals'");
        target.profile_bats = (SubUserProfileBottomItemView) finder.findRequiredView(source, R.id.profile_bats, "field 'profile_bats'");
    }

    /**
     * The base reset runs first, and then the five subclass fields are nulled, which releases
     * every view reference inject took.
     */
    public static void reset(UserProfileInfoView target) {
        BaseUserProfileInfoView$$ViewInjector.reset(target);

        target.lifetime_statis_info_view = null;
        target.personal_info_view = null;
        target.profile_players = null;
        target.profile_goals = null;
        target.profile_bats = null;
    }
}
