/*
 * Binds ModelListFragment's two fields to the views with ids no_make_list_view and
 * make_list_recycler_view, the same ids MakeListFragment uses, so the shared layout must contain
 * both; reset nulls them, and a missing id makes inject fail, naming the field.
 */
package com.ixbetia.eagle.ui.fragment.profile;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;

public class ModelListFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, ModelListFragment target, Object source)
    {
        target.no_model_list_view = ((LinearLayout)finder.findRequiredView(source, R.id.no_make_list_view, "field 'no_model_list_view'"));
        target.model_list_recycler_view = ((RecyclerView)finder.findRequiredView(source, R.id.make_list_recycler_view, "field 'model_list_recycler_view'"));
    }
    
    public static void reset(ModelListFragment target)
    {
        target.no_model_list_view = null;
        target.model_list_recycler_view = null;
    }
}
