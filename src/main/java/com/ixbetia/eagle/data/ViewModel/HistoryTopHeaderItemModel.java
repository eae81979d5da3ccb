/*
 * Base item model that adds a single count field.
 */
package com.ixbetia.eagle.data.ViewModel;

public class HistoryTopHeaderItemModel extends CommonListItemModel
{
    public int count;
}
