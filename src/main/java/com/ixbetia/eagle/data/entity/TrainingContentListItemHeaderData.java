/*
 * Adds player-profile string fields (name, position, height, weight and others) to the
 * training-content list entry.
 */
package com.ixbetia.eagle.data.entity;

public class TrainingContentListItemHeaderData extends TrainingContentListItemData {
    public String brithday;
    public String turnedPro;
    public String height;
    public String weight;
    public String bat;
    public String bats;
    public String name;
    public String position;
}
