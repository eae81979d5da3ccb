/*
 * Adapts bat summaries to a single-type history display: only the primary type is copied onto list
 * items, type 1 is named through BatSummaryManager's club type names, and type 2 always reads as
 * empty.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;
import com.ixbetia.eagle.ui.view_model.util.HistoryBatSummaryDataHelper;

public class BatTypeDataHelper extends HistoryBatSummaryDataHelper {
    @Override
    public void setType1AndType2(HistorySwingsListItemModel item, BatSummary batSummary) {
        item.type1 = batSummary.getPrimary_type();
    }

    @Override
    public String getType1Name(BatSummary sum) {
        return BatSummaryManager.getInstance().getClubTypeName(sum.getType_1());
    }

    @Override
    public String getType2Name(BatSummary sum) {
        return "";
    }
}
