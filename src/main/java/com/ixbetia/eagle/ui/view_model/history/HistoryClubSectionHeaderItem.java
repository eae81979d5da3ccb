/*
 * History section header that adds club maker, model and type ids.
 */
package com.ixbetia.eagle.ui.view_model.history;

public class HistoryClubSectionHeaderItem extends HistoryTopHeaderItemModel
{
    public int maker_id;
    public int model_id;
    public int type1;
}
