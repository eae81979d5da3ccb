/*
 * Wraps the list of focus areas; the list stays null until assigned.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

public class Focuses {

    public List<Focus> focus_areas;

}
