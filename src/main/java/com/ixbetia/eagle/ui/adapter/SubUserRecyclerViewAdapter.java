/*
 * Lists sub-users in a RecyclerView, mixing letter header rows (view type 1) with user rows (view
 * type 0) from one SubUserData list. Outside select mode, touches on a user row go to its
 * SubUserSlideView, whose item click opens that user's profile; in select mode a tap either swaps
 * in a comparison fragment or marks the user as chosen and finishes the list screen. A row's
 * delete button asks for confirmation, hands the User to OnUserRemovedListener and records the
 * position for refreshAfterRemoval.
 */
package com.ixbetia.eagle.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.SubUserData;
import com.ixbetia.eagle.ui.activity.profile.SubUserListActivity;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.fragment.training.CompareChooseDaySummaryFragment;
import com.ixbetia.eagle.ui.widget.SubUserItemPhotoView;
import com.ixbetia.eagle.ui.widget.SubUserSlideView;
import com.ixbetia.eagle.util.UserManager;

import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.Logger2;
import unnamed.ConfirmDialog2;
import unnamed.BaseRecyclerAdapter;

import static android.util.TypedValue.COMPLEX_UNIT_DIP;

public class SubUserRecyclerViewAdapter extends BaseRecyclerAdapter {

    private Context context;

    private List<SubUserData> subUsers;

    private String tag = SubUserRecyclerViewAdapter.class.getSimpleName();
    public OnUserRemovedListener listener;

    /**
     * Position of the last confirmed removal, set in showRemoveConfirm and read by
     * refreshAfterRemoval; -1 means none yet.
     */
    private int pendingRemovePosition = -1;

    /**
     * selectMode is read when each holder is created to choose touch or click handling;
     * compareMode is read only at click time.
     */
    private boolean selectMode = false;
    private boolean compareMode = false;
    /**
     * Only the value 1 is checked: then choosing a user also makes it the current user and calls
     * ActivityLauncher.openBatList.
     */
    private final int mode;
    public SubUserRecyclerViewAdapter(Context _context
            , List<SubUserData> _subUsers
            , OnUserRemovedListener _listener
            , boolean selectMode
            , boolean compareMode
            , int _mode) {
        context = _context;
        subUsers = _subUsers;
        listener = _listener;
        this.selectMode = selectMode;
        this.compareMode = compareMode;
        mode = _mode;
    }

