/*
 * Wraps a list of recommendations; null until something assigns it.
 */
package com.ixbetia.eagle.coach.data;

import java.util.List;

public class Recommendations {

    public List<Recommendation> recommendations;
}
