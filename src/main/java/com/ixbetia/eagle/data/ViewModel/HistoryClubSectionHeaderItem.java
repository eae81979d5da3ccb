/*
 * Top-header item model that adds maker, model and type IDs.
 */
package com.ixbetia.eagle.data.ViewModel;

public class HistoryClubSectionHeaderItem extends HistoryTopHeaderItemModel
{
    public int maker_id;
    public int model_id;
    public int type1;
}
