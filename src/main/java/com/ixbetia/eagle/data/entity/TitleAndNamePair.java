/*
 * Title and name for a list row; neither constructor sets itemType, so it stays 0 until set to
 * TYPE_HEADER or TYPE_ITEM.
 */
package com.ixbetia.eagle.data.entity;

public class TitleAndNamePair {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public int itemType;
    public String title;
    public String name;

    public TitleAndNamePair(){

    }
    public TitleAndNamePair(String title, String name){
        this.title = title;
        this.name = name;
    }
}
