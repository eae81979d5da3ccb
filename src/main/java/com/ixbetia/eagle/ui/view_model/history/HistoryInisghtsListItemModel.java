/*
 * History insights list row that adds nothing to the common list item.
 */
package com.ixbetia.eagle.ui.view_model.history;

import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

public class HistoryInisghtsListItemModel extends CommonListItemModel
{
}
