/*
 * Shows an evaluation report: when it was made, the bat used, a recommended training plan, and
 * share, delete, done and back actions. onCreate inflates the layout, binds the views, has the
 * Dagger component inject presenter, and then runs initViews and setListeners. initViews reads
 * intent extras to choose the user, to either sync new swing data or pass an eval id to the
 * presenter, and to build the Club shown in the bat row. Subclasses supply isShareable and
 * onClick, and feed showRecommendedPlan and addShareTemplate. Those two methods fill the plan and
 * shareTemplates fields that the share button reads.
 */
package com.ixbetia.eagle.ui.activity.training;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.bean.EvalReportBean;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.BatSummary;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.ui.activity.base.BaseActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import com.bumptech.glide.Glide;
import unnamed.CoachManager;
import unnamed.BatSummaryManager;
import unnamed.EvalReportComponent;
import unnamed.EvalReportModule;
import unnamed.UserListView;
import unnamed.EvalReportView;
import unnamed.SwingReportUtils;
import unnamed.MixpanelTracker;
import unnamed.ShareText;
import unnamed.TextFormat;
import unnamed.DateUtils;
import unnamed.MessageDialogs;
import unnamed.ConfirmDialog2;
import unnamed.LoadingDialog;

/**
 * It is abstract: concrete report screens must decide isShareable and handle onClick.
 */
public abstract class EvalReportActivity extends BaseActivity implements View.OnClickListener, EvalReportView {

    @InjectView(R.id.tv_top_bar_title)  TextView mTvTitle;
    @InjectView(R.id.tv_top_bar_right)  TextView mTvDone;
    @InjectView(R.id.bottom_line)  View mBottomLine;
    @InjectView(R.id.iv_changeicon)  ImageView mIvChangeBatIcon;
    @InjectView(R.id.layout_share)  ClickZoomView mLayoutShare;
    @InjectView(R.id.layout_delete)  ClickZoomView mLayoutDelete;
    @InjectView(R.id.layout_common_planitem)  View mLayoutRecommendPlan;
    @InjectView(R.id.iv_planImage)  ImageView mIvPlanImage;
    @InjectView(R.id.tv_nextplan)  TextView mTvNextplan;
    @InjectView(R.id.layout_drillCount)  View mLayoutDrillCount;
    @InjectView(R.id.tv_planName)  TextView mTvPlanName;
    @InjectView(R.id.tv_auther)  TextView mTvAuther;
    @InjectView(R.id.tv_planDesc)  TextView mTvPlanDesc;
    @InjectView(R.id.tv_setPlan)  TextView mTvSetPlan;
    @InjectView(R.id.tv_recommend)  TextView mTvRecommend;
    @InjectView(R.id.layout_recommend)  View mLayoutRecommend;
    @InjectView(R.id.tv_reportTime)  TextView mTvReportTime;
    @InjectView(R.id.tv_reportMonth)  TextView mTvReportMonth;
    @InjectView(R.id.tv_reportYear)  TextView mTvReportYear;
    @InjectView(R.id.iv_playVideo)  ImageView mIvPlayVideo;
    @InjectView(R.id.iv_top_bar_left)  ImageView mIvLeft;
    @InjectView(R.id.layout_choose_bat)  View layout_choose_bat;
    /**
     * Dagger fills this field in onCreate, so it stays null until then and every presenter call
     * must come after injection.
     */
    @Inject  public UserListView presenter;

    /**
     * Resolved in initViews, from the request_user_id extra or else the sub user; it can still be
     * null if neither is available.
     */
    protected User user;
    /**
     * Stays null until the first addShareTemplate call, and is passed to shareEvalReport as it is,
     * even when null.
     */
    protected List<ShareTemplateManager.ShareItem> shareTemplates;
    /**
     * Set by showRecommendedPlan, possibly to null; while it is null the share button does
     * nothing.
     */
    private Plan plan;
    /**
     * Created on the first showLoading call.
     */
    private LoadingDialog loadingDialog;

    /**
     * Passed as the last argument of shareEvalReport when the user shares.
     */
    protected abstract boolean isShareable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout must be set before ButterKnife.inject finds views in it,
        // and the component must inject presenter before initViews calls it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalreport);
        ButterKnife.inject(this);

