/*
 * Binds the two views of MakeListFragment's layout to its fields and clears them again; inject
 * fails on a missing id, with the field name in its message, and reset drops the fragment's
 * references to the views.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class MakeListFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, MakeListFragment target, Object source)
    {
        target.no_make_list_view = ((LinearLayout)finder.findRequiredView(source, R.id.no_make_list_view, "field 'no_make_list_view'"));
        target.make_list_recycler_view = ((RecyclerView)finder.findRequiredView(source, R.id.make_list_recycler_view, "field 'make_list_recycler_view'"));
    }
    
    public static void reset(MakeListFragment target)
    {
        target.no_make_list_view = null;
        target.make_list_recycler_view = null;
    }
}
