/*
 * Shows one swing evaluation report. It either evaluates swings passed in the intent or loads a
 * stored report by id, then fills in the report date, a recommended plan and the bat used, and
 * offers sharing, deletion and leaving with a result. onCreate binds the views, injects the
 * presenter and then runs initViews and setListeners, in that order. The presenter does the
 * evaluation, loading and deletion, while this class renders through showReport, showPlan and
 * addEval and implements the EvalReportView methods. plan, evalList and user are shared between
 * those methods and the click handlers. Subclasses decide sharing through isSharable and handle
 * plain clicks in onClick.
 */
package com.ixbetia.eagle.ui.activity;

import android.app.Activity;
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
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppComponentBuilder;
import unnamed.ActivityModule2;
import unnamed.AnalyticsTracker;
import unnamed.BatChooserHelper;
import unnamed.BatSummaryManager;
import unnamed.ClickAction;
import unnamed.ConfirmDialog2;
import unnamed.DateFormatter;
import unnamed.EvalItem;
import unnamed.EvalReportPresenter;
import unnamed.EvalReportView;
import unnamed.ImageLoader;
import unnamed.LoadingDialog2;
import unnamed.PlanManager;
import unnamed.ShareContent;
import unnamed.ShareContentBuilder;
import unnamed.StringUtils;
import unnamed.ToastHelper;

public abstract class EvalReportActivity extends BaseActivity implements View.OnClickListener, EvalReportView {
    /**
     * The view fields below are filled by ButterKnife.inject in onCreate and are null before that
     * call.
     */
    @InjectView(R.id.tv_title)
    TextView mTvTitle;
    @InjectView(R.id.tv_done)
    TextView mTvDone;
    @InjectView(R.id.bottom_line)
    View mBottomLine;

    @InjectView(R.id.iv_change_bat_icon)
    ImageView mIvChangeBatIcon;
    @InjectView(R.id.layout_share)
    ClickZoomView mLayoutShare;
    @InjectView(R.id.layout_delete)
    ClickZoomView mLayoutDelete;
    @InjectView(R.id.layout_recommend_plan)
    View mLayoutRecommendPlan;
    @InjectView(R.id.iv_plan_image)
    ImageView mIvPlanImage;
    @InjectView(R.id.tv_nextplan)
    TextView mTvNextplan;
    @InjectView(R.id.layout_drill_count)
    View mLayoutDrillCount;
    @InjectView(R.id.tv_plan_name)
    TextView mTvPlanName;
    @InjectView(R.id.tv_auther)
    TextView mTvAuther;
    @InjectView(R.id.tv_plan_desc)
    TextView mTvPlanDesc;
    @InjectView(R.id.tv_set_plan)
    TextView mTvSetPlan;
    @InjectView(R.id.tv_daily_recommendation)
    TextView mTvRecommend;
    @InjectView(R.id.layout_recommend)
    View mLayoutRecommend;

    @InjectView(R.id.time)
    TextView mTvReportTime;
    @InjectView(R.id.date)
    TextView mTvReportMonth;
    @InjectView(R.id.date_year)
    TextView mTvReportYear;
    @InjectView(R.id.iv_play_video)
    ImageView mIvPlayVideo;
    @InjectView(R.id.iv_left)
    ImageView mIvLeft;

    /**
     * Set by the component built in onCreate; it stays null until that inject call, so nothing may
     * use it earlier.
     */
    @Inject
    public EvalReportPresenter presenter;

    @InjectView(R.id.layout_choose_bat)
    View layout_choose_bat;