        EvalReportComponent.builder().setZeppComponent(((ZeppApplication) getApplication()).getBthHelper())
                .setEvalReportModule(new EvalReportModule(this)).build().inject(this);
        initViews();
        setListeners();
    }

    private void initViews() {
        presenter.onStop();

        mBottomLine.setVisibility(View.VISIBLE);
        mTvDone.setVisibility(View.VISIBLE);
        mTvDone.setText(TextFormat.toTitleCase(getString(R.string.s_done)));
        mTvTitle.setText(R.string.str_common_eval_report);
        mTvNextplan.setText(R.string.s_recommended_plan);

        mLayoutDrillCount.setVisibility(View.GONE);
        mTvSetPlan.setVisibility(View.VISIBLE);
        mTvSetPlan.setText(R.string.s_view_this_plan);
        mIvPlayVideo.setVisibility(View.GONE);

        Intent intent = getIntent();
        // A value of 0 means the extra is absent, so no database lookup is made.
        int userId = intent.getIntExtra("request_user_id", 0);
        if (userId != 0) {
            user = DBManager.getInstance().getUserById(userId);
        }

        // Covers both a missing id and an id that getUserById does not resolve.
        if (user == null) {
            user = UserManager.getInstance().getSubUser();
        }

        // The extra is cast to a raw ArrayList; if it is absent, dataList is null and the else
        // branch runs.
        ArrayList dataList = (ArrayList) intent.getSerializableExtra("swing_data");
        if (user != null && dataList != null) {
            presenter.syncUserSwings(user, dataList);
            // Only a list of exactly 3 is tracked as "3-Swing"; any other size, such as 10 or 5,
            // is tracked as "10-Swing".
            MixpanelTracker.trackEvalCompleted(dataList.size() == 3 ? "3-Swing": "10-Swing");
        } else {
            // Without a user or swing data, the back icon is replaced and the eval_id extra, 0
            // when absent, is given to presenter.deleteSwing.
            mIvLeft.setImageResource(R.drawable.common_topnav_back);
            long evalId = intent.getLongExtra("eval_id", 0);
            presenter.deleteSwing(evalId);
        }

        Club club = null;
        // Each of the four bat keys defaults to 0 when its extra is missing.
        int makerId = getIntent().getIntExtra("maker_id", 0);
        int modelId = getIntent().getIntExtra("model_id", 0);
        int type1 = getIntent().getIntExtra("type1", 0);
        int type2 = getIntent().getIntExtra("type2", 0);

        List<BatSummary> summaries = BatSummaryManager.getInstance().getBatSummariesByType(makerId, modelId, type1, type2);
        // When bat summaries match all four keys, a Club is built from the first summary.
        // Otherwise the database lookup uses only maker, model and type1, without type2.
        if (summaries != null && summaries.size() > 0) {
            club = new Club();
            club.setType1(type1);
            club.setModel_id(modelId);
            club.setMaker_id(makerId);
            club.setType2(type2);
            // The summary length is converted through its string form into a double.
            club.setLength(Double.parseDouble(String.valueOf(summaries.get(0).getLength())));
            club.setModel_name(summaries.get(0).getModel_name());
            club.setThumbnail_url(summaries.get(0).getThumbnail_url());
            club.setModel_name(summaries.get(0).getModel_name());
        } else {
            club = DBManager.getInstance().getClubByMakerModelType(makerId, modelId, type1);
        }
        // club can be null here if neither source found a match.
        SwingReportUtils.bindClubView(this, club, layout_choose_bat, false, true);
        // The bat row is display-only on this screen: the change icon is hidden and the row does
        // not take clicks.
        mIvChangeBatIcon.setVisibility(View.GONE);
        layout_choose_bat.setClickable(false);
    }

    /**
     * Protected so subclasses can override it; onCreate calls it once, after initViews.
     */
    protected void setListeners() {
        mLayoutDelete.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                showDeleteDialog();
            }
        });
        mLayoutShare.setClickListener(new ClickZoomView.ClickListener() {
            @Override
            public void onClick() {
                if (plan != null) {
                    ShareTemplateManager.ShareTitles shareTitles = new ShareTemplateManager.ShareTitles();
                    // The plan's title and subtitle are upper-cased for the share card, and the
                    // middle title comes from a string resource.
                    shareTitles.title1 = plan.getTitle().toUpperCase();
                    shareTitles.title2 = getResources().getString(R.string.s_training_plan_with);
                    shareTitles.title3 = plan.getSubtitle().toUpperCase();
                    // The share text comes from ShareText keyed by 4 with the plan title, and the
                    // image is the drawable for the plan's share image.
                    ShareTemplateManager.getInstance().shareEvalReport(EvalReportActivity.this,
                            shareTitles, shareTemplates,
                            ShareText.getInstance().getShareText(4, plan.getTitle()),
                            CoachManager.getInstance().getImageDrawable(plan.getShare_this_plan_image()), "",
                            isShareable());
                }
            }
        });
    }

    /**
     * The activity declares View.OnClickListener but leaves click handling entirely to subclasses.
     */
    @Override
    public abstract void onClick(View v);

    /**
     * A null bean leaves the date views untouched. client_created is read as epoch milliseconds in
     * the device's default time zone.
     */
    public void showReport(EvalReportBean reportBean) {
        if (reportBean != null) {
            long time = reportBean.getClient_created();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            int year = calendar.get(Calendar.YEAR);
            int monthIndex = calendar.get(Calendar.MONTH);    // Jan is 0
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            String timeText = DateUtils.formatTimeOfDay(time);
            mTvReportTime.setText(timeText);
            // Calendar months start at 0, so a report from the 5th of the first month passes
            // monthIndex 0 and shows that short month name followed by " 5".
            mTvReportMonth.setText(DateUtils.getShortMonthName(monthIndex) + " " + day);
            mTvReportYear.setText(year + "");
        }
    }

    /**
     * Closes without calling setResult, unlike onDoneClick and onBackPressed, and slides the
     * screen out toward the bottom.
     */
    @OnClick(R.id.iv_top_bar_left)
    public void onBackClick() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    /**
     * Tells the caller to refresh, through the finish_eval_list extra set to true.
     */
    @OnClick(R.id.tv_top_bar_right)
    public void onDoneClick() {
        finishWithResult(true);
    }

    /**
     * Builds an alert-style confirmation with 18 dip content text. The top button deletes the
     * report and the bottom button only closes the dialog.
     */
    private void showDeleteDialog(){
        final ConfirmDialog2 confirmDialog = new ConfirmDialog2(this);
        confirmDialog.setTitle(R.string.str_common_attention);
        confirmDialog.setAltStyle();
        confirmDialog.setContentRes(R.string.str_common_delreport_des);
        confirmDialog.setTopButtonRes(R.string.str_common_button_delete);
        confirmDialog.setBottomButtonRes(R.string.s_cancel);
        confirmDialog.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        confirmDialog.setBottomButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.setTopButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before deleteReport runs, so it is gone before any
                // presenter work starts.
                confirmDialog.dismiss();
                deleteReport();
            }
        });
        confirmDialog.show();

    }

    private void deleteReport() {
        // Hands the current user, which may be null, to the presenter.
        presenter.loadUser(user);
    }

    protected void showRecommendedPlan(final Plan plan, String recommendText) {
        // The plan is stored even when it is null, so the share button then does nothing.
        this.plan = plan;
        if (plan == null) {
            mLayoutRecommendPlan.setVisibility(View.GONE);
        } else {
            // The recommend block is only ever made visible here and never hidden, so with empty
            // text it keeps the visibility the layout gives it; the text is set either way.
            if(!TextUtils.isEmpty(recommendText)){
                mLayoutRecommend.setVisibility(View.VISIBLE);
            }
            mTvRecommend.setText(recommendText);
            mTvPlanName.setText(plan.getTitle());
            // The author line is the subtitle, then a separator chosen from the subtitle, then the
            // court.
            mTvAuther.setText(plan.getSubtitle() + TextFormat.getSeparator(plan.getSubtitle()) + plan.getCourt());
            mTvPlanDesc.setText(plan.getDescription());

            // Glide loads the thumbnail's URL; if that load fails, it shows the drawable for the
            // same thumbnail key, center-cropped into the plan image.
            Glide.with(this)
                    .load(CoachManager.getInstance().getImageUrl(plan.getPro_intro_thumb()))
                    .error(CoachManager.getInstance().getImageDrawable(plan.getPro_intro_thumb()))
                    .centerCrop().into(mIvPlanImage);
            // The listener captures the final plan argument. It opens CoachPlansActivity with type
            // 2 and the plan id as a string focus_key.
            mTvSetPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EvalReportActivity.this, CoachPlansActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("focus_key", String.valueOf(plan.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Templates are kept in the order they are added, and the list is created on the first call.
     */
    protected void addShareTemplate(ShareTemplateManager.ShareItem templateItem){
        if(shareTemplates == null){
            shareTemplates = new ArrayList<>();
        }
        shareTemplates.add(templateItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(false);
    }

    /**
     * Always reports RESULT_OK. The refresh decision travels only in the boolean finish_eval_list
     * extra.
     */
    @Override
    public void finishWithResult(boolean needRefresh){
        Intent intent = new Intent();
        intent.putExtra("finish_eval_list", needRefresh);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.slide_out_bottom);
    }

    @Override
    public void showLoading() {
        // While a dialog instance exists, further calls do nothing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog but keeps the reference.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showError(String errMsg) {
        // A null or empty message is replaced with the network connection error text.
        if (TextUtils.isEmpty(errMsg))
            errMsg = getString(R.string.str_error_network_conn);

        MessageDialogs.showIconToast(this, R.drawable.toast_warning, errMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the platform's own teardown has run.
        presenter.onRelease();
    }
}
