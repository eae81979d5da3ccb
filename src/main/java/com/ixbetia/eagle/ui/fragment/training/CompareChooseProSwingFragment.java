/*
 * Lists the swings stored for one pro user so one can be picked as the other side of a comparison.
 * loadSwings finds the user's package, reads that user's swings from the database and, for one
 * special user, merges in a second package and its swings. Each swing becomes a list item whose
 * title comes from its package entry and whose club, score and thumbnail fillItem and
 * fillSwingDetails add. Clicking an item looks the swing up again and either returns it to the
 * caller or opens the comparison screen.
 */
package com.ixbetia.eagle.ui.fragment.training;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.adapter.CompareHistoryListAdapter;
import com.ixbetia.eagle.ui.view_model.base.CommonListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistoryDayReportListItemModel;
import com.ixbetia.eagle.ui.view_model.history.HistorySwingsListItemModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.DateUtils;
import unnamed.LoggingFragment2;
import unnamed.ProPackage;
import unnamed.ProPackageLoader;
import unnamed.SpeedUnit;
import unnamed.SwingValueConverter;
import unnamed.UiTextUtil;

/**
 * CompareTo Choose Pro Swing Fragment.
 */
public class CompareChooseProSwingFragment extends LoggingFragment2 implements CompareHistoryListAdapter.OnItemClickListener {
    private User user;
    @InjectView(R.id.iv_top_bar_left) ImageView iv_top_bar_left;
    @InjectView(R.id.tv_top_bar_title) TextView tv_top_bar_title;
    @InjectView(R.id.recyclerview) RecyclerView mRecyclerview;

