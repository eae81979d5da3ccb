/*
 * Provides the shared binding for swing list adapters, which subclasses call through super. Swing
 * rows get a favourite star and a club image. When no usable image URL is stored, the club is
 * fetched from the cloud, and its thumbnail URL and display name are written into the model, or
 * the marker "default" if no club is found. Club rows show the club's image, make, model and short
 * name, and a tap opens the day report list filtered to that club. Rows at or past the end of
 * items are skipped, but the base binding always runs last.
 */
package unnamed;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.adapter.HistoryBaseRecyclerViewAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.util.List;
import java.util.Map;

public abstract class HistorySwingsBaseAdapter extends HistoryBaseRecyclerViewAdapter {

    public HistorySwingsBaseAdapter(List<CommonListItemModel> itemModels, Context context, User user) {
        super(itemModels, context, user);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            final CommonListItemModel commonListItemModel = items.get(position);
            if (commonListItemModel.itemType == CommonListItemModel.ItemType.COMMON_ITEM || commonListItemModel.itemType == CommonListItemModel.ItemType.DAY_REPORT_SWING_ITEM) {
                final CommonItemViewHolder commonItemViewHolder = (CommonItemViewHolder) holder;
                final HistorySwingsListItemModel itemModel = (HistorySwingsListItemModel) commonListItemModel;
                // Set on every bind, in both directions, so a recycled holder does not keep a star
                // from an earlier row.
                if (itemModel.isFavorite) {
                    commonItemViewHolder.iv_right_star.setVisibility(View.VISIBLE);
                } else {
                    commonItemViewHolder.iv_right_star.setVisibility(View.GONE);
                }

                // The stored URL is used only when it is non-empty and is not the "default"
                // marker. Both other cases clear the image and start a fetch, so a row marked
                // "default" fetches again on each bind.
                if (!TextUtils.isEmpty(itemModel.titleImageUrl) && !itemModel.titleImageUrl.equals( "default")) {
                    Glide.with(context).load(itemModel.titleImageUrl).into(commonItemViewHolder.mIvTitle);
                } else {
                    // Loading a null model clears the image that the recycled holder may still be
                    // showing.
                    Glide.with(context).load((String) null).into(commonItemViewHolder.mIvTitle);

                    Map<String, Integer> clubAttr = new ClubMatcher().match(itemModel.maker_id, itemModel.model_id, itemModel.type1, itemModel.type2);
                    CloudService.getInstance().fetchSingleBats(clubAttr, new ClubListener() {
                        @Override
                        public void onClubSelected(Club club) {

                            // The holder may have been recycled or the list may have changed by
                            // the time this callback runs. The current adapter position is
                            // therefore range-checked, where -1 means the holder is unbound,
                            // before items is read.
                            if (commonItemViewHolder.getAdapterPosition() > -1 && commonItemViewHolder.getAdapterPosition() < items.size()) {
                                CommonListItemModel changedModel = items.get(commonItemViewHolder.getAdapterPosition());

                                // This is an identity check, so results for a holder now bound to
                                // a different model are dropped. The cast relies on the identity
                                // match.
                                if (changedModel == itemModel) {
                                    HistorySwingsListItemModel changedSwingModel = (HistorySwingsListItemModel) changedModel;
                                    if (club != null) {
                                        changedSwingModel.titleImageUrl = club.getThumbnail_url();
                                        changedSwingModel.title = DBManager.getInstance().getClubDisplayName(club);
                                    } else {
                                        // A null club marks the model with "default". Under the
                                        // check above, this still triggers a fetch on the next
                                        // bind.
                                        changedSwingModel.titleImageUrl = "default";
                                    }
                                }

                            }
                        }

                        @Override
                        public void onRefresh() {

                        }
                    });
                }

            } else if (commonListItemModel.itemType == CommonListItemModel.ItemType.COMMON_ITEM_BAT) {
                // A club row uses its own holder type, and its model must be a
                // HistorySwingsListItemModel.
                final ClubContentViewHolder clubContentViewHolder = (ClubContentViewHolder) holder;

                final HistorySwingsListItemModel model = (HistorySwingsListItemModel) commonListItemModel;
                Glide.with(context).load(model.leftImageUri).into(clubContentViewHolder.club_image);

                clubContentViewHolder.length_tv.setText(model.leftTitle);
                // length_tv gets the text but stays hidden. The short name goes to
                // club_short_name2, which is shown only when leftTitle is non-empty.
                clubContentViewHolder.length_tv.setVisibility(View.GONE);
                clubContentViewHolder.club_make.setText(model.title);
                clubContentViewHolder.club_model.setText(model.content);
                clubContentViewHolder.length_tv.setText(model.leftTitle);
                clubContentViewHolder.club_short_name.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(model.leftTitle)) {
                    clubContentViewHolder.club_short_name2.setVisibility(View.VISIBLE);
                    clubContentViewHolder.club_short_name2.setText(model.leftTitle);
                }

                clubContentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new Club carries only the model's four type and id fields as the
                        // filter for the day report list. The swing count is passed from the
                        // model, and the other launcher arguments are fixed.
                        Club club = new Club();
                        club.setType1(model.type1);
                        club.setMaker_id(model.maker_id);
                        club.setModel_id(model.model_id);
                        club.setType2(model.type2);
                        ActivityLauncher.openHistoryDayReportList(context, user, 0L, 1, club, model.totalSwingCount, 0);
                    }
                });
            }

        }
        // Runs for every position, including those outside items, after the row setup.
        super.onBindViewHolder(holder, position);
    }
}
