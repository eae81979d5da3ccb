/*
 * Public-field record of one focus area's id, name, key and texts.
 */
package com.ixbetia.eagle.coach.data;

public class Focus {

    public long id;
    public String name;
    public String key;
    public String pro_players;
    public String court;
    public String recommended_message;

}
