/*
 * Binds the seven view fields of a club row holder to views found by id in a source object through
 * ButterKnife's Finder, and clears them again. inject must run before the holder's fields are
 * read, and reset releases the views.
 */
package com.ixbetia.eagle.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

public class ClubsRecyclerViewAdapter$ClubContentViewHolder$$ViewInjector
{
    public ClubsRecyclerViewAdapter$ClubContentViewHolder$$ViewInjector()
    {
    }

    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids makes injection fail
     * with the quoted field name in the message instead of leaving a null field. Each cast must
     * match the view's real class.
     */
    public static void inject(ButterKnife.Finder finder, com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter.ClubContentViewHolder clubcontentviewholder, Object source)
    {
        clubcontentviewholder.length_tv = (FontTextView) finder.findRequiredView(source, R.id.club_length, "field 'length_tv'");
        clubcontentviewholder.club_image = (ImageView) finder.findRequiredView(source, R.id.club_image, "field 'club_image'");
        clubcontentviewholder.club_make = (FontTextView) finder.findRequiredView(source, R.id.club_make, "field 'club_make'");
        clubcontentviewholder.club_model = (FontTextView) finder.findRequiredView(source, R.id.club_model, "field 'club_model'");
        clubcontentviewholder.clubs_short_name = (FontTextView) finder.findRequiredView(source, R.id.club_short_name, "field 'clubs_short_name'");
        clubcontentviewholder.mSwipelayout = (SubUserSlideView) finder.findRequiredView(source, R.id.swipelayout, "field 'mSwipelayout'");
        clubcontentviewholder.iv_delete = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete'");
    }

    /**
     * After this the holder has no views until inject runs again.
     */
    public static void reset(com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter.ClubContentViewHolder clubcontentviewholder)
    {
        clubcontentviewholder.length_tv = null;
        clubcontentviewholder.club_image = null;
        clubcontentviewholder.club_make = null;
        clubcontentviewholder.club_model = null;
        clubcontentviewholder.clubs_short_name = null;
        clubcontentviewholder.mSwipelayout = null;
        clubcontentviewholder.iv_delete = null;
    }
}
