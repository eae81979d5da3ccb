/*
 * Public-field record pairing a recommendation id with its message text.
 */
package com.ixbetia.eagle.coach.data;

public class Recommendation {

    public int id;
    public String message;
}
