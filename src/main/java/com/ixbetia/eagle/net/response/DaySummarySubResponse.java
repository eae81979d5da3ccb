/*
 * Turns a page of per-day swing summaries from the server into the user's stored DaySummary rows
 * and tells the caller where the page ended. handleDaySummaryResponse walks daily_summaries in
 * order and builds a fresh DaySummary for each day. It reuses the stored row's id for the same
 * swing_date, splits that date into year, month and day with the device calendar, and packs the
 * day's bats into JSON through clubs. The callback then gets the date reached and whether the page
 * was empty.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.Gson;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.DaySummary;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.CompareChooseDaySwingInteractor;

/**
 * Day summaries before the asked date, newest first.
 */
public class DaySummarySubResponse extends BaseResponse {

    public List<SubDailySummaryResponse> daily_summaries;

    /**
     * On status 200 each day is stored for the user, replacing the stored summary of the same day;
     * the callback gets the date of the oldest day received, or the asked date when none came.
     */
    public void handleDaySummaryResponse(long userId, long date, DaySummarySubResponse response, CompareChooseDaySwingInteractor.Callback callback) {
        if (response.getStatus() != 200) {
            if (callback != null) {
                callback.onFailure(date);
            }
            return;
        }
        long last = date;
        if (response.daily_summaries != null) {
            for (SubDailySummaryResponse day : response.daily_summaries) {
                DaySummary summary = new DaySummary();
                // The stored row is matched by the exact swing_date in milliseconds. Only its id
                // is carried over; every other field comes from the server day or keeps
                // DaySummary's default.
                DaySummary stored = DBManager.getInstance().getDaySummaryForDate(userId, day.swing_date);
                if (stored != null) {
                    summary.set_id(stored.get_id());
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(day.swing_date);
                summary.setUser_id(userId);
                summary.setAvg_speed(day.avg_score);
                summary.setSwing_count(day.swing_count);
                summary.setSwing_date(day.swing_date);
                summary.setThumbnail(day.thumbnail);
                summary.setYear(calendar.get(Calendar.YEAR));
                // Calendar.MONTH counts from 0, so a January day stores month 1. The split uses
                // the device's default time zone.
                summary.setMonth(calendar.get(Calendar.MONTH) + 1);
                summary.setDay(calendar.get(Calendar.DAY_OF_MONTH));
                // The bats are stored as JSON text of Club objects carrying only maker_id,
                // model_id and type1. A day with no bats stores "[]".
                summary.setBats(new Gson().toJson(clubs(day.bats)));
                summary.setIs_3d_swing(day.is_3d_swing);
                summary.setSwing_client_created(day.swing_client_created);
                summary.setMax_swing_id(day.max_swing_id);
                summary.setSwing_count_of_3d(day.swing_count_of_3d);
                summary.setBat_speed_impact(day.bat_speed_impact);
                DBManager.getInstance().saveDaySummary(summary);
                // Ends as the swing_date of the last element, which is the oldest day when the
                // list is newest first.
                last = day.swing_date;
            }
        }
        if (callback != null) {
            // True means the page held no days. For example, an empty list calls onSuccess(date,
            // true) with the asked date unchanged.
            callback.onSuccess(last, response.daily_summaries == null || response.daily_summaries.isEmpty());
        }
    }

    /**
     * The day's bats as the day list reads them back (HistoryDaySummaryDataHelper.json2Club: a
     * Club's type1 is the bat's primary_type).
     */
    private static List<Club> clubs(List<BatSummary> bats) {
        // Never returns null: null bats give an empty list.
        List<Club> clubs = new ArrayList<>();
        if (bats != null) {
            for (BatSummary bat : bats) {
                Club club = new Club();
                club.setMaker_id(bat.getMaker_id());
                club.setModel_id(bat.getModel_id());
                club.setType1(bat.getPrimary_type());
                clubs.add(club);
            }
        }
        return clubs;
    }
}
