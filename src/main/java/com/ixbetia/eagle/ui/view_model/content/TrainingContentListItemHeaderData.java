/*
 * Adds eight String fields to a content-list row, including name, height, weight and birthday, all
 * unset by default.
 */
package com.ixbetia.eagle.ui.view_model.content;

public class TrainingContentListItemHeaderData extends TrainingContentListItemData {
    public String name;
    public String bats;
    public String position;
    public String turnedPro;
    public String height;
    public String weight;
    public String brithday;
    public String bat;
}
