/*
 * TitleAndNamePair with an extra string key and int image id; title and name go to the parent
 * constructor.
 */
package com.ixbetia.eagle.data.entity;

public class FocusItem extends TitleAndNamePair{
    public String key;
    public int imageId;

    public FocusItem() {

    }

    public FocusItem(String k, String title, String name, int imageId) {
        super(title, name);
        key = k;
        this.imageId = imageId;
    }
}
