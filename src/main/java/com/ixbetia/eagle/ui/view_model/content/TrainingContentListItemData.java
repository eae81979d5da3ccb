/*
 * Base content-list row with public fields; new rows start not new with type ITEM, and subclasses
 * add fields for each kind of row.
 */
package com.ixbetia.eagle.ui.view_model.content;

import com.ixbetia.eagle.data.entity.ContentListItemType;

public class TrainingContentListItemData {
    public int id;
    public String headerTitle;
    public String title;
    public String content;
    public int leftAvatar;
    public boolean isNew = false;
    public ContentListItemType type = ContentListItemType.ITEM;
}
