/*
 * Section-header list item; adds no fields to the base item model.
 */
package com.ixbetia.eagle.data.ViewModel;

public class CommonListItemSectionHeaderModel extends CommonListItemModel
{
}
