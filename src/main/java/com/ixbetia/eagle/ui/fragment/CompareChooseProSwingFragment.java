/*
 * Lists a user's swings beside pro reference data so that one swing can be picked for comparison.
 * bindData reads the user from the arguments and loads a data package keyed by the absolute value
 * of the user's s_id. For a user whose s_id is -5, it also merges a second package and that
 * package's swings. It then turns each swing into a list item through fillModel and fillFileInfo,
 * which look up titles and file paths in those packages. Picking a row calls onSwingSelected,
 * which either hands the swing back as an activity result or opens the comparison dashboard.
 */
package com.ixbetia.eagle.ui.fragment;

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
import com.ixbetia.eagle.data.ViewModel.CommonListItemModel;
import com.ixbetia.eagle.data.ViewModel.HistoryDayReportListItemModel;
import com.ixbetia.eagle.data.ViewModel.HistorySwingsListItemModel;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.CompareChooseActivity;
import com.ixbetia.eagle.ui.adapter.CompareHistoryListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.CompareSwingSelectListener;
import unnamed.Navigator;
import unnamed.ProPackageManager;
import unnamed.SwingDataEntry;
import unnamed.SwingDataSet;
import unnamed.SwingScoreCalculator;
import unnamed.UserNameFormatter;
import unnamed.ValueUnitManager;
import unnamed.DateFormatter;

public class CompareChooseProSwingFragment extends BaseFragment implements CompareSwingSelectListener {

    @InjectView(R.id.iv_top_bar_left)
    ImageView iv_top_bar_left;

    @InjectView(R.id.tv_top_bar_title)
    TextView tv_top_bar_title;

    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private CompareHistoryListAdapter adapter;
    private User user;
    /**
     * Set by bindData, and its data map may receive entries from sharedData; fillFileInfo reads
     * it, so bindData must run before any item is filled.
     */
    SwingDataSet masterData;
    /**
     * Stays null unless the s_id -5 branch in bindData loads it; fillFileInfo checks for null
     * before it searches it.
     */
    SwingDataSet sharedData;

