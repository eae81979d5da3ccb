/*
 * Binds history swing rows so that tapping a COMMON_ITEM row opens the swing review for that item
 * and the current user. The inherited binding runs first and sets the favourite star and the club
 * image. This class then adds the click handler.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

public class HistoryCommonItemAdapter extends HistorySwingsBaseAdapter {


    public HistoryCommonItemAdapter(List<CommonListItemModel> itemModels, Context context, User user) {
        super(itemModels, context, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Precondition: position must be within items, because this get has no size check and runs
        // before the check that the base uses.
        final CommonListItemModel model = items.get(position);
        if (model.itemType == CommonListItemModel.ItemType.COMMON_ITEM) {
            CommonItemViewHolder viewHolder = (CommonItemViewHolder) holder;
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityLauncher.openReviewSwing(context, user.getId(), model.id, 1, true);
                }
            });
        }
    }
}
