/*
 * Builds a list of favorite swings grouped by club. The swings come from the interactor and are
 * bucketed by the club type name of their first club type. Each bucket then produces one section
 * header followed by one item per swing. Because the buckets sit in a HashMap, the order of club
 * sections does not follow the order in which the swings were fetched.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryClubSectionHeaderItem;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CompareChooseDaySwingInteractor;
import unnamed.DateUtils;
import unnamed.ImpactHistoryDataHelper;

public class HistoryFavoriteSwingDataHelper extends ImpactHistoryDataHelper{

    /**
     * handle favorite data, grouped by club
     */
    public void handleFavoriteSwingData(CompareChooseDaySwingInteractor interactor, long owner, long userId, List<CommonListItemModel> arrayList, long type) {

        arrayList.clear();;
        List<Swing> favoriteSwings = interactor.getSwings(owner, System.currentTimeMillis(), type);

        Map<String, List<Swing>> clubFavoritesSwings = new HashMap<>();
        Swing favoriteSwing;

        for(int index = 0; index < favoriteSwings.size(); index++) {
            favoriteSwing = favoriteSwings.get(index);
            // Swings are grouped only by this type name, so swings with different makers or models
            // but the same type name share one section.
            String clubName = DBManager.getInstance().getClubTypeName(favoriteSwing.getClub_type_1());

            if (!clubFavoritesSwings.containsKey(clubName)) {
                List<Swing> newFavoriteSwing = new ArrayList<>();
                clubFavoritesSwings.put(clubName, newFavoriteSwing);
            }
            List<Swing> favorites = clubFavoritesSwings.get(clubName);
            favorites.add(favoriteSwing);

        }

        int itemCount = 0;
        int sectionCount = 0;
        // HashMap iteration order is unspecified, so the section order can differ from one call to
        // the next.
        for ( Map.Entry<String, List<Swing>> entry : clubFavoritesSwings.entrySet()) {
            String clubName = entry.getKey();

            // This is the header's index in arrayList, since the list was cleared and holds
            // exactly itemCount items plus sectionCount headers; it is passed to handleCommonValue
            // for every swing in this section.
            int sec = itemCount + sectionCount;

            HistoryClubSectionHeaderItem clubItem = new HistoryClubSectionHeaderItem();
            clubItem.title = clubName;
            List<Swing> clubSwings = entry.getValue();
            // these swings are from the same club
            if( clubSwings != null && clubSwings.size() > 0 ) {
                Swing clubSwing = clubSwings.get(0);
                clubItem.maker_id = clubSwing.getMaker_id();
                clubItem.model_id = clubSwing.getModel_id();
                clubItem.type1 = clubSwing.getClub_type_1();
            }

            clubItem.itemType = CommonListItemModel.ItemType.SECTION_HEADER;

            arrayList.add(clubItem);
            sectionCount++;

            List<Swing> favoriteForClub = entry.getValue();
            int swingTotal = favoriteForClub.size();
            for (Swing favoriteForClubSwing : favoriteForClub ) {
                HistorySwingsListItemModel item = new HistorySwingsListItemModel();

                item.isFavorite = true;
                // Numbering counts down, so a club with three favorites gives titles "#3|name",
                // "#2|name" and "#1|name" in list order.
                item.title = "#" +  swingTotal + "|" + clubItem.title;
                swingTotal--;
                handleCommonValue(item, favoriteForClubSwing, sec, owner);
                // The item content is the swing's formatted time and date, which replaces anything
                // handleCommonValue may have set in content.
                item.content = DateUtils.formatTimeAndDate(favoriteForClubSwing.getClient_created(), favoriteForClubSwing.getClient_hour());
                arrayList.add(item);
                itemCount++;
            }
        }
    }
}
