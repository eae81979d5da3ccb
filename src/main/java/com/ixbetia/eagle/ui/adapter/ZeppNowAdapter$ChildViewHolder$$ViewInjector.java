/*
 * Binds the adapter's ChildViewHolder to the single ZeppNowPostView found under
 * R.id.zepp_now_post_view, and reset nulls that field.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.ZeppNowPostView;

public class ZeppNowAdapter$ChildViewHolder$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ZeppNowAdapter.ChildViewHolder target, Object source)
    {
        // The ChildViewHolder constructor calls ButterKnife.inject, which reaches this method, so
        // each inflated item layout must contain this id.
        target.zepp_now_post_view = (ZeppNowPostView) finder.findRequiredView(source, R.id.zepp_now_post_view, "field 'zepp_now_post_view'");
    }

    public static void reset(ZeppNowAdapter.ChildViewHolder target)
    {
        target.zepp_now_post_view = null;
    }
}
