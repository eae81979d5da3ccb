/*
 * Lists the three kinds of history: swings, insights and evals.
 */
package com.ixbetia.eagle.util;

public enum HistoryType {
    SWINGS, INSIGHTS, EVALS;
}
