/*
 * Connects the add icon in the add-player row to AddViewHolder.addProPlayer through a debounced
 * click listener; the holder has no view fields, so reset has nothing to clear.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixbetia.eagle.R;

public class ContentLLRecyclerViewAdapter$AddViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ContentLLRecyclerViewAdapter.AddViewHolder target, Object source) {
        View view;
        // The description names only the method, since no field is bound to this view; binding
        // throws if the id is absent.
        view = finder.findRequiredView(source, R.id.iv_add_proplayer, "method \'addProPlayer\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addProPlayer(p0);
            }
        });
    }

    public static void reset(ContentLLRecyclerViewAdapter.AddViewHolder target) {
    }
}
