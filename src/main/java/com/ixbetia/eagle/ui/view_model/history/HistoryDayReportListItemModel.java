/*
 * Swing list row that can be flagged as the day-report top header.
 */
package com.ixbetia.eagle.ui.view_model.history;

public class HistoryDayReportListItemModel extends HistorySwingsListItemModel{

    public boolean isDayReport = false;
}
