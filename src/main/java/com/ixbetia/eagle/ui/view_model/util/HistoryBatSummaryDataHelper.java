/*
 * Builds the bat list: one row for each bat summary the interactor returns for the user, replacing
 * whatever the list held. Each row carries the maker and model ids, the summary id, a title from
 * type 1, a content line of maker and model, the large thumbnail and a type 2 left title.
 * Subclasses decide how the two types are named and how they are stored on the row.
 */
package com.ixbetia.eagle.ui.view_model.util;

import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.util.List;

import unnamed.ImpactHistoryDataHelper;
import unnamed.CompareChooseDaySwingInteractor;

public abstract class HistoryBatSummaryDataHelper extends ImpactHistoryDataHelper
{
    public void handleBatSummary(CompareChooseDaySwingInteractor compareChooseDaySwingInteractor, long userId, List<CommonListItemModel> models)
    {
        // The list is cleared first, so callers get only the fresh rows, and an empty query leaves
        // the list empty.
        models.clear();
        List<BatSummary> batSummaries = compareChooseDaySwingInteractor.queryBatSummaries(userId);
        for (int i = 0; i < batSummaries.size(); i++)
        {
            BatSummary batSummary = batSummaries.get(i);
            HistorySwingsListItemModel listItemModel = new HistorySwingsListItemModel();
            // Delegated to the subclass before the other fields are set, so later assignments here
            // win for any field both touch.
            setType1AndType2(listItemModel, batSummary);
            listItemModel.maker_id = batSummary.getMaker_id();
            listItemModel.model_id = batSummary.getModel_id();
            listItemModel.id = batSummary.get_id();
            String type1Title = getType1Name(batSummary);
            listItemModel.title = type1Title;
            // E.g. maker "Acme" and model "Pro" give "Acme Pro".
            listItemModel.content = batSummary.getMaker_name() + " " + batSummary.getModel_name();
            listItemModel.leftImageUri = batSummary.getLarge_thumbnail();
            String type2Title = getType2Name(batSummary);
            listItemModel.leftTitle = type2Title;
            listItemModel.itemType = CommonListItemModel.ItemType.COMMON_ITEM_BAT;
            models.add(listItemModel);
        }
    }

    public abstract String getType1Name(BatSummary batSummary);
    public abstract String getType2Name(BatSummary batSummary);

    public abstract void setType1AndType2(HistorySwingsListItemModel model, BatSummary batSummary);

}
