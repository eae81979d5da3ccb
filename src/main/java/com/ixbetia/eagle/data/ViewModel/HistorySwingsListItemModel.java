/*
 * Swing history list-item model that adds display data, flags, IDs and counts to the base item.
 * The constructor sets leftTitle to an empty string and five flags to false; isRealSwing, the
 * numbers and the other references keep Java defaults.
 */
package com.ixbetia.eagle.data.ViewModel;

import android.graphics.drawable.Drawable;

public class HistorySwingsListItemModel extends CommonListItemModel
{
    public Drawable bitmap;
    public boolean has3d;
    public boolean hasNativeThumbnail;
    public boolean hasVideo;
    public boolean isChecked;
    public boolean isFavorite;
    public boolean isRealSwing;
    public String leftImageUri;
    public String leftTitle;
    public int maker_id;
    public int model_id;
    public float score;
    public String titleImageUrl;
    public int totalClubCount;
    public int totalSwingCount;
    public int type1;
    public int type2;
    public String valueUnit;
    
    public HistorySwingsListItemModel() {
        this.isChecked = false;
        this.isFavorite = false;
        this.leftTitle = "";
        this.hasVideo = false;
        this.has3d = false;
        this.hasNativeThumbnail = false;
    }
}
