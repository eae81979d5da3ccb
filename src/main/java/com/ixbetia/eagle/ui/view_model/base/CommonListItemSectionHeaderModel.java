/*
 * Adds no members, so it differs from its parent only by its type.
 */
package com.ixbetia.eagle.ui.view_model.base;

public class CommonListItemSectionHeaderModel extends CommonListItemModel {
}
