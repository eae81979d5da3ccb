/*
 * Binds the swing rows of a history list. Each row shows a left image, a formatted score, a title,
 * content and a unit, and the club image is loaded from the model's URL. When the model has no
 * URL, the default club image is shown and the club is fetched from the cloud using the maker,
 * model and type fields. The fetch result only updates the model, not the view. A tap opens the
 * evaluation report screen for the swing, with the swing and club fields passed as extras.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.training.SubEvalReportActivity;
import com.ixbetia.eagle.ui.adapter.HistoryBaseRecyclerViewAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.util.List;
import java.util.Map;

public class HistorySwingsAdapter extends HistoryBaseRecyclerViewAdapter {

    public HistorySwingsAdapter(List<CommonListItemModel> itemModels, Context context, User user) {
        super(itemModels, context, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            CommonListItemModel commonListItemModel = items.get(position);
            if (commonListItemModel.itemType == CommonListItemModel.ItemType.COMMON_ITEM) {
                final CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                final HistorySwingsListItemModel itemModel = (HistorySwingsListItemModel) commonListItemModel;

                // The left image is a drawable already held on the model, so no loading is needed
                // for it.
                commonItemViewHolder.mCivLeftPic.setImageDrawable(itemModel.bitmap);
                commonItemViewHolder.mFtvLeftValue.setText(NumberFormatter.formatFloat(itemModel.score));
                commonItemViewHolder.mFtvTitle.setText(itemModel.title);

                if (!TextUtils.isEmpty(itemModel.titleImageUrl)) {
                    Glide.with(context).load(itemModel.titleImageUrl).into(commonItemViewHolder.mIvTitle);
                } else {
                    // The default club image is shown as the placeholder until a later bind finds
                    // a URL on the model.
                    Glide.with(context).load("").placeholder(SportResources.getDefaultClubImage()).into(commonItemViewHolder.mIvTitle);
                    // ClubMatcher turns the four club fields into the attribute map that
                    // fetchSingleBats expects.
                    Map<String, Integer> clubAttr = new ClubMatcher().match(itemModel.maker_id, itemModel.model_id, itemModel.type1, itemModel.type2);

                    CloudService.getInstance().fetchSingleBats(clubAttr, new ClubListener() {
                        @Override
                        public void onClubSelected(Club club) {
                            // The callback may arrive after the holder is recycled or the list has
                            // changed. The model is therefore looked up again by the holder's
                            // current position, which is range-checked, and is updated only if it
                            // is still the swing this fetch was made for.
                            if (commonItemViewHolder.getAdapterPosition() > -1 && commonItemViewHolder.getAdapterPosition() < items.size()) {
                                CommonListItemModel changedModel = items.get(commonItemViewHolder.getAdapterPosition());

                                // This is an identity check, not equals. If a different model now
                                // sits at the holder's position, the result is dropped. A null
                                // club leaves the model unchanged, so the next bind without a URL
                                // fetches again.
                                if (changedModel == itemModel && changedModel instanceof HistorySwingsListItemModel) {
                                    HistorySwingsListItemModel changedSwingModel = (HistorySwingsListItemModel) changedModel;
                                    if (club != null) {
                                        // Only the model is written. The holder's views keep their
                                        // current content until the row is bound again.
                                        changedSwingModel.titleImageUrl = club.getThumbnail_url();
                                        changedSwingModel.title = DBManager.getInstance().getClubDisplayName(club);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onRefresh() {
                        }
                    });
                }

                commonItemViewHolder.mFtvContent.setText(itemModel.content);
                commonItemViewHolder.ftv_unit.setText(itemModel.valueUnit);
                // The unit text is displayed in capitals whatever case valueUnit uses.
                commonItemViewHolder.ftv_unit.setAllCaps(true);

                commonItemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The extras carry the swing id, the requesting user's id and the four
                        // club fields. The screen is started for a result with request code 10.
                        Intent intent = new Intent(context, SubEvalReportActivity.class);
                        intent.putExtra("eval_id", itemModel.id);
                        intent.putExtra("request_user_id", user.getId());
                        intent.putExtra("maker_id", itemModel.maker_id);
                        intent.putExtra("model_id", itemModel.model_id);
                        intent.putExtra("type1", itemModel.type1);
                        intent.putExtra("type2", itemModel.type2);

                        ((Activity) context).startActivityForResult(intent, 10);
                        ((Activity) context).overridePendingTransition(com.ixbetia.eagle.R.anim.slide_in_bottom, com.ixbetia.eagle.R.anim.alpha_out);
                    }
                });
            }
        }
        // Runs for every position, after this class's own setup.
        super.onBindViewHolder(holder, position);
    }

}
