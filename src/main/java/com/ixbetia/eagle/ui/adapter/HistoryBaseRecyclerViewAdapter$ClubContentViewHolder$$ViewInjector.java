/*
 * Binds the six views of a club row to the fields of ClubContentViewHolder, and clears them again
 * later. inject runs when the holder is built and reset runs when its views are let go.
 */
package com.ixbetia.eagle.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class HistoryBaseRecyclerViewAdapter$ClubContentViewHolder$$ViewInjector {
    /**
     * Each lookup is required, so it fails with the quoted field name when its id is missing from
     * the row. Note that the length_tv field is filled from the club_length id.
     */
    public static void inject(ButterKnife.Finder finder, final HistoryBaseRecyclerViewAdapter.ClubContentViewHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.club_length, "field 'length_tv'");
        target.length_tv = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.club_image, "field 'club_image'");
        target.club_image = (ImageView) view;
        view = finder.findRequiredView(source, R.id.club_make, "field 'club_make'");
        target.club_make = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.club_model, "field 'club_model'");
        target.club_model = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.club_short_name, "field 'club_short_name'");
        target.club_short_name = (FontTextView) view;
        view = finder.findRequiredView(source, R.id.club_short_name2, "field 'club_short_name2'");
        target.club_short_name2 = (FontTextView) view;
    }

    /**
     * Nulls every field that inject set, so the holder keeps no references to the row's views.
     */
    public static void reset(HistoryBaseRecyclerViewAdapter.ClubContentViewHolder target) {
        target.length_tv = null;
        target.club_image = null;
        target.club_make = null;
        target.club_model = null;
        target.club_short_name = null;
        target.club_short_name2 = null;
    }
}