    /**
     * Items gathered by addEval and passed whole to the share template; the list stays null until
     * the first addEval.
     */
    protected List<EvalItem> evalList;
    /**
     * Resolved once in initViews from the intent or the current user, and reused later by
     * deleteEval.
     */
    protected User user;
    private LoadingDialog2 loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eval_report);
        ButterKnife.inject(this);
        ZeppApplication application = (ZeppApplication) getApplication();
        // The presenter has to be injected here, before initViews, because initViews immediately
        // calls presenter.onCreate and then evaluate or loadReport.
        AppComponentBuilder.builder()
                .appComponent(application.getAppComponent())
                .activityModule2(new ActivityModule2(this))
                .build()
                .inject(this);
        initViews();
        setListeners();
    }

    private void initViews() {
        presenter.onCreate();
        mBottomLine.setVisibility(View.VISIBLE);
        mTvDone.setVisibility(View.VISIBLE);
        mTvDone.setText(StringUtils.format(getString(R.string.done)));
        mTvTitle.setText(R.string.eval_title);
        mTvNextplan.setText(R.string.daily_recommendation);
        mLayoutDrillCount.setVisibility(View.GONE);
        mTvSetPlan.setVisibility(View.VISIBLE);
        mTvSetPlan.setText(R.string.set_this_plan);
        mIvPlayVideo.setVisibility(View.GONE);

        Intent intent = getIntent();
        // A missing or zero request_user_id skips the database lookup, and a lookup that returns
        // null also falls back to the current user.
        int userId = intent.getIntExtra("request_user_id", 0);
        if (userId != 0) {
            user = DBManager.getInstance().getUser(userId);
        }
        if (user == null) {
            user = UserManager.getInstance().getCurrentUser();
        }
        ArrayList<EvalItem> datas = (ArrayList<EvalItem>) intent.getSerializableExtra("swing_data");
        // Fresh swings are evaluated here; otherwise a saved report is loaded by its id
        if (user != null && datas != null) {
            presenter.evaluate(user, datas);
            // Only a size of exactly three is tracked as 3-Swing; any other size, for example 5 or
            // 10, is tracked as 10-Swing.
            String title = (datas.size() == 3 ? "3-Swing" : "10-Swing");
            AnalyticsTracker.trackEvalReport(title);
        } else {
            mIvLeft.setImageResource(R.drawable.btn_back_large);
            // Without an eval_id extra the presenter is asked for report id 0.
            long evalId = intent.getLongExtra("eval_id", 0);
            presenter.loadReport(evalId);
        }
        int maker_id = getIntent().getIntExtra("maker_id", 0);
        int model_id = getIntent().getIntExtra("model_id", 0);
        int type1 = getIntent().getIntExtra("type1", 0);
        int type2 = getIntent().getIntExtra("type2", 0);
        // The bat is identified by maker, model and two type values from the intent, each 0 when
        // the extra is absent.
        List<BatSummary> batSummaries = BatSummaryManager.getInstance().getBatSummaries(maker_id, model_id, type1, type2);
        Club club;
        // When summaries exist, a Club is assembled from the first one only; length, model name
        // and thumbnail of the other summaries are ignored.
        if (batSummaries != null && batSummaries.size() > 0) {
            club = new Club();
            club.setType1(type1);
            club.setModel_id(model_id);
            club.setMaker_id(maker_id);
            club.setType2(type2);
            club.setLength(Double.parseDouble(String.valueOf(batSummaries.get(0).getLength())));
            club.setModel_name(batSummaries.get(0).getModel_name());
            club.setThumbnail_url(batSummaries.get(0).getThumbnail_url());
            club.setModel_name(batSummaries.get(0).getModel_name());
        } else {
            // This fallback looks up by maker, model and type1 only, so type2 plays no part in it.
            club = DBManager.getInstance().getClub(maker_id, model_id, type1);
        }
        // The bat block is shown for display only: after showClub the change icon is hidden and
        // the container no longer takes clicks.
        BatChooserHelper.showClub(this, club, layout_choose_bat, false, true);
        mIvChangeBatIcon.setVisibility(View.GONE);
        layout_choose_bat.setClickable(false);
    }

    protected void setListeners() {
        mLayoutDelete.setClickListener(new ClickAction() {
            @Override
            public void onAction() {
                showDeleteDialog();
            }
        });

        mLayoutShare.setClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // Sharing needs the plan stored by showPlan; before that call, or after showPlan
                // received null, a tap does nothing.
                if (plan != null) {
                    ShareContent shareContent = new ShareContent();
                    // Title and subtitle are uppercased for the share card, so a plan with a null
                    // title or subtitle throws here.
                    shareContent.title = plan.getTitle().toUpperCase();
                    shareContent.label = getResources().getString(R.string.title_viewmore);
                    shareContent.subtitle = plan.getSubtitle().toUpperCase();
                    // evalList is passed as it stands, still null if addEval was never called, and
                    // the subclass's isSharable result goes in last.
                    ShareTemplateManager.getInstance().share(EvalReportActivity.this, shareContent, evalList,
                            ShareContentBuilder.getInstance().getShareText(4, plan.getTitle()),
                            PlanManager.getInstance().getImageUrl(plan.getShare_this_plan_image()),
                            "", isSharable());
                }
            }
        });
    }

    /**
     * client_created is read as milliseconds and split in the device's default time zone;
     * Calendar.MONTH is zero based, so getMonthName receives 0 for January. A null bean leaves the
     * date views unchanged.
     */
    public void showReport(EvalReportBean been) {
        if (been != null) {
            long time = been.getClient_created();
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(time);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            String timeStr = DateFormatter.formatTime(time);
            mTvReportTime.setText(timeStr);
            mTvReportMonth.setText(DateFormatter.getMonthName(month) + " " + day);
            mTvReportYear.setText(year + "");
        }
    }

    @OnClick(R.id.iv_left)
    public void onBackClick() {
        finish();
        //Animation
        overridePendingTransition(0, R.anim.slide_out_main);
    }

    @OnClick(R.id.tv_done)
    public void onDoneClick() {
        // Reports true under the finish_eval_list extra.
        finishWithResult(true);
    }

    /**
     * The left button only dismisses; the right button dismisses and then deletes through
     * deleteEval. The message text size of 18 dip is applied to the message view after its text is
     * set.
     */
    final void showDeleteDialog() {
        final ConfirmDialog2 dialog = new ConfirmDialog2(this);
        dialog.setTitle(R.string.delete_current_eval);
        dialog.showMessage();
        dialog.setMessage(R.string.delete_eval_tip);
        dialog.setLeftText(R.string.save);
        dialog.setRightText(R.string.cancel);
        dialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        dialog.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the presenter is asked to delete.
                deleteEval();
            }
        });
        dialog.show();
    }

    final void deleteEval() {
        presenter.deleteReport(user);
    }

    /**
     * Last plan handed to showPlan, read later by the share listener.
     */
    Plan plan;

    /**
     * A null plan hides the whole recommended plan block and also clears the stored plan;
     * otherwise the views are filled and the set-plan button opens the coach plans screen focused
     * on this plan.
     */
    protected void showPlan(final Plan plan, String dailyRecommendation) {
        this.plan = plan;
        if (plan == null) {
            mLayoutRecommendPlan.setVisibility(View.GONE);
        } else {
            // The recommendation block is only ever made visible here, never hidden again, and its
            // text is set even when empty.
            if (!TextUtils.isEmpty(dailyRecommendation)) {
                mLayoutRecommend.setVisibility(View.VISIBLE);
            }
            mTvRecommend.setText(dailyRecommendation);
            mTvPlanName.setText(plan.getTitle());
            mTvAuther.setText(plan.getSubtitle() + " / " + plan.getCourt());
            mTvPlanDesc.setText(plan.getDescription());
            // The resized image URL is tried first and the full image URL is the fallback, both
            // built from pro_intro_thumb.
            ImageLoader.with(this).load(PlanManager.getInstance().getResizedImageUrl(plan.getPro_intro_thumb()))
                    .fallbackUrl(PlanManager.getInstance().getImageUrl(plan.getPro_intro_thumb())).centerCrop()
                    .into(mIvPlanImage);
            mTvSetPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EvalReportActivity.this, CoachPlansActivity.class);
                    intent.putExtra("type", 2);
                    // The plan id travels as a string under focus_key, together with a type value
                    // of 2.
                    intent.putExtra("focus_key", String.valueOf(plan.getId()));
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Creates the list on first use and appends in call order; duplicate items are kept.
     */
    protected void addEval(EvalItem evalItem) {
        if (evalList == null) {
            evalList = new ArrayList<>();
        }
        evalList.add(evalItem);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is torn down after the activity's own onDestroy has run.
        presenter.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        // A null or empty message is replaced by the generic operating_failed text.
        ToastHelper.show(this, R.drawable.icon_toast_right, TextUtils.isEmpty(msg) ? getString(R.string.operating_failed) : msg);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then finishWithResult(false) sets the result extra
        // and the slide-out transition.
        super.onBackPressed();
        finishWithResult(false);
    }

    @Override
    public void finishWithResult(boolean result) {
        Intent intent = new Intent();
        intent.putExtra("finish_eval_list", result);
        setResult(Activity.RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.slide_out_main);
    }

    /**
     * Supplies the last argument of the share call in setListeners.
     */
    protected abstract boolean isSharable();

    @Override
    public void showLoading3() {
        // Only the first call creates and shows a dialog; later calls do nothing while the field
        // holds one.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(this);
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading3() {
        // Does nothing if showLoading3 never created a dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Subclasses supply the click handling for the View.OnClickListener this class declares.
     */
    @Override
    public abstract void onClick(View v);
}
