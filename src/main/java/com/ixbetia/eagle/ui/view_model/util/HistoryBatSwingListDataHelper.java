/*
 * Builds the swing list for one bat. It fetches recent swings for the user and club and groups
 * them in the shared map by a key derived from the hour. It then emits a section header for each
 * group, followed by that group's swing rows, and finally places a bat top header at position 0.
 * The map is a public field that this method adds to but does not clear. A swing whose creation
 * time already appears in its group is skipped.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryDayReportListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopBatHeaderItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopHeaderItemModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.ImpactHistoryDataHelper;
import unnamed.BatSummaryManager;
import unnamed.SpeedUnit;
import unnamed.DateUtils;

public class HistoryBatSwingListDataHelper extends ImpactHistoryDataHelper
{
    /**
     * Groups swings by key and iterates them with the largest key first. Comparing with < and >
     * avoids the overflow that subtracting two longs into an int result could cause.
     */
    public Map<Long, List<Swing>> batListSwingData = new TreeMap<>(new Comparator<Long>()
    {
        @Override
        public int compare(Long lhs, Long rhs)
        {
            if(lhs > rhs)
                return -1;
            else if(lhs < rhs)
                return 1;
            return 0;
        }
    });

    public void handleHistoryBatSwingListData(long userId, long clentCreated, Club rawClub, List<CommonListItemModel> models, long limit)
    {
        models.clear();

        long nowTime = System.currentTimeMillis();
        // Fetches up to limit swings for the club, starting from the current time; limit is
        // narrowed to int for the query.
        List<Swing> swings = BatSummaryManager.getInstance().getSwings(userId, nowTime, rawClub, (int) limit);
        outer : for(Swing swing : swings)
        {
            // Integer division drops the last two digits of the client hour to form the group key,
            // e.g. a client hour of 123456 gives key 1234.
            Long hour = swing.getClient_hour() / 100;
            if(!batListSwingData.containsKey(hour))
            {
                List<Swing> swingList = new ArrayList<>();
                swingList.add(swing);
                batListSwingData.put(hour, swingList);
            }
            else
            {
                List<Swing> swingList = batListSwingData.get(hour);
                for(Swing oldSwing : swingList)
                {
                    // A swing with the same creation time as one already grouped counts as a
                    // duplicate. The labelled continue skips it and moves on to the next fetched
                    // swing.
                    if(oldSwing.getClient_created() == swing.getClient_created()) continue outer;
                }
                swingList.add(swing);
            }
        }

        // swingSize counts swing rows emitted so far and index counts headers. Their sum is the
        // number of items placed before this group's header, and it is passed to
        // handleCommonValue.
        int swingSize = 0;
        int index = 0;
        for(Map.Entry<Long, List<Swing>> entry : batListSwingData.entrySet())
        {
            Long value = entry.getKey();
            List<Swing> swingList = entry.getValue();
            int count = swingSize + index;
            HistoryTopHeaderItemModel headerItem = new HistoryTopHeaderItemModel();
            headerItem.count = swingList.size();
            if(swingList.size() > 0)
            {
                // The header id is the creation time of the group's first swing.
                headerItem.id = swingList.get(0).getClient_created();
            }
            // The group key is formatted as the section's month, day and year.
            headerItem.title = DateUtils.formatMonthDayYear(value);
            headerItem.itemType = CommonListItemModel.ItemType.SECTION_HEADER;
            models.add(headerItem);

            index++;
            // Rows are numbered down from the group size, e.g. three swings get #3, #2, #1.
            int tag = swingList.size();
            for(Swing swing : swingList)
            {
                HistoryDayReportListItemModel listItemModel = new HistoryDayReportListItemModel();
                // The title prefix must be set before handleCommonValue, which appends the club
                // name to it.
                listItemModel.title = "#" + tag + "|" + headerItem.title + " ";
                handleCommonValue(listItemModel, swing, count, userId);

                models.add(listItemModel);
                swingSize++;
                tag--;
            }
        }

        HistoryTopBatHeaderItemModel listItemModel = new HistoryTopBatHeaderItemModel();
        // The top header is added only when at least one section was built, so an empty result
        // stays empty.
        if (models.size() > 0)
        {
            // rawClub and its maker, model and type ids must be non-null here, because they are
            // read and unboxed for the average and the summary lookup.
            float score = BatSummaryManager.getInstance().getAverageImpactVelocity(userId, rawClub.getMaker_id(), rawClub.getModel_id(), rawClub.getType1(), rawClub.getType2());
            listItemModel.score = score;
            SpeedUnit unit = SpeedUnit.getInstance();
            listItemModel.valueUnit = unit.getSpeedUnitLabel();
            listItemModel.id = 0;
            listItemModel.itemType = CommonListItemModel.ItemType.TOP_HEADER_BAT;
            listItemModel.title = DBManager.getInstance().getClubTypeName(rawClub.getType1());
            listItemModel.content = rawClub.getMaker_name();
            listItemModel.content02 = rawClub.getModel_name();
            // The first matching bat summary's large thumbnail is preferred; the club's own
            // thumbnail is the fallback.
            List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummariesByType(
                           rawClub.getMaker_id().intValue(), rawClub.getModel_id().intValue(), rawClub.getType1().intValue(), rawClub.getType2().intValue());
            if(batSummaries != null && batSummaries.size() > 0)
            {
                listItemModel.imageUrl = batSummaries.get(0).getLarge_thumbnail();
            }
            else
            {
                listItemModel.imageUrl = rawClub.getThumbnail_url();
            }
            // Inserted at index 0 so it sits above every section.
            models.add(0, listItemModel);
        }
    }
}
