/*
 * Builds a history list of per-day swing summaries, grouped under month-and-year section headers.
 * handleDaySummaryData clears the output list and loads either one day summary or the latest ones,
 * together with the synced swings. It passes both to the subclass's mergeData, which returns the
 * DSDaySummary rows to show. Each row then becomes one list item with a title, counts, score and
 * thumbnail. json2Club turns a JSON array back into clubs with Gson; the reverse mapping,
 * club2Json, is left to subclasses.
 */
package com.ixbetia.eagle.ui.view_model.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.DaySummary;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.SwingVideo;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemSectionHeaderModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BatsText;
import unnamed.CompareChooseDaySwingInteractor;
import unnamed.DateUtils;
import unnamed.ImpactHistoryDataHelper;
import unnamed.SpeedUnit;
import unnamed.TextFormat;

public abstract class HistoryDaySummaryDataHelper extends ImpactHistoryDataHelper{

    public HistoryDaySummaryDataHelper() {
    }

    /**
     * handle day summary data
     * @param requestCount 1 loads only the summary of the given day, otherwise the latest requestCount summaries
     */
    public void handleDaySummaryData(CompareChooseDaySwingInteractor interactor, long userId, long rowId, List<CommonListItemModel> arrayList, long requestCount) {

        arrayList.clear();
        List<DaySummary> daySummaries;
        // With a count of 1, rowId selects a single day summary; if none is found, daySummaries
        // stays empty instead of null.
        if( requestCount == 1 ) {
            daySummaries = new ArrayList<>();
            DaySummary todayDaySummary = DBManager.getInstance().getDaySummaryForDate(userId, rowId);
            if( todayDaySummary != null ) {
                daySummaries.add(todayDaySummary);
            }
        } else
        {
            long today = System.currentTimeMillis();
            daySummaries = DBManager.getInstance().getDaySummaries(userId, today, (int) requestCount);
        }


        // The current time is read again here, so it can be a few milliseconds later than the
        // value used for the summaries query above.
        long today = System.currentTimeMillis();
        List<Swing> swings = DBManager.getInstance().getSyncedSwings(userId, today, 0L);

        List<DSDaySummary> mergedDaySummaries = mergeData(arrayList, daySummaries, swings);
        int sectionCount = 0;
        // preMonth and preYear start at 0, and no parsed date has year 0, so the first row always
        // gets a header; for example, a first row in January (month 0) still differs by year.
        int preMonth = 0;
        int preYear = 0;
        for (int index = 0; index < mergedDaySummaries.size(); index++) {
            DSDaySummary ds = mergedDaySummaries.get(index);
            Calendar calendar = Calendar.getInstance();
            // swingDate is an int that is turned into its decimal string and parsed by DateUtils
            // into epoch milliseconds.
            calendar.setTimeInMillis(DateUtils.parseCompactDate(String.valueOf(ds.swingDate)));
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, and this zero-based value is what getShortMonthName
            // receives.
            int month = calendar.get(Calendar.MONTH);
            int day  = calendar.get(Calendar.DAY_OF_MONTH);

            int sec = index + sectionCount;

            // a new month starts a new section
            if( month != preMonth || year != preYear ) {
                // A header is added only when the month or year changes from the previous row, so
                // mergeData must return rows grouped by date; rows in the order March, April,
                // March would give two March headers.
                CommonListItemModel sectionItem = new CommonListItemSectionHeaderModel();
                sectionItem.title = TextFormat.toTitleCase(DateUtils.getShortMonthName(month)) + ", " + year;
                sectionItem.itemType = CommonListItemModel.ItemType.SECTION_HEADER;

                arrayList.add(sectionItem);
                sectionCount++;
                preMonth = month;
                preYear = year;

            }


            // Add real day swing item
            HistorySwingsListItemModel item = new HistorySwingsListItemModel();
            // The item id is the parsed day's time in milliseconds, so two rows with the same
            // swingDate get the same id.
            item.id = calendar.getTimeInMillis();
            item.isRealSwing = true;

            if( android.text.format.DateUtils.isToday(calendar.getTimeInMillis())) {
                item.title = ZeppApplication.getContext().getString(R.string.str_filter_today);
            } else {
                item.title = DateUtils.getShortMonthName(month) + " " + day;
            }

            int swingCount = ds.swingTotalCount;
            int batsCount = ds.batCounts;
            item.totalSwingCount = swingCount;
            item.totalClubCount = batsCount;

            item.content = BatsText.formatSwingsBats(swingCount, batsCount);

            item.score = getScore(ds.avgScore);
            item.valueUnit = SpeedUnit.getInstance().getSpeedUnitLabel();


            // featureVideo is read without a null check, so mergeData must set it on every row.
            DSFeatureVideo featureVideo = ds.featureVideo;

            // A clientCreated of 0 marks a row with no feature video; such a row is shown with 3D
            // and without video, whatever its score.
            if (featureVideo.clientCreated == 0) {
                item.hasVideo = false;
                item.has3d = true;
            } else {
                // With a video, 3D is offered only when the day's score is non-zero.
                if (item.score == 0.0f) {
                    item.has3d = false;
                } else {
                    item.has3d = true;
                }

                // A remote thumbnail is used first; the local video is looked up only without one,
                // and if neither exists leftImageUri stays unset while hasVideo is still set to
                // true.
                if( !TextUtils.isEmpty(featureVideo.thumbnail) ) {
                    item.leftImageUri = featureVideo.thumbnail;
                } else {
                    // check local video
                    SwingVideo localSwingVideo = DBManager.getInstance().getSwingVideoByCreated(featureVideo.clientCreated);
                    if( localSwingVideo != null ) {
                        item.leftImageUri = localSwingVideo.getScreenshot_url();
                        item.hasNativeThumbnail = true;
                    }
                }

                item.hasVideo = true;
            }

            arrayList.add(item);
        }

    }

    public abstract List<DSDaySummary> mergeData(List<CommonListItemModel> arrayList, List<DaySummary> daySummaries, List<Swing> swings);

    public abstract JsonArray club2Json( List<Club> clubs );

    /**
     * The TypeToken keeps the List<Club> element type for Gson; Gson returns null for a null input
     * string.
     */
    public List<Club> json2Club( String jsonString ) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new TypeToken<List<Club>>() {}.getType());
    }


    /**
     * An inner, non-static class, so instances can only be created through an enclosing helper
     * instance, as mergeData in a subclass can.
     */
    public class DSDaySummary {
        public int swingDate;
        public int batCounts;
        public int swingTotalCount;
        public float avgScore;

        public DSFeatureVideo featureVideo;
    }

    /**
     * handleDaySummaryData treats clientCreated as the key for finding a local SwingVideo and
     * treats 0 as meaning there is no video.
     */
    public class DSFeatureVideo {

        public long clientCreated;
        public float score;
        public String thumbnail;
    }
}