    /**
     * The user is stored under "USER", and bindData reads it back from the arguments, so the
     * fragment has to be created through this method.
     */
    public static CompareChooseProSwingFragment newInstance(User user) {
        CompareChooseProSwingFragment fragment = new CompareChooseProSwingFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("USER", user);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130968765, null);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setLeftIcon();
        bindData();
    }

    public void setLeftIcon() {
        iv_top_bar_left.setImageResource(R.drawable.navi_titlebar_menu_back_small_selector);
    }

    public void bindData() {

        user = (User) getArguments().getSerializable("USER");
        tv_top_bar_title.setText(UserNameFormatter.getDisplayName(user));

        // The id is made positive before the cast, e.g. an s_id of -5 selects package 5.
        int packageId = (int) Math.abs(user.getS_id());
        masterData = ProPackageManager.getPackage(packageId);
        HashMap<Long, SwingDataEntry> masterMap = masterData.getDataMap();

        List<Swing> swings = DBManager.getInstance().getSwingsByUserId(user.getId());

        // Runs only for s_id -5 and only when countSwings(13) is nonzero; because put replaces, a
        // shared entry overwrites a master entry with the same sId.
        if (user.getS_id() == -5 && DBManager.getInstance().countSwings(13) != 0) {
            sharedData = ProPackageManager.getPackage(13);
            if (sharedData != null) {
                for (SwingDataEntry s : sharedData.getDataList()) {
                    masterMap.put(s.sId, s);
                }
            }

            // The shared swings are appended after the user's own swings, so they appear at the
            // end of the list.
            List<Swing> sharedSwings2 = DBManager.getInstance().querySwings(-13);
            if (sharedSwings2 != null && sharedSwings2.size() > 0) {
                swings.addAll(sharedSwings2);
            }
        }

        // With no swings, no adapter is set and the recycler view stays empty.
        if (swings != null && swings.size() > 0) {
            int totalSize = swings.size();
            List<CommonListItemModel> viewModelItems = new ArrayList<>();
            Swing tempSwing;
            HistoryDayReportListItemModel viewModelItem;
            for (int i = 0; i < swings.size(); i++) {
                tempSwing = swings.get(i);
                viewModelItem = new HistoryDayReportListItemModel();

                // A zero client hour is replaced on the Swing object itself with the fixed value
                // 2015113010L before fillModel formats the time from it.
                if (Long.valueOf(tempSwing.getClient_hour()).longValue() == 0) {
                    tempSwing.setClient_hour(2015113010L);
                }

                // The title comes from the merged map by s_id; with no match it stays unset, and
                // fillModel still appends the club length to it.
                if (masterMap.size() > 0) {
                    SwingDataEntry log = masterMap.get(tempSwing.getS_id());
                    if (log != null) {
                        viewModelItem.title = log.title;
                    }
                }

                fillModel(viewModelItem, tempSwing, 0);
                viewModelItems.add(viewModelItem);
                totalSize--;
            }

            // The fragment passes itself as the select listener, so a tapped row comes back
            // through onSwingSelected.
            adapter = new CompareHistoryListAdapter(getActivity(), user, viewModelItems, this);

            // use a linear layout manager
            LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerview.getContext());
            mRecyclerview.setHasFixedSize(true);
            mRecyclerview.setLayoutManager(layoutManager);
            mRecyclerview.setAdapter(adapter);

        }

    }

    /**
     * Fills the id, the time text, the rounded score (e.g. 87.5 becomes 88) and an unchecked
     * state. If the database has a Club matching the swing's maker, model and two type ids, its
     * length is appended to the title and its thumbnail URL is used. Otherwise those four raw ids
     * are copied onto the item instead. File info is filled last.
     */
    protected void fillModel(HistorySwingsListItemModel viewModelItem, final Swing swing, int swingCount) {

        viewModelItem.id = swing.getS_id();
        viewModelItem.content = DateFormatter.formatSwingTime(swing.getClient_created(), swing.getClient_hour());
        viewModelItem.score = Math.round(SwingScoreCalculator.calculateScore(swing));
        viewModelItem.isChecked = false;

        Club c = DBManager.getInstance().getClub(swing.getMaker_id(), swing.getModel_id(), swing.getClub_type_1(), swing.getClub_type_2());
        if (c != null) {
            viewModelItem.title += c.getLength();
            viewModelItem.titleImageUrl = c.getThumbnail_url();
        } else {
            viewModelItem.maker_id = swing.getMaker_id();
            viewModelItem.model_id = swing.getModel_id();
            viewModelItem.type1 = swing.getClub_type_1();
            viewModelItem.type2 = swing.getClub_type_2();
        }

        fillFileInfo(viewModelItem, swing);
    }

    /**
     * Takes the file path of the first master entry whose sId equals the swing's s_id, and
     * searches sharedData only while the path is still empty. If neither matches, the path stays
     * "" and leftImageUri becomes "". The thumbnail, video and 3D flags are set to true either
     * way.
     */
    protected void fillFileInfo(HistorySwingsListItemModel viewModelItem, Swing swing) {
        String path = "";
        List<SwingDataEntry> logDataList = masterData.getDataList();
        for (SwingDataEntry data : logDataList) {
            if (data.sId == swing.getS_id()) {
                path = data.filePath;
                break;
            }
        }


        if (sharedData != null && TextUtils.isEmpty(path)) {
            for (SwingDataEntry data : sharedData.getDataList()) {
                if (data.sId == swing.getS_id()) {
                    path = data.filePath;
                    break;
                }
            }
        }

        File file = new File(path);
        viewModelItem.valueUnit = ValueUnitManager.getInstance().getValueUnit();
        viewModelItem.hasNativeThumbnail = true;
        viewModelItem.leftImageUri = file.toString();
        viewModelItem.hasVideo = true;
        viewModelItem.has3d = true;
    }

    /**
     * Looks the swing up by id and throws if it is missing. When the host came from training, the
     * swing's user id and client_created go back as the activity result. Otherwise the dashboard
     * opens with the host's user and swing ids next to the picked ones.
     */
    @Override
    public void onSwingSelected(long swingId) {
        CompareChooseActivity activity = (CompareChooseActivity) getActivity();
        Swing swing = DBManager.getInstance().getSwingById(swingId);
        if (null == swing) {
            throw new NullPointerException();
        }
        if (null != activity) {
            if (activity.isTrainFrom()) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("request_user_id", swing.getUser_id());
                // The swing's client_created value, not its database id, is sent under
                // "request_swing_id".
                resultIntent.putExtra("request_swing_id", swing.getClient_created());
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.closeActivity();
            } else {
                Navigator.startCompareDashboard(activity,
                        activity.getUserId(),
                        swing.getUser_id(),
                        activity.getSwingId(),
                        swing.getClient_created());
            }
        }

        // Runs after either branch, so the host activity ends whether a result was set or the
        // dashboard was started.
        activity.finish();

    }

    /**
     * Casts the host to CompareChooseActivity and pops its back stack to return to the previous
     * screen.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onLeftClick() {
        ((CompareChooseActivity) getActivity()).popBackStack();
    }
}
