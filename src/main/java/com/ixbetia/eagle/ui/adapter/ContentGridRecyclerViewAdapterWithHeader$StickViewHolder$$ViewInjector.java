/*
 * Binds the single title text of the sticky section holder by id, and reset clears that field
 * again.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ContentGridRecyclerViewAdapterWithHeader$StickViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ContentGridRecyclerViewAdapterWithHeader.StickViewHolder target, Object source) {
        // Binding throws if sticky_header_layout has no view with id ftv_title.
        target.ftv_title = ((FontTextView) finder.findRequiredView(source, R.id.ftv_title, "field \'ftv_title\'"));
    }

    public static void reset(ContentGridRecyclerViewAdapterWithHeader.StickViewHolder target) {
        target.ftv_title = null;
    }
}
