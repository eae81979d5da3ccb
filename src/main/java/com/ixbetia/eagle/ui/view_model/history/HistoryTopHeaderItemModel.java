/*
 * Section header row that carries the number of rows in its section.
 */
package com.ixbetia.eagle.ui.view_model.history;

import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

public class HistoryTopHeaderItemModel extends CommonListItemModel
{
    public int count;
}
