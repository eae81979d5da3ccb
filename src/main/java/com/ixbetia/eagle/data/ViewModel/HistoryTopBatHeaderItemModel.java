/*
 * Swing list item that adds a second content string and an image URL.
 */
package com.ixbetia.eagle.data.ViewModel;

public class HistoryTopBatHeaderItemModel extends HistorySwingsListItemModel
{
    public String content02;
    public String imageUrl;
}
