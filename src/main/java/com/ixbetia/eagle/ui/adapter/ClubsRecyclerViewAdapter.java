/*
 * Shows a user's clubs in a RecyclerView as one flat list of section header rows and club rows,
 * grouped by the club's type1 value. buildDataSet reads the clubs from the local database and
 * inserts a header wherever type1 changes. getItemViewType and onCreateViewHolder turn each item
 * into a header or content holder, and onBindViewHolder fills it and wires up clicks, swipes and
 * deletion. The touchedView, swipedView and swipeDragging fields are shared by all rows, so the
 * adapter tracks one swipe menu at a time. A deletion removes the club locally, tells the cloud
 * service, and then rebuilds the list from the database.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.net.request.DeleteClubRequest;
import com.ixbetia.eagle.net.response.DeleteClubResponse;
import com.ixbetia.eagle.ui.activity.profile.AddEditClubActivity;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import unnamed.CloudService;
import unnamed.BaseRecyclerAdapter;
import unnamed.ClubListItem;
import unnamed.UiTextUtil;
import unnamed.Logger2;
import unnamed.MessageDialogs;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog;

/**
 * This is the main Adapter class of all club.
 * This class takes care of two viewTypes:
 * 0. Club item content
 * 1. Section header.
 */
public class ClubsRecyclerViewAdapter extends BaseRecyclerAdapter {
	/**
	 * Items in display order. An item from buildDataSet is either a header with a title and a null
	 * club, or a club row.
	 */
	private List<ClubListItem> dataSet;
	private Context context;
	/**
	 * The row gesture mode depends on this user's connected value, and the user is passed to the
	 * editor and to the delete request.
	 */
	private User user;

	/**
	 * Set on slide state 2 and cleared on state 0. While it is set, a tap closes the open menu
	 * instead of opening the editor.
	 */
	private boolean swipeDragging = false;

	/**
	 * These hold the last touched row and its slide view, updated on every touch event of a swipe
	 * row. swipedView is the menu that gets closed when another row is touched or a club is
	 * deleted.
	 */
	public View touchedView;
	public SubUserSlideView swipedView;


	public ClubsRecyclerViewAdapter(Context context, List<ClubListItem> dataset, User user) {
		this.dataSet = dataset;
		this.context = context;
		this.user = user;
	}

