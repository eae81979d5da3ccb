/*
 * Base training-content list entry whose type defaults to ITEM and isNew to false; subclasses add
 * fields.
 */
package com.ixbetia.eagle.data.entity;

public class TrainingContentListItemData {
    public boolean isNew = false;
    public int id;
    public int leftAvatar;
    public String title;
    public String content;
    public String headerTitle;

    public ContentListItemType type = ContentListItemType.ITEM;
}
