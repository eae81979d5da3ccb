/*
 * Binds the sub-user list fragment's recycler view and empty-state layout from the inflated view
 * through the Finder, looking each up by resource id; reset drops both references.
 */
package com.ixbetia.eagle.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

public class SubUserListFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, SubUserListFragment fragment, Object source)
    {
        fragment.sub_user_recycler_view = (RecyclerView)finder.findRequiredView(source, 2131624599, "field \'sub_user_recycler_view\'");
        fragment.no_sub_user_view = (LinearLayout)finder.findRequiredView(source, 2131624598, "field \'no_sub_user_view\'");
    }
    
    public static void reset(SubUserListFragment fragment)
    {
        fragment.sub_user_recycler_view = null;
        fragment.no_sub_user_view = null;
    }
}
