/*
 * Swing list item with a day-report flag that starts out false.
 */
package com.ixbetia.eagle.data.ViewModel;

public class HistoryDayReportListItemModel extends HistorySwingsListItemModel
{
    public boolean isDayReport;
    
    public HistoryDayReportListItemModel() {
        this.isDayReport = false;
    }
}