	@Override
	public int getItemViewType(int position) {
		// Headers map to view type 1 and clubs to 0. onCreateViewHolder depends on these two
		// values.
		return (dataSet.get(position).isHeader) ? 1 : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		RecyclerView.ViewHolder holder;
		View view;
		if (viewType == 1) {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clubs_row_header, viewGroup, false);
			holder =  new ClubHeaderViewHolder(view);
		} else {
			view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.clubs_row_item, viewGroup, false);
			holder = new ClubContentViewHolder(view);
		}
		return holder;
	}

	/**
	 * A header bind only sets its title. A club row hides the short name, shows maker, model,
	 * formatted length and a large 2x thumbnail, and then attaches its listeners. Reused holders
	 * get their click listeners replaced on each bind.
	 */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		Logger2.i("ClubsRecyclerViewAdapter", String.format("[onBindViewHolder] position= %d, isheader = %s", position, String.valueOf(dataSet.get(position).isHeader)));
		final ClubListItem item = dataSet.get(position);
		if(dataSet.get(position).isHeader )
		{
			((ClubHeaderViewHolder)holder).club_type1.setText( item.title);
		}
		else
		{
			final ClubContentViewHolder contentHolder = (ClubContentViewHolder)holder;
			contentHolder.clubs_short_name.setVisibility(View.GONE);
			contentHolder.club_make.setText(item.club.getMaker_name());
			contentHolder.club_model.setText(item.club.getModel_name());
			contentHolder.length_tv.setText(UiTextUtil.formatLength(item.club.getLength().doubleValue()));
			Logger2.i("ClubsRecyclerViewAdapter", "club thumbnail url ="+item.club.getThumbnail_url());
			Glide.with(context).load(UiTextUtil.getClubImageUrl(item.club.getThumbnail_url(), ClubsRepository.CLUB_IMAGE_RES_LEVEL.X2, ClubsRepository.CLUB_IMAGE_SCALE_LEVEL.LARGE)).into(((ClubContentViewHolder)holder).club_image);

			// When getConnected() returns 2, a plain click opens the editor. Any other value
			// installs swipe-to-delete touch handling.
			if(user.getConnected() ==2) {
				contentHolder.mSwipelayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!dataSet.get(position).isHeader) {
							Intent intent = new Intent(context, AddEditClubActivity.class);
							intent.putExtra("KEY_USER", user);
							intent.putExtra("KEY_IS_ADD_CLUB", false);
							intent.putExtra("KEY_CLUB_IDS", item.club.getId());
							context.startActivity(intent);
						}
					}
				});
			} else{ // For club swipe delete
				// Returns true for every event, so the slide view gets down, move and up only
				// through handleTouch and drives the gesture on its own.
				contentHolder.mSwipelayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						switch(event.getAction()){
							case MotionEvent.ACTION_DOWN:
								// A down on a different row while another row's menu is open,
								// meaning its scroll offset is not zero, only closes that menu and
								// makes this row the tracked one. The event is not forwarded, so
								// that tap cannot also start a swipe here.
								if ((touchedView != null && swipedView != null) && contentHolder.mSwipelayout != swipedView) {
									if (swipedView.getViewScrollX() != 0) {
										swipedView.closeMenu();
										touchedView = v;
										swipedView = contentHolder.mSwipelayout;
										return true;
									}
								} else if( contentHolder.mSwipelayout == swipedView){
									swipedView.closeMenu();

								}
								Logger2.d("ClubsRecyclerViewAdapter", "mSwipeLayout ACTION_DOWN");
								contentHolder.mSwipelayout.handleTouch(event, v, contentHolder.mSwipelayout);
								break;
							case MotionEvent.ACTION_UP:
								Logger2.d("ClubsRecyclerViewAdapter", "mSwipeLayout ACTION_UP");
								contentHolder.mSwipelayout.handleTouch(event, v, contentHolder.mSwipelayout);
								break;
							case MotionEvent.ACTION_MOVE:
								Logger2.d("ClubsRecyclerViewAdapter", "mSwipeLayout ACTION_MOVE");
								contentHolder.mSwipelayout.handleTouch(event, v, contentHolder.mSwipelayout);
								break;
							default:
								break;
						}
						touchedView = v;
						swipedView = contentHolder.mSwipelayout;
						return true;
					}
				});
			}

			contentHolder.mSwipelayout.setOnSlideListener(new SubUserSlideView.OnSlideListener() {
				@Override
				public void onSlideStateChanged(View view, int state) {
					if (state == 2) {
						swipeDragging = true;
					} else if (state == 0) {
						swipeDragging = false;
					}
				}

				@Override
				public void onItemClick(View view) {
					if (!dataSet.get(position).isHeader) {
						// For example, a row has reported state 2 and no state 0 yet, and its
						// slide view then reports a click. The shared menu closes and no editor
						// opens.
						if (swipeDragging) {
							swipedView.closeMenu();
						} else {
							Intent intent = new Intent(context, AddEditClubActivity.class);
							intent.putExtra("KEY_USER", user);
							intent.putExtra("KEY_IS_ADD_CLUB", false);
							intent.putExtra("KEY_CLUB_IDS", item.club.getId());
							context.startActivity(intent);
						}
					}
				}
			});

			// The delete icon opens a confirmation dialog with 18dp message text. Only the confirm
			// button calls deleteClub.
			contentHolder.iv_delete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					final ConfirmDialog2 confirmDialog = new ConfirmDialog2(context);
					confirmDialog.setTitle(R.string.str_common_attention);
					confirmDialog.setPrimaryStyle();
					confirmDialog.setMessage(R.string.str_common_delete_club);
					confirmDialog.setPositiveText(R.string.str_common_button_delete);
					confirmDialog.setCancelText(R.string.s_cancel);

					confirmDialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

					confirmDialog.setCancelListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
						}
					});

					confirmDialog.setConfirmListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							confirmDialog.dismiss();
							deleteClub(item);
						}
					});
					confirmDialog.show();
				}
			});

		}

		View itemView = (View) holder.itemView;
	}

	@Override
	public int getItemCount() {
		Logger2.i("ClubsRecyclerViewAdapter", String.format("[getItemCount] mDataSet.size()= %d", dataSet.size()));
		return dataSet.size();
	}

	/**
	 * This swaps the list without notifying the RecyclerView, so the caller must call
	 * notifyDataSetChanged afterwards.
	 */
	public void setDataSet(List<ClubListItem> listItems) {
		this.dataSet = listItems;
	}

	/**
	 * The club is looked up by its local id. When the user has one club or fewer, a message is
	 * shown and nothing is deleted. Otherwise the club is deleted locally first, an action feed
	 * entry (action 10, server id) is recorded, and the removal is sent to the cloud.
	 */
	private void deleteClub(final ClubListItem item) {
		final Club club = DBManager.getInstance().getClubById(item.club.getId());
		if(DBManager.getInstance().countClubsByUser(user) <= 1){
			MessageDialogs.showMessage(context, R.drawable.common_exclamationmark, "This is your last bat");
		}else{
			DBManager.getInstance().deleteClubBySId(club.getS_id());
			//增加DeleteClub操作
			DBManager.getInstance().insertActionFeed(user.getId(), 10, club.getS_id());

			DeleteClubRequest request = new DeleteClubRequest();
			request.setBat_ids(new long[]{club.getS_id()});
			// The sub-user generated id is sent only when it is positive; otherwise that field is
			// null.
			request.setSubuser_generated_id(user.getGenerated_id() > 0 ? new Long(user.getGenerated_id()) : null);

			// The loading dialog has its content hidden and blocks back and outside taps until a
			// callback dismisses it.
			final LoadingDialog dialog = new LoadingDialog(context);
			dialog.getContentView().setVisibility(View.GONE);
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			swipedView.closeMenu();

			 // The request runs on an io thread and its callbacks arrive on the main thread, so
			 // the adapter and dialogs are only touched on the UI thread.
			 CloudService.getInstance().getRepository().removeUserBats(request)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<DeleteClubResponse>() {
					@Override
					public void onCompleted() {
						Logger2.i("ClubsRecyclerViewAdapter", "DELETE club:onCompleted club s id = %d", club.getS_id());
						dialog.dismiss();

						// The list is rebuilt from the database on success and on error.
						dataSet = buildDataSet(user, true);
						 notifyDataSetChanged();

					}

					@Override
					public void onError(final Throwable e) {
						Logger2.i("ClubsRecyclerViewAdapter", "DELETE club:onError club S id = %d, error = %s", club.getS_id(), e.getMessage());

						dialog.dismiss();
						// The local delete has already happened, so the rebuilt list leaves out
						// the club even on error. Only the network message shows that the server
						// call failed.
						dataSet = buildDataSet(user, true);
						notifyDataSetChanged();
						MessageDialogs.showMessage(context, R.drawable.common_exclamationmark, R.string.str_error_network_conn);
					}

					@Override
					public void onNext(final DeleteClubResponse person) {
						Logger2.i("ClubsRecyclerViewAdapter", "DELETE club:onNext  status = %d", person.getStatus());

					}
				});

		}
	}

	/**
	 * Turns the database clubs, in the order returned, into display items and adds a header
	 * whenever type1 differs from the previous club's. For example, type1 values 1, 1, 2 give
	 * header, club, club, header, club, which is five items. Values 1, 2, 1 give three headers, so
	 * the grouping depends on the query's order. Returns null when the database returns null.
	 */
	public List<ClubListItem> buildDataSet(User user, boolean init_from_db) {
		List<Club> clubList = DBManager.getInstance().getClubsByUser(user);
		if(clubList == null)
			return null;
		List<ClubListItem> datas = new ArrayList<>();
		int sectionCount = 0;
		int last_clubtype1 = -1;

		// This is for adding header in the dataSet
		for (int i = 0; i < clubList.size(); i++) {
			Club club = clubList.get(i);
			if(last_clubtype1 != club.getType1()) {
				last_clubtype1 = club.getType1();

				int sectionPosition = i + sectionCount;
				datas.add(new ClubListItem(true, club.getType1_name(), null));
				sectionCount++;
			}

			datas.add(new ClubListItem(false, club.getType1_name(), club));
		}

		return datas;
	}

	/**
	 * The constructor's ButterKnife.inject call fills the annotated fields from the row view.
	 */
	public static class ClubContentViewHolder extends RecyclerView.ViewHolder{

		@InjectView(R.id.club_short_name)
		FontTextView clubs_short_name;
		@InjectView(R.id.club_length)
		FontTextView length_tv;
		@InjectView(R.id.club_make)
		FontTextView club_make;
		@InjectView(R.id.club_model)
		FontTextView club_model;
		@InjectView(R.id.club_image)
		ImageView club_image;

		@InjectView(R.id.swipelayout)
		SubUserSlideView mSwipelayout;

		@InjectView(R.id.iv_delete)
		ImageView iv_delete;

		public ClubContentViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);

			// This empty listener makes the row root clickable, while the slide view handles the
			// real clicks.
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	public static class ClubHeaderViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.club_type1)
		FontTextView club_type1;

		public ClubHeaderViewHolder(View view) {
			super(view);
			ButterKnife.inject(this, view);
		}

	}
}
