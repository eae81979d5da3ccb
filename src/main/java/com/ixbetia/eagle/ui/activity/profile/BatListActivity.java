/*
 * Shows the current user's saved clubs in a grid and lets the user pick one as the current club.
 * onCreate injects the views and attaches an empty ClubAdapter. Each onResume then reloads the
 * clubs from DBManager into that adapter, so clubs added through AddEditClubActivity appear on
 * return. Tapping a cell highlights it, stores the club through UserManager, returns it under the
 * "club" extra with RESULT_OK and closes with a slide-out animation. The back icon and the
 * hardware back key close the screen the same way.
 */
package com.ixbetia.eagle.ui.activity.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import com.bumptech.glide.Glide;
import unnamed.Logger2;
import unnamed.ToggleEvent;
import unnamed.UiTextUtil;

public class BatListActivity extends BaseActivity {


    @InjectView(R.id.iv_top_bar_left)
    ImageView  mIvBack;
    @InjectView(R.id.tv_top_bar_title)
    TextView   mTvTitle;
    @InjectView(R.id.iv_top_bar_right)
    ImageView  mIvRight;
    @InjectView(R.id.gv_gridview)
    GridView   mGridView;
    @InjectView(R.id.bottom_line)
    View       mBottomLine;

    private Context context;
    /**
     * Stays null when there is no current user, and refreshUI checks for that case.
     */
    ClubAdapter adapter;

    /**
     * Renders one cell per club with its thumbnail and formatted length, and marks the selected
     * club with a green circle behind the name.
     */
    class ClubAdapter extends BaseAdapter {

        private List<Club> clubs;
        /**
         * Holds the name view last bound at each position, so that a click can clear the highlight
         * on every cell before marking the tapped one; its length follows the club count.
         */
        TextView[] itemTexts;

        public ClubAdapter(List<Club> clubs) {
            this.clubs = clubs;
            itemTexts = new TextView[clubs.size()];
        }

        /**
         * Replaces the backing list and reallocates itemTexts to the new size; the caller must
         * then call notifyDataSetChanged, as refreshUI does.
         */
        public void updateData(List<Club> clubs) {
            Logger2.debug(TAG, "setClubDatas size = %d", this.clubs.size());

            // Empties the previous list before the reference is swapped.
            if (this.clubs != null) {
                this.clubs.clear();
            }
            this.clubs = clubs;
            itemTexts = new TextView[this.clubs.size()];
        }

        @Override
        public int getCount() {
            return clubs.size();
        }

        @Override
        public Object getItem(int position) {
            return clubs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            Logger2.debug(TAG, "getView pos = %d", position);
            // ViewHolder pattern: a new cell is inflated and its child views are looked up once,
            // and a recycled cell reuses the holder stored in its tag.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = View.inflate(context, R.layout.item_batlist, null);

                holder.icon = (ImageView) convertView.findViewById(R.id.bat_image);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_batname);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            // set image icon and club length
            final Club club = clubs.get(position);
            // The latest view bound at this position is the one a later click will clear.
            itemTexts[position] = holder.nameView;

            if (null != club) {
                Glide.with(context)
                        .load(club.getThumbnail_url())
                        .into(holder.icon);
                holder.nameView.setText(UiTextUtil.formatLength(club.getLength()));
                // The selection key is the club sid stored per user s_id. A stored value of 0
                // means nothing has been saved, so cell 0 is highlighted and its club is saved as
                // current. Otherwise only the cell whose s_id matches is highlighted, for example
                // stored 42 highlights the club with s_id 42. Every other cell has its background
                // removed, because a recycled view may still carry the highlight from an earlier
                // position.
                long storeClubSid = AppPreferences.getInstance().
                        getStoredSid(UserManager.getInstance().getCurrentUser().getS_id());

                Logger2.info(TAG, "preference club Sid = " + storeClubSid + " ," +
                        "current club Sid = " + club.getS_id());

                // if there is no saved club sid, then we set the first club as the default.
                if (storeClubSid == 0 && position == 0) {
                    holder.nameView.setBackgroundResource(R.drawable.circle_common_green_bg);

                    UserManager.getInstance().saveCurrentClub(club);
                } else if (storeClubSid == club.getS_id())
                    holder.nameView.setBackgroundResource(R.drawable.circle_common_green_bg);
                else
                    holder.nameView.setBackground(null);
            }

