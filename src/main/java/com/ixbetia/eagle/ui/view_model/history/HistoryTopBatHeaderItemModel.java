/*
 * Bat list top header that adds an image URL and a second text line.
 */
package com.ixbetia.eagle.ui.view_model.history;

public class HistoryTopBatHeaderItemModel extends HistorySwingsListItemModel
{

    public String imageUrl;

    public String content02;

}
