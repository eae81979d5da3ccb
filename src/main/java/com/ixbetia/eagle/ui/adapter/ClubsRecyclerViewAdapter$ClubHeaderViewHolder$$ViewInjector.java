/*
 * Binds the club section header holder's one title view by id as a required view, so a missing id
 * fails during inject, and reset clears that field.
 */
package com.ixbetia.eagle.ui.adapter;

import butterknife.ButterKnife;

import com.ixbetia.eagle.R;
import com.ixbetia.z3a.common.view.FontTextView;

public class ClubsRecyclerViewAdapter$ClubHeaderViewHolder$$ViewInjector
{
    public ClubsRecyclerViewAdapter$ClubHeaderViewHolder$$ViewInjector()
    {
    }

    public static void inject(ButterKnife.Finder finder, com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter.ClubHeaderViewHolder clubheaderviewholder, Object source)
    {
        clubheaderviewholder.club_type1 = (FontTextView) finder.findRequiredView(source, R.id.club_type1, "field 'club_type1'");
    }

    public static void reset(com.ixbetia.eagle.ui.adapter.ClubsRecyclerViewAdapter.ClubHeaderViewHolder clubheaderviewholder)
    {
        clubheaderviewholder.club_type1 = null;
    }
}