            final ViewHolder viewHolder = holder;
            // The listener captures this position's club and holder, and it is reset on each bind
            // so that a recycled view never keeps an old club.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the highlight on every recorded cell, so only the tapped one shows it
                    // afterwards.
                    for (int j = 0; j < itemTexts.length; j++) {
                        if (itemTexts[j] != null)
                            itemTexts[j].setBackground(null);
                    }

                    viewHolder.nameView.setBackgroundResource(R.drawable.circle_common_green_bg);

                    if (club != null) {
                        Logger2.info(TAG, "preference save club id = " + club.getId() +
                                " , save user id = " + club.getUser_id());

                        UserManager.getInstance().saveCurrentClub(club);
                    }
                    // The club is passed back to the caller as the "club" extra; it may be null,
                    // since the null check above only guards the save.
                    Intent intent = new Intent();
                    intent.putExtra("club", club);
                    setResult(RESULT_OK, intent);

                    // Blocks the calling thread for 200 ms before the activity finishes.
                    SystemClock.sleep(200);

                    closeWithAnimation();
                }
            });
            return convertView;
        }

        class ViewHolder {
            ImageView icon;
            TextView  nameView;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Kept so that the adapter, which inflates cells and loads images with Glide, has a
        // Context.
        context = this;
        setContentView(R.layout.activity_batlist);
        ButterKnife.inject(this);

        initViews();
        // Creates only an empty adapter; the data arrives in refreshUI, which runs from onResume
        // right after creation.
        initAdapter();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshUI();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initViews() {
        mIvBack.setImageResource(R.drawable.common_topnav_x_white);
        mTvTitle.setText(R.string.str_common_change_bat);
        mIvRight.setImageResource(R.drawable.common_topnav_add);
        mBottomLine.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        if (null != UserManager.getInstance().getCurrentUser()) {

            // A connected value of 2 hides the add button, and any other value shows it.
            if (UserManager.getInstance().getCurrentUser().getConnected() == 2) {
                mIvRight.setVisibility(View.INVISIBLE);
            } else {
                mIvRight.setVisibility(View.VISIBLE);
            }

            adapter = new ClubAdapter(new ArrayList<Club>());
            mGridView.setAdapter(adapter);
        }
    }

    void refreshUI() {
        DBManager dbManager = DBManager.getInstance();
        List<Club> savedClubs = dbManager.getClubsByUser(UserManager.getInstance().getCurrentUser());
        // A null or empty result leaves the grid as it was, so deleting the last club does not
        // clear the cells already shown.
        if (savedClubs != null && savedClubs.size() != 0 && adapter != null) {
            Logger2.debug(TAG, "refreshUI size = " + savedClubs.size() + " ,subUser userS_id = " +
                    UserManager.getInstance().getCurrentUser().getS_id());

            adapter.updateData(savedClubs);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.iv_top_bar_right)
    public void onAddBatClick() {

        Intent intent = new Intent(BatListActivity.this, AddEditClubActivity.class);
        intent.putExtra("KEY_IS_ADD_CLUB", true);
        intent.putExtra("KEY_USER", UserManager.getInstance().getCurrentUser());
        startActivity(intent);
    }

    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        closeWithAnimation();
    }

    private void closeWithAnimation() {
        finish();
        // Called right after finish so that the activity leaves with slide_out_bottom and no enter
        // animation.
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handledKeyDown = false;

        // Watch for the back events and make sure we close with the slide-out animation
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

            // Only the first back key event is handled here; auto-repeat events fall through to
            // super, so holding the key closes the screen once.
            closeWithAnimation();
            handledKeyDown = true;
        } else {
            handledKeyDown = super.onKeyDown(keyCode, event);
        }

        return handledKeyDown;
    }

    /**
     * Reloads the clubs from the database and redraws the grid when called with a ToggleEvent.
     */
    public void onEventMainThread(ToggleEvent event) {
        refreshUI();
    }
}
