/*
 * Binds the rows of a history list and passes each item tap to a listener supplied by the caller.
 * For a COMMON_ITEM row it hides the star and the title image and sets the click handler. It then
 * lets the base adapter finish binding. Positions at or past the end of items skip everything,
 * including the base call.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.adapter.HistoryBaseRecyclerViewAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;

import java.util.List;

public class HistoryClickableAdapter extends HistoryBaseRecyclerViewAdapter {

    /**
     * May be null, in which case taps on rows are ignored.
     */
    private OnItemClickListener itemClickListener;


    public HistoryClickableAdapter(User user, List<CommonListItemModel> itemModels, Context context, OnItemClickListener itemClickListener) {
        super(itemModels, context, user);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (position < items.size()) {
            final CommonListItemModel commonListItemModel = items.get(position);
            if (commonListItemModel.itemType == CommonListItemModel.ItemType.COMMON_ITEM) {
                final CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                commonItemViewHolder.iv_right_star.setVisibility(View.GONE);
                commonItemViewHolder.iv_right_star.setVisibility(View.GONE);
                commonItemViewHolder.mIvTitle.setVisibility(View.GONE);
                commonItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemClickListener != null)
                            itemClickListener.onItemClick(commonListItemModel);
                    }
                });
            }

            // Runs after this class's own setup for the row, so any binding done by the base
            // adapter is applied last.
            super.onBindViewHolder(holder, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CommonListItemModel itemModel);
    }
}