    private CompareHistoryListAdapter adapter;
    /**
     * Package for the user's own swings; fillSwingDetails searches it first for a swing's file
     * path.
     */
    ProPackage swingGroup;
    /**
     * Set only in the s_id -5 case and searched second by fillSwingDetails; otherwise it stays
     * null.
     */
    ProPackage practiceGroup;
    public static CompareChooseProSwingFragment newInstance(User user) {
        CompareChooseProSwingFragment fragment = new CompareChooseProSwingFragment();
        Bundle args = new Bundle();
        args.putSerializable("USER", user);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compare_choose_pro_swing, null);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        setBackIcon();
        loadSwings();
    }

    public void setBackIcon() {
        iv_top_bar_left.setImageResource(R.drawable.common_topnav_back);
    }

    public void loadSwings() {
        user = (User) getArguments().getSerializable("USER");
        tv_top_bar_title.setText(UiTextUtil.getUserDisplayName(user));

        // The package id is the absolute value of the user's s_id, so an s_id of -5 loads package
        // 5.
        swingGroup = ProPackageLoader.getProById((int) Math.abs(user.getS_id()));
        // Item titles are looked up in this map by swing s_id, and entries from the extra package
        // are added to it below.
        HashMap<Long, ProPackage.ProSwingEntry> tmpMap = swingGroup.getSwingMap();
        List<Swing> listData = DBManager.getInstance().getSwingsByUser(user.getId());

        // for s_id -5, also add the swings of pro package 13
        if (user.getS_id() == -5 && DBManager.getInstance().getCurrentVersion(13) != 0) {
            practiceGroup = ProPackageLoader.getProById(13);
            if (practiceGroup != null) {
                for (ProPackage.ProSwingEntry s : practiceGroup.getSwings()) {
                    tmpMap.put(s.swingId, s);
                }
            }

            // That package's swings are fetched by s-user id -13 and appended after the user's own
            // swings, so they come last in the list.
            List<Swing> listData1 = DBManager.getInstance().getSwingsBySUserId(-13L);
            if (listData1 != null && listData1.size() > 0) {
                listData.addAll(listData1);
            }
        }

        // With no swings no adapter is set, so the list stays empty.
        if (listData != null && listData.size() > 0) {
            int count = listData.size();
            List<CommonListItemModel> list = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++) {
                Swing swing = listData.get(i);
                HistoryDayReportListItemModel item = new HistoryDayReportListItemModel();
                // A zero client hour is replaced with a fixed fallback value before fillItem
                // passes it to the time formatter.
                if (Long.valueOf(swing.getClient_hour()) == 0) {
                    swing.setClient_hour(2015113010L);
                }
                // A swing with no matching package entry keeps the item's default title.
                if (tmpMap.size() > 0) {
                    ProPackage.ProSwingEntry entry = tmpMap.get(swing.getS_id());
                    if (entry != null) {
                        item.title = entry.title;
                    }
                }

                fillItem(item, swing, 0);
                --count;
                list.add(item);
            }

            adapter = new CompareHistoryListAdapter(getActivity(), user, list, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setLayoutManager(layoutManager);
            mRecyclerview.setAdapter(adapter);
        }
    }

    /**
     * Copies the swing's id, its formatted time and its normalized pre-impact bat speed rounded to
     * a whole number into the item; a speed of 87.6, for example, gives a score of 88.
     */
    protected void fillItem(HistorySwingsListItemModel itemModel, Swing swing, int index) {
        itemModel.id = swing.getS_id();
        itemModel.content = DateUtils.formatTimeOrFallback(swing.getClient_created(), swing.getClient_hour());
        itemModel.score = Math.round(SwingValueConverter.getNormalizedPreImpactBatVel(swing));
        itemModel.isChecked = false;

        // Load swing club
        Club club = DBManager.getInstance().getClubByMakerModelTypes(swing.getMaker_id()
                , swing.getModel_id(), swing.getClub_type_1(), swing.getClub_type_2());
        // A known club adds its length to the title and supplies the thumbnail URL; for an unknown
        // club the raw maker, model and both type ids go on the item instead.
        if (club != null) {
            itemModel.title += club.getLength();
            itemModel.titleImageUrl = club.getThumbnail_url();
        } else {
            itemModel.maker_id = swing.getMaker_id();
            itemModel.model_id = swing.getModel_id();
            itemModel.type1 = swing.getClub_type_1();
            itemModel.type2 = swing.getClub_type_2();
        }

        // Load swing data and video
        fillSwingDetails(itemModel, swing);
    }

    /**
     * Looks up the swing's file path in the main package, then in the extra package if none was
     * found; with no match in either, the path and so the thumbnail URI stay empty.
     */
    protected void fillSwingDetails(HistorySwingsListItemModel itemModel, Swing swing) {
        List<ProPackage.ProSwingEntry> list = swingGroup.getSwings();
        String fileName = "";
        for (ProPackage.ProSwingEntry entry : list) {
            if (entry.swingId == swing.getS_id()) {
                fileName = entry.filePath;
                break;
            }
        }

        if (practiceGroup != null && TextUtils.isEmpty(fileName)) {
            List<ProPackage.ProSwingEntry> tmpList = practiceGroup.getSwings();
            for (ProPackage.ProSwingEntry entry : tmpList) {
                if (entry.swingId == swing.getS_id()) {
                    fileName = entry.filePath;
                    break;
                }
            }
        }
        File f = new File(fileName);

        // The unit label is read from the SpeedUnit singleton when the item is filled, so items
        // built earlier keep the label they got then.
        itemModel.valueUnit = SpeedUnit.getInstance().getSpeedUnitLabel();
        itemModel.hasNativeThumbnail = true;
        // Load thumbnail
        itemModel.leftImageUri = f.toString();
        // Every pro swing item is marked as having video and 3D data without checking the file.
        itemModel.hasVideo = true;
        itemModel.has3d = true;
    }

    @Override public void onItemClick(long swingId) {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();

        // The swing is read again by s_id so the result can carry its user id and creation time.
        Swing swing = DBManager.getInstance().getSwingBySId(swingId);
        if (swing == null) {
            throw new NullPointerException();
        }
        if (activity != null) {
            if (activity.isTrainFrom()) {
                Intent intent = new Intent();
                intent.putExtra("request_user_id", swing.getUser_id());
                // The swing id sent back here is the swing's client creation time, not its s_id.
                intent.putExtra("request_swing_id", swing.getClient_created());
                activity.setResult(Activity.RESULT_OK, intent);
                activity.exitActivity();
            } else {
                ActivityLauncher.openCompare(activity, activity.getSwingUserId(), swing.getUser_id(), activity.getSwingId(), swing.getClient_created());
            }
        }
        // The activity is finished after either branch.
        activity.finish();
    }

    /**
     * Going back pops to the previous fragment rather than closing the activity.
     */
    @OnClick(R.id.iv_top_bar_left) public void onLeftClick() {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        activity.popFragment();
    }
}
