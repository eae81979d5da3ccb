/*
 * Hosts the hit club main page: a vertical list of challenges followed by achievements, a back
 * arrow and a leaderboard button. onCreate refreshes the current user from the database, sets the
 * top bar, logs a page view and starts location tracking and upload only when both location
 * permissions are held. Each onResume rebuilds the list through buildModelList and refreshList,
 * then requests personal data for the current year-month; a reply with status 200 calls
 * handleResponse and rebuilds the list again. Item clicks open a challenge preparation page, or
 * for achievements the play or preparation page depending on a stored session time.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.net.response.BalancePersonalResponse;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.adapter.BalanceClubAdapter;
import com.ixbetia.eagle.ui.view_model.balance.NBHitClubModel;
import com.ixbetia.eagle.util.BalanceHitClubType;
import com.ixbetia.eagle.util.BalanceType;
import com.ixbetia.eagle.util.UserManager;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.ActivityLauncher;
import unnamed.AppPreferences;
import unnamed.BitmapCache;
import unnamed.CloudService;
import unnamed.DateUtils;
import unnamed.Logger2;
import unnamed.LocationHelper;
import unnamed.MixpanelTracker;
import unnamed.PathConstants;
import unnamed.PermissionUtil;

public class BalanceClubActivity extends BaseActivity implements BalanceClubAdapter.OnItemClickListener{
    @InjectView(R.id.iv_top_bar_left)
    ImageView ivTopBarLeft;

    @InjectView(R.id.tv_top_bar_title)
    FontTextView tvTopBarTitle;
    @InjectView(R.id.iv_top_bar_right_tv)
    FontTextView tvTopBarRight;


    @InjectView(R.id.balance_club_RecyclerView)
    RecyclerView balance_club_RecyclerView;

    private BalanceClubAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_hit_club);
        ButterKnife.inject(this);

        // Replaces the in-memory current user with the database row of the same id when both
        // exist; a missing row leaves the current user unchanged.
        if(UserManager.getInstance().getCurrentUser()!=null){
            User user =  DBManager.getInstance().getUserById(UserManager.getInstance().getCurrentUser().getId());
            if(user!=null){
                UserManager.getInstance().setCurrentUser(user);
            }
        }

        ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        tvTopBarTitle.setText(R.string.str_nb_title);
        tvTopBarRight.setVisibility(View.VISIBLE);
        tvTopBarRight.setText(R.string.str_leaderboard);


        MixpanelTracker.trackEvent("event.hit_club_main_page_view");

        // Both fine and coarse permission must be granted; with either missing, no tracking is
        // started and no location is uploaded.
        if(PermissionUtil.hasPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtil.hasPermission(getApplicationContext(),Manifest.permission.ACCESS_COARSE_LOCATION)){
            LocationHelper.getInstance().startLocationTracking(this,"location");
            CloudService.getInstance().uploadLocation();
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // The list is built from local data first so it appears without waiting; fetchPersonalData
        // may rebuild it after the network reply.
        refreshList();

        fetchPersonalData();
    }

    public void refreshList(){
        List<NBHitClubModel> list = buildModelList();

        // The first call sets up the layout manager and adapter once; later calls, from onResume
        // or after a reply, only swap the data into the same adapter and notify it.
        if(adapter == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayout.VERTICAL);
            balance_club_RecyclerView.setHasFixedSize(true);
            balance_club_RecyclerView.setLayoutManager(layoutManager);
            adapter = new BalanceClubAdapter(this,list,this);
            balance_club_RecyclerView.setAdapter(adapter);
        }else{
            adapter.setHitClubModels(list);
            adapter.notifyDataSetChanged();
        }

    }



    /**
     * Builds a flat list where each non-empty section starts with a header model. For example, two
     * challenges and one achievement give five entries: challenge header, two challenges,
     * achievement header, one achievement. A null or empty list from PathConstants adds no header
     * for that section.
     */
    public List<NBHitClubModel> buildModelList(){
        List<NBHitClubModel> list = new ArrayList<>();
        List<BalanceHitClubBean.ChallengesEntity> challenges;

        // The challenge source depends on BitmapCache.hasCachedBitmap: when set, the list comes
        // from getChallenges, otherwise from getChallengesByMonth for the current month.
        if(BitmapCache.hasCachedBitmap){
            challenges =PathConstants.getChallenges();
        }else{
            challenges =PathConstants.getChallengesByMonth(PathConstants.getCurrentMonth());
        }

        if(challenges!=null){
            for(int i= 0;i< challenges.size(); i++){
                BalanceHitClubBean.ChallengesEntity challenge = challenges.get(i);

                if(i ==0){
                    NBHitClubModel model=new NBHitClubModel();
                    model.balanceHitClubType=BalanceHitClubType.CHALLENGES;
                    model.isHeader = true;
                    list.add(model);
                }
                NBHitClubModel model=new NBHitClubModel();
                model.balanceHitClubType=BalanceHitClubType.CHALLENGES;
                model.challengesEntity=challenge;
                model.isHeader = false;
                // The checks run in order and the first match wins; only the third branch sets
                // times, and an id matching none leaves content and times at the model's defaults.
                if (PathConstants.isOrdinaryType(challenge.challenge_id)) {
                    model.content = PathConstants.getLimitValue(challenge.challenge_id);
                } else if (PathConstants.isPrimaryGroup(challenge.challenge_id)) {
                    model.content = PathConstants.getLimitCount(challenge.challenge_id);
                } else if (PathConstants.isSecondaryGroup(challenge.challenge_id)) {
                    model.content = PathConstants.getMergedCount(challenge.challenge_id);
                    model.times = PathConstants.getMergedTotal(challenge.challenge_id);
                }
                list.add(model);

            }
        }

        List<BalanceHitClubBean.AchievementsEntity> achievements = PathConstants.getAchievements();
        if(achievements!=null){
            for(int i= 0;i< achievements.size(); i++){
                BalanceHitClubBean.AchievementsEntity achievementsEntity = achievements.get(i);

                if(i ==0){
                    NBHitClubModel model=new NBHitClubModel();
                    model.balanceHitClubType=BalanceHitClubType.ACHIEVEMENTS;
                    model.isHeader = true;
                    list.add(model);
                }
                NBHitClubModel model=new NBHitClubModel();
                model.balanceHitClubType=BalanceHitClubType.ACHIEVEMENTS;
                model.achievementsEntity=achievementsEntity;
                model.isHeader = false;
                list.add(model);

            }
        }



        return list;
    }

    @OnClick({R.id.iv_top_bar_left})
    public void clickLeft(){
        finish();
    }


    //进入指定页面
    @Override
    public void onItemClick(NBHitClubModel model) {

        if(model.balanceHitClubType== BalanceHitClubType.CHALLENGES){
            ActivityLauncher.openBalancePrepareChallenge(this,model.challengesEntity);
        }else if(model.balanceHitClubType==BalanceHitClubType.ACHIEVEMENTS){
            // A stored session time above zero for this achievement id opens the play page; zero
            // or less opens the preparation page first.
            if(AppPreferences.getInstance().getSessionTime(model.achievementsEntity.achievement_id)>0L){
                ActivityLauncher.openAchievementPlay(this,model.achievementsEntity);
            }else{
                ActivityLauncher.openBalancePrepareAchievement(this,model.achievementsEntity);
            }
        }

    }



    /**
     * The request runs on an io thread and its result is delivered on the main thread, which
     * refreshList needs because it touches the RecyclerView and adapter. Errors are only logged,
     * leaving the list built from local data.
     */
    public void fetchPersonalData (){
        String toDay = DateUtils.getCurrentYearMonthCode();
        CloudService.getInstance().fetchBalancePersonal(toDay).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                Logger2.debug(TAG,"onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger2.debug(TAG,"onError");
            }

            @Override
            public void onNext(Object o) {
                onPersonalResponse((BalancePersonalResponse)o);
            }

            //获取 Personal Achievements 数据
            private void onPersonalResponse(BalancePersonalResponse response){
                Logger2.debug(TAG,"onNext");
                // Other statuses are ignored, so the list keeps the data built before the request.
                if(response.status == 200){
                    response.handleResponse();
                    //刷新 Personal Achievements 列表
                    refreshList();
                }
            }
        });
    }



    //未接受条款时先进入介绍页，否则进入 NB-leaderboard
    @OnClick({R.id.iv_top_bar_right_tv})
    public void clickRight(){
        // BALANCE_CONDITION is the value the introduction screen stores on decline; it sends this
        // button to the introduction with input type 2, and any other stored value opens the
        // leaderboard summary directly.
        if(AppPreferences.getInstance().getFirstBalanceHitClub()== BalanceType.BALANCE_CONDITION.toInt()){
            ActivityLauncher.openBalanceIntroduction(this,2);
        }else {
            ActivityLauncher.openLeaderBoardSummary(this);
        }
    }


}
