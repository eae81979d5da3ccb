/*
 * Display state for one swing or bat row in the history lists, filled by the history data helpers.
 * It holds the score and its unit, thumbnail sources, media flags and club identifiers.
 */
package com.ixbetia.eagle.ui.view_model.history;

import android.graphics.drawable.Drawable;

import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

public class HistorySwingsListItemModel extends CommonListItemModel
{
    public boolean isChecked = false;
    public int totalSwingCount;
    public boolean isRealSwing;

    public boolean isFavorite = false;

    public int totalClubCount;

    public float score;

    public String valueUnit;

    public Drawable bitmap;

    public String titleImageUrl;

    public String leftImageUri;

    public boolean hasVideo = false;

    public boolean has3d = false;

    public boolean hasNativeThumbnail = false;

    public String leftTitle = "";

    /**
     * Set from the swing when no club record is found, or from a bat summary in the bat list.
     */
    public int maker_id;
    public int model_id;
    public int type1;
    public int type2;

}
