package com.ixbetia.eagle.net.request;

/**
 * Ids of the reports to delete, for the given sport type.
 */
public class DeleteTestReports {
    public int sport_type;
    public  long[] test_report_ids;


}
