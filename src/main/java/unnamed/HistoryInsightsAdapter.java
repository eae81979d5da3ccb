/*
 * Binds three kinds of insight rows. A plain insight row shows its title and content with the
 * insights drawable as its picture, and a tap opens the insight detail. A progress header fills a
 * pie view from the model's count. A complete header shows the title and content it carries. Both
 * headers open the same help dialog from their info icon. Out-of-range positions skip this setup,
 * but the base binding is called afterwards in every case.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.adapter.HistoryBaseRecyclerViewAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryInisghtsListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryTopHeaderItemModel;

import java.util.List;

public class HistoryInsightsAdapter extends HistoryBaseRecyclerViewAdapter {


    public HistoryInsightsAdapter(List<CommonListItemModel> itemModels, Context context, User user) {
        super(itemModels, context, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            CommonListItemModel viewModel = items.get(position);
            if (viewModel.itemType == CommonListItemModel.ItemType.INSIGHT_COMMON_ITEM) {
                CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                // The cast requires the model for INSIGHT_COMMON_ITEM to be a
                // HistoryInisghtsListItemModel.
                final HistoryInisghtsListItemModel itemModel = (HistoryInisghtsListItemModel) viewModel;

                commonItemViewHolder.mLlLeftTextContainer.setVisibility(View.GONE);
                // Glide shows the insights drawable as the placeholder in the left picture. The
                // left text container is hidden, so only the picture, title and content show.
                Glide.with(context).load("").placeholder(R.drawable.history_insights).into(commonItemViewHolder.mCivLeftPic);
                commonItemViewHolder.mFtvTitle.setText(itemModel.title);
                commonItemViewHolder.mFtvContent.setText(itemModel.content);
                commonItemViewHolder.mIvTitle.setVisibility(View.GONE);

                commonItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The context is cast to Activity for the launcher, so this adapter must
                        // be created with an Activity.
                        ActivityLauncher.openHistoryInsightDetail((Activity) context, itemModel.id, user);
                    }
                });


            } else if (viewModel.itemType == CommonListItemModel.ItemType.TOP_HEADER_PROGRESS) {
                InsightProgressViewHolder progressViewHolder = (InsightProgressViewHolder) holder;
                // The progress header's model must be a HistoryTopHeaderItemModel, because its
                // count drives the pie.
                final HistoryTopHeaderItemModel model = (HistoryTopHeaderItemModel) viewModel;

                // The pie value comes from the model's count, with the second argument fixed at
                // 30.
                progressViewHolder.mPieView.setValue(model.count, 30);
                progressViewHolder.mPieView.setSwingText(context.getString(com.ixbetia.ble.R.string.str_common_swings));
                progressViewHolder.mPieView.setViewColor(context.getResources().getColor(com.ixbetia.ble.R.color.common_green));

                // The info icons on both headers show the same title and message, built from
                // string resources of the ble module.
                progressViewHolder.mIvShowInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the inherited showMessageDialog through the outer instance,
                        // because this code runs inside the anonymous listener.
                        HistoryInsightsAdapter.this.showMessageDialog(context.getString(com.ixbetia.ble.R.string.str_common_zepp_insights), context.getString(com.ixbetia.ble.R.string.s_zepp_insights_helps_you_analyze));
                    }
                });

            } else if (viewModel.itemType == CommonListItemModel.ItemType.TOP_HEADER_COMPLETE) {
                InsightCompleteViewHolder completeViewHolder = (InsightCompleteViewHolder) holder;

                // Title and content are read from the base model, so this header needs no model
                // subclass.
                completeViewHolder.mFtvTitle.setText(viewModel.title);
                completeViewHolder.mFtvContent.setText(viewModel.content);

                completeViewHolder.mIvShowInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HistoryInsightsAdapter.this.showMessageDialog(context.getString(com.ixbetia.ble.R.string.str_common_zepp_insights), context.getString(com.ixbetia.ble.R.string.s_zepp_insights_helps_you_analyze));
                    }
                });
            }
        }
        // Runs for every position, after this class's own setup.
        super.onBindViewHolder(holder, position);
    }
}