    /**
     * Only replaces the reference; callers must notify the adapter to redraw.
     */
    public void setSubUsers(List<SubUserData> subUsers) {
        this.subUsers = subUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger2.debug(tag, "onCreateViewHolder_viewType= " + viewType);
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.sub_user_head_view_item, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.activity_sub_user_list_item, parent, false);
            viewHolder = new ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger2.debug(tag, "onBindViewHolder");
        SubUserData data = subUsers.get(position);
        if (data.isHeader()) {
            // Header text is the first letter of the user's pinyin in upper case, e.g. "zhang"
            // gives "Z"; an empty or null pinyin shows "#".
            if (!TextUtils.isEmpty(data.getUser().getPinyin())) {
                ((HeaderViewHolder) holder)
                        .sub_user_head_name
                        .setText(String.valueOf(data.getUser()
                                .getPinyin()
                                .toUpperCase().charAt(0)));
            } else {
                ((HeaderViewHolder) holder)
                        .sub_user_head_name
                        .setText("#");
            }

        } else {

            final ViewHolder viewHolder = (ViewHolder) holder;
            // Stored for the select-mode click listener, which looks up subUsers by this bind-time
            // position.
            viewHolder.position = position;

            viewHolder.sub_user_photo_view.showUser(data.getUser()
                    , data.getUser().getFirst_name()
                    , data.getUser().getLast_name()
            );

            viewHolder.sub_user_name.setText(data.getUserName());

            // Reset to gray on every bind because holders are recycled and an earlier bind may
            // have left the colour yellow.
            viewHolder.sub_user_status.setTextColor(context.getResources().getColor(R.color.gray));
            // The status line is hidden for the main user itself and shown for every other user.
            if (data.getUser().getS_id() != UserManager.getInstance().getMainUser().getS_id()) {
                viewHolder.sub_user_status.setVisibility(View.VISIBLE);

                // connected and synced both 0 means no email yet, shown in yellow; connected 0
                // with synced 1 shows pending or confirmed by connection_confirmed; connected 1 is
                // active and 2 inactive.
                if (data.getUser().getConnected() == 0 && data.getUser().getSynced() == 0) {
                    viewHolder.sub_user_status.setText(context.getResources().getString(R.string.s_add_email));
                    viewHolder.sub_user_status.setTextColor(
                            context.getResources().getColor(R.color.yellow));

                } else if (data.getUser().getConnected() == 0 && data.getUser().getSynced() == 1) {
                    if (data.getUser().getConnection_confirmed() == 0) {
                        viewHolder.sub_user_status.setText(context.getResources().getString(R.string.s_sync_pending));
                    } else {
                        viewHolder.sub_user_status.setText(context.getResources().getString(R.string.s_sync_confirmed));
                    }
                } else if (data.getUser().getConnected() == 1) {
                    viewHolder.sub_user_status.setText(context.getResources().getString(R.string.s_sync_active));
                } else if (data.getUser().getConnected() == 2) {
                    viewHolder.sub_user_status.setText(context.getResources().getString(R.string.s_sync_inactive));
                }
            } else {
                viewHolder.sub_user_status.setVisibility(View.GONE);
            }

            if (data.isChecked) {
                viewHolder.iv_checked.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_checked.setVisibility(View.GONE);
            }

            viewHolder.sub_user_delete.setFocusable(true);
            viewHolder.sub_user_delete.setClickable(true);
        }
    }

    @Override
    public int getItemViewType(int position) {
        Logger2.debug(tag, "getItemViewType =isHeader= " + subUsers.get(position).isHeader());

        return subUsers.get(position).isHeader() ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return subUsers.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnTouchListener
            , SubUserSlideView.OnSlideListener {

        public int position;

        @InjectView(R.id.subUserSlideView)
        public SubUserSlideView subUserSlideView;
        @InjectView(R.id.sub_user_first_add_flash)
        public ImageView sub_user_first_add_flash;
        @InjectView(R.id.sub_user_photo_view)
        public SubUserItemPhotoView sub_user_photo_view;
        @InjectView(R.id.sub_user_name)
        public TextView sub_user_name;
        @InjectView(R.id.sub_user_status)
        public TextView sub_user_status;
        @InjectView(R.id.sub_user_delete)
        public ImageView sub_user_delete;
        @InjectView(R.id.iv_checked)
        public ImageView iv_checked;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // Outside select mode the row relies on touch handling for sliding; in select mode it
            // gets a plain click listener instead, so the slide listener is never registered.
            if (!selectMode) {
                itemView.setOnTouchListener(this);
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires context to be a CompareChooseActivity; the cast throws
                        // otherwise.
                        if (compareMode) {
                            SubUserData data = subUsers.get(position);
                            ((CompareChooseActivity) context)
                                    .replaceFragment(CompareChooseDaySummaryFragment
                                            .newInstance(data.getUser()));
                        } else {
                            // Clears every check first so at most one user stays marked as chosen.
                            for (SubUserData data : subUsers) {
                                data.isChecked = false;
                            }
                            SubUserData data = subUsers.get(position);
                            data.isChecked = true;

                            // Requires context to be a SubUserListActivity; the chosen user is
                            // reloaded from the database by id before the activity returns its
                            // result.
                            SubUserListActivity subUserListActivity = (SubUserListActivity) context;
                            subUserListActivity.user = DBManager.getInstance()
                                    .getUserById(data.getUser().getId());
                            if (mode == 1) {
                                UserManager.getInstance().setCurrentUser(data.getUser());
                                ActivityLauncher.openBatList(context);
                            }
                            subUserListActivity.finishWithResult();
                        }
                    }
                });
            }
            // Attached in both modes, so deletion is offered whether or not rows are selectable.
            sub_user_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition reflects the current layout position, unlike the stored
                    // position field. It is -1 while the holder is detached; the tap is then
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    showRemoveConfirm(getAdapterPosition());
                }
            });
        }

        /**
         * Empty: slide state changes are ignored, and only onItemClick acts on the slide view's
         * callbacks.
         */
        @Override
        public void onSlideStateChanged(View view, int mode) {

        }

        @Override
        public void onItemClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            // The active user is fetched from DBManager by id rather than taken from the User held
            // in the list entry.
            UserManager.getInstance().setActiveUser(DBManager.getInstance().getUserById(subUsers.get(getAdapterPosition()).getUser().getId()));

            ActivityLauncher.openSubUserProfile(context);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The slide view is looked up in the touched row on every event, and this holder is
            // re-registered as its listener each time.
            SubUserSlideView subUserSlideView = (SubUserSlideView) v.findViewById(R.id.subUserSlideView);
            subUserSlideView.setOnSlideListener(this);
            // DOWN, MOVE and UP are forwarded the same way; other actions such as CANCEL are not
            // passed on.
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    // close the slide view opened by the previous touch
                    if (touchedView != null && openSlideView != null) {
                        // This also runs when the previous touch was on this same row.
                        openSlideView.closeMenu();
                    }
                    subUserSlideView.handleTouch(event, v, subUserSlideView);
                    break;

                case MotionEvent.ACTION_UP:
                    subUserSlideView.handleTouch(event, v, subUserSlideView);
                    break;

                case MotionEvent.ACTION_MOVE:
                    subUserSlideView.handleTouch(event, v, subUserSlideView);
                    break;

            }

            // Recorded after every event so the next ACTION_DOWN, or a confirmed removal, can
            // close this row's menu.
            touchedView = v;
            openSlideView = subUserSlideView;
            // Returning false leaves the event unconsumed, so the row's other handlers still
            // receive it.
            return false;
        }
    }

    /**
     * Shared by all holders of this adapter: only the most recently touched row and its slide view
     * are remembered, both null until the first touch.
     */
    View touchedView;
    SubUserSlideView openSlideView;

    /**
     * Expects an index valid in subUsers at call time; the item is captured now, so the dialog
     * names and reports that user even if the list changes before confirming.
     */
    public void showRemoveConfirm(final int itemPosition) {
        final SubUserData item = subUsers.get(itemPosition);
        final ConfirmDialog2 dialog = new ConfirmDialog2(context);
        dialog.setTitle(context.getString(R.string.str_offline_discard_attention_title));
        dialog.setPrimaryStyle();
        // The format string gets one argument, first and last name joined by a space, e.g. "Ann"
        // and "Lee" become "Ann Lee".
        dialog.setMessage(
                String.format(context.getString(R.string.str_var_profile_popup_removeuser)
                        , item.getUser().getFirst_name() + " " + item.getUser().getLast_name()));
        dialog.setPositiveText(R.string.str_common_remove);
        dialog.setNegativeText(R.string.s_cancel);
        // Message text size is given in dip units, 15dp.
        dialog.getMessageView().setTextSize(COMPLEX_UNIT_DIP, 15);
        dialog.setNegativeListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        dialog.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the open slide menu before the listener runs, so it is not left open on
                // the row being removed.
                if (touchedView != null && openSlideView != null) {
                    openSlideView.closeMenu();
                }

                // The adapter does not change subUsers itself; the listener's owner must remove
                // the data.
                listener.onUserRemoved(item.getUser());

                // Set only after the listener returns, so refreshAfterRemoval must be called
                // later, not from inside onUserRemoved.
                pendingRemovePosition = itemPosition;
            }
        });
        dialog.show();
    }

    /**
     * Has effect only once a removal has been confirmed; notifyItemRemoved expects the list to be
     * shorter already, and notifyDataSetChanged then rebinds every row so stored positions and
     * headers match the new list.
     */
    public void refreshAfterRemoval() {
        if (pendingRemovePosition > -1) {
            notifyItemRemoved(pendingRemovePosition);
            notifyDataSetChanged();
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.sub_user_head_name)
        TextView sub_user_head_name;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Receives the User whose removal was confirmed in the dialog.
     */
    public interface OnUserRemovedListener {
        void onUserRemoved(User user);
    }
}
