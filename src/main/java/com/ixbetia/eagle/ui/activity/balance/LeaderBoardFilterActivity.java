/*
 * Lets the user choose leaderboard filters. onCreate fills five rows with option names from
 * FilterLabels and preselects the positions saved in AppPreferences. After 200 ms it warns if fine
 * location permission is not granted. Apply reads each row's checked position, writes all five
 * back and closes; back closes without saving. The detail screen rereads the filter summary on
 * resume.
 */
package com.ixbetia.eagle.ui.activity.balance;

import android.Manifest;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.widget.LeaderboardFilterItemView;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AppPreferences;
import unnamed.FilterLabels;
import unnamed.PermissionUtil;
import unnamed.MessageDialogs;

public class LeaderBoardFilterActivity extends BaseActivity {
    @InjectView(R.id.iv_top_bar_left) ImageView ivTopBarLeft;
    @InjectView(R.id.tv_top_bar_title) FontTextView tvTopBarTitle;
    @InjectView(R.id.gender_filter_view) LeaderboardFilterItemView gender_filter_view;
    @InjectView(R.id.age_filter_view) LeaderboardFilterItemView age_filter_view;
    @InjectView(R.id.location_filter_view) LeaderboardFilterItemView location_filter_view;
    @InjectView(R.id.sport_filter_view) LeaderboardFilterItemView sport_filter_view;
    @InjectView(R.id.handed_filter_view) LeaderboardFilterItemView handed_filter_view;
    @InjectView(R.id.filter_btn) Button filter_btn;



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard_filter);
        // The injected fields are null until this call, so it must come before any use of them
        // below.
        ButterKnife.inject(this);

        ivTopBarLeft.setImageResource(R.drawable.common_topnav_back);
        tvTopBarTitle.setText(R.string.str_leaderboard);

        // The rows show the saved choices, so reopening the screen keeps the last applied filters.
        initFilterViews();

         // Warn about the missing location permission shortly after the screen opens
         Observable.timer(200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn
                 (AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
             // The timer emits once and then completes, so this check runs a single time.
             // observeOn puts it on the main thread, where showing a dialog is allowed. Only
             // ACCESS_FINE_LOCATION is checked.
             @Override public void onCompleted() {
                 if (!PermissionUtil.hasPermission(getApplicationContext(),
                         Manifest.permission.ACCESS_FINE_LOCATION)) {
                     MessageDialogs.showWarning(LeaderBoardFilterActivity.this,
                             R.drawable.toast_warning,
                             R.string
                                     .str_location_alert);
                 }
             }

             // Timer errors are ignored; the only effect is that no warning is shown.
             @Override public void onError(Throwable e) {

             }

             @Override public void onNext(Long aLong) {

             }
         });
    }

    private void initFilterViews() {
        // Each row gets a title, its option labels, its type and its saved index. The first to
        // fifth FilterLabels lists go to gender, age, location, sport and handed in that order.
        gender_filter_view.setData(getString(R.string.str_common_gender),
                FilterLabels.getInstance().getFirstFilterNames(),
                LeaderboardFilterItemView.MultiLineType.GENDER,
                AppPreferences.getInstance().getFilterGender());
        age_filter_view.setData(getString(R.string.str_common_age),
                FilterLabels.getInstance().getSecondFilterNames(),
                LeaderboardFilterItemView.MultiLineType.AGE,
                AppPreferences.getInstance().getFilterAge());
        location_filter_view.setData(getString(R.string.s_location),
                FilterLabels.getInstance().getThirdFilterNames(),
                LeaderboardFilterItemView.MultiLineType.LOCATION,
                AppPreferences.getInstance().getFilterLocation());
        sport_filter_view.setData(getString(R.string.str_filter_sport),
                FilterLabels.getInstance().getFourthFilterNames(),
                LeaderboardFilterItemView.MultiLineType.SPORT,
                AppPreferences.getInstance().getFilterSport());
        handed_filter_view.setData(getString(R.string.str_common_handed),
                FilterLabels.getInstance().getFifthFilterNames(),
                LeaderboardFilterItemView.MultiLineType.HANDED,
                AppPreferences.getInstance().getFilterHanded());
    }

    /**
     * Closes without writing anything, so choices changed on this screen are discarded.
     */
    @OnClick(R.id.iv_top_bar_left) public void onClick() {
        finish();
    }

    /**
     * All five positions are saved together before finishing, so the detail screen's next onResume
     * shows the new filter label.
     */
    @OnClick(R.id.filter_btn) public void onClickFilter() {
        int geder = gender_filter_view.getCheckedPosition();
        int age = age_filter_view.getCheckedPosition();
        int location = location_filter_view.getCheckedPosition();
        int sport = sport_filter_view.getCheckedPosition();
        int handed = handed_filter_view.getCheckedPosition();
        AppPreferences.getInstance().setFilterGender(geder);
        AppPreferences.getInstance().setFilterAge(age);
        AppPreferences.getInstance().setFilterLocation(location);
        AppPreferences.getInstance().setFilterSport(sport);
        AppPreferences.getInstance().setFilterHanded(handed);
        finish();
    }


}
