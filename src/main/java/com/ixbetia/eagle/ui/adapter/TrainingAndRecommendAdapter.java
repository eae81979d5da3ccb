/*
 * Renders a mixed coach list in a RecyclerView: a next-plan card, recommended plan, report header,
 * section titles, drill rows and plain plan cards for training, plan-list and single-plan rows.
 * Each item's itemType is turned into the view type, so onCreateViewHolder picks a layout and
 * holder from it, and onBindViewHolder casts the item to PlanInfoBean, EvalDetail or DrillInfoBean
 * by that same type. Clicks open activities, dialogs or the video player, and the set-plan path
 * goes through setupSetPlanClick, then startPlan, which writes the new plan to DBManager. Two
 * pieces of state are shared across binds: evalDetail, taken from the last bound report row and
 * read by the recommended plan's share click, and showSuccessDialog, which decides what startPlan
 * does once a plan is started.
 */
package com.ixbetia.eagle.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixbetia.eagle.R;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.entity.CoachPlanItem;
import com.ixbetia.eagle.data.entity.DrillInfoBean;
import com.ixbetia.eagle.data.entity.EvalDetail;
import com.ixbetia.eagle.data.entity.PlanInfoBean;
import com.ixbetia.eagle.ui.activity.base.ShareActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.coach.DrillDetailActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.widget.ChooseTestTypeDialog;
import com.ixbetia.eagle.ui.widget.ClickZoomView;
import com.ixbetia.eagle.ui.widget.ColumnFloatView;
import com.ixbetia.eagle.util.ShareTemplateManager;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;
import com.ixbetia.z3a.common.view.FontTextView;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.Glide;
import unnamed.CoachManager;
import unnamed.PromptDialog;
import unnamed.FileHelper;
import unnamed.Md5Util;
import unnamed.ActivityLauncher;
import unnamed.ShareTemplateHelper;
import unnamed.ShareText;
import unnamed.TextFormat;
import unnamed.Logger2;
import unnamed.ConfirmDialog2;

public class TrainingAndRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Log tag used when the plan-list branch hides the intro video container.
     */
    private static final String TAG = TrainingAndRecommendAdapter.class.getSimpleName();
    /**
     * Set whenever a RECOMMENDREPORT row is bound and read later by the recommended-plan share
     * click, so that share depends on a report row having been bound first.
     */
    private EvalDetail evalDetail = null;
    /**
     * Read directly by getItemCount, getItemViewType and onBindViewHolder, so every element needs
     * a non-null itemType.
     */
    public List<CoachPlanItem> items;
    public Context context;
    /**
     * Chooses startPlan's follow-up: true shows a success prompt and refreshes the list, false
     * waits briefly and opens MainActivity.
     */
    private boolean showSuccessDialog;

    public TrainingAndRecommendAdapter(Context context, List<CoachPlanItem> items) {
        this.items = items;
        this.context = context;
    }

    /**
     * Only swaps the reference and sends no notify call, so the caller must notify the adapter
     * before the new list is shown.
     */
    public void setItems(List<CoachPlanItem> items) {
        this.items = items;
    }

    public void setShowSuccessDialog(boolean showSuccessDialog) {
        this.showSuccessDialog = showSuccessDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // NEXT_PLAN, RECOMMENDREPORT, RECOMMENDPLAN, COMMON_TITLE and PLAN_DRILL each get their
        // own layout and holder. Every other type, including TRAININGPLAN, PLAN_LIST and
        // SINGLE_PLAN, falls through to CommonItemHolder with item_common_planinfo, which is why
        // those branches cast to CommonItemHolder.
        return viewType == CoachPlanItem.ItemType.NEXT_PLAN.toInt() ? new NextPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nextplan, parent, false)) : viewType == CoachPlanItem.ItemType.RECOMMENDREPORT.toInt() ? new ReportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coach_report, parent, false)) : viewType == CoachPlanItem.ItemType.RECOMMENDPLAN.toInt() ? new RecommendPlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_plan, parent, false)) : viewType == CoachPlanItem.ItemType.COMMON_TITLE.toInt() ? new SectionHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.common_section_head_layout, parent, false)) : viewType == CoachPlanItem.ItemType.PLAN_DRILL.toInt() ? new DrillViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drill_view, parent, false)) : new CommonItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_common_planinfo, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rholder, int position) {
        View itemView=rholder.itemView;
        CoachPlanItem itemData = items.get(position);
        final PlanInfoBean planInfo;
        // Report, drill and title rows are not plan beans, so planInfo stays null for them; every
        // other type is cast to PlanInfoBean, and an item of such a type must be one or the cast
        // fails.
        if(itemData.itemType == CoachPlanItem.ItemType.RECOMMENDREPORT || itemData.itemType == CoachPlanItem.ItemType.PLAN_DRILL || itemData.itemType == CoachPlanItem.ItemType.COMMON_TITLE) {
            planInfo = null;
            if(itemData.itemType == CoachPlanItem.ItemType.RECOMMENDREPORT) {
                // The report item is cached so the recommended-plan share handler can reuse its
                // data and colour.
                evalDetail = (EvalDetail)items.get(position);
            }
        } else {
            planInfo = (PlanInfoBean)items.get(position);
            if (planInfo==null){
                return;
            }
        }
        // Next-plan card: shows the header text and the "view this plan" button, and hides the
        // drill count and play button. The rows are bound directly here instead of through
        // bindPlanInfo.
        if (itemData.itemType == CoachPlanItem.ItemType.NEXT_PLAN) {
            final NextPlanViewHolder holder = (NextPlanViewHolder) rholder;
            holder.tv_setPlan.setVisibility(View.VISIBLE);
            holder.layout_drillCount.setVisibility(View.GONE);
            holder.layout_text_nextplan.setVisibility(View.VISIBLE);
            holder.tv_nextplan.setText(R.string.s_next_plan);
            holder.iv_playVideo.setVisibility(View.GONE);
            holder.tv_planName.setText(planInfo.getPlanName());
            holder.tv_auther.setText(planInfo.getPlanAuthor());
            holder.tv_planDesc.setText(planInfo.getPlanDesc());
            holder.tv_setPlan.setText(R.string.s_view_this_plan);
            // Loads the plan image from its remote URL and falls back to the bundled drawable of
            // the same name only if loading fails.
            Glide.with(context)
                    .load(CoachManager.getInstance().getImageUrl(planInfo.getPlanImage()))
                    .error(CoachManager.getInstance().getImageDrawable(planInfo.getPlanImage()))
                    .centerCrop()
                    .into(holder.iv_planImage);
            holder.tv_setPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the plan browser with type 2, focused on this plan's id. It is started
                    // for a result with request code 1, so context must be an Activity.
                    Intent intent = new Intent(context, CoachPlansActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("focus_key", String.valueOf(planInfo.getId()));
                    ((Activity) context).startActivityForResult(intent, 1);
                }
            });

            // The create-plan tile reuses ChooseTestTypeDialog's two buttons with new labels: the
            // "sensor" button opens the focus list and the "no sensor" button starts the swing
            // evaluation flow. Each button closes the dialog after launching.
            holder.layout_create_plan.setClickListener(new ClickZoomView.ClickListener() {
                @Override
                public void onClick() {
                    final ChooseTestTypeDialog dialog = new ChooseTestTypeDialog(context);
                    dialog.setSensorButtonText(TextFormat.toTitleCase(context.getString(R.string.s_view_all_plans)));
                    dialog.setNoSensorButtonText(TextFormat.toTitleCase(context.getString(R.string.s_recommend_my_focus)));

                    dialog.setSensorClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openFocusList(TrainingAndRecommendAdapter.this.context);
                            dialog.dismiss();
                        }
                    });
                    dialog.setNoSensorClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityLauncher.openSwingEvalCount(TrainingAndRecommendAdapter.this.context, 10, 1);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });

        } else if (itemData.itemType == CoachPlanItem.ItemType.TRAININGPLAN) {//training plan in list
            // Training-plan row. The button label follows drill progress. For example, 0 of 8 done
            // gives "start drills", 3 of 8 gives "continue drills", and 8 of 8 hides the button
            // and shows the completed label. With 0 of 0, the first check wins, so it shows "start
            // drills".
            CommonItemHolder holder = (CommonItemHolder) rholder;
            bindPlanInfo(position, planInfo, holder);
            holder.tv_setPlan.setVisibility(View.VISIBLE);
            holder.tv_PlanComplete.setVisibility(View.GONE);
            if (planInfo.getCompleteDrillCount() == 0) {
                holder.tv_setPlan.setText(R.string.s_start_drills);
            } else if (planInfo.getCompleteDrillCount() == planInfo.getTotalDrill()) {
                holder.tv_PlanComplete.setVisibility(View.VISIBLE);
                holder.tv_PlanComplete.setText(R.string.s_all_drills_completed);
                holder.tv_setPlan.setVisibility(View.GONE);
            } else {
                holder.tv_setPlan.setText(R.string.s_continue_drills);
            }
            // Maps plan id to how many times the plan has been finished. Every path sets
            // tv_completeTimes visibility, so a recycled holder never keeps a stale count.
            Map<Long, Integer> countMap = CoachManager.getInstance().countPlanHistories();
            if (countMap != null) {
                Integer times = countMap.get(planInfo.getId());
                if (times != null && times != 0) {
                    holder.tv_completeTimes.setVisibility(View.VISIBLE);
                    holder.tv_completeTimes.setText(context.getString(R.string.s_completed_times, times).toUpperCase());
                } else {
                    holder.tv_completeTimes.setVisibility(View.GONE);
                }
            } else {
                holder.tv_completeTimes.setVisibility(View.GONE);
            }

            // No listener is attached for a fully completed plan, but its button is already GONE
            // at that point, so a listener left over from an earlier bind cannot be reached.
            if (planInfo.getCompleteDrillCount() != planInfo.getTotalDrill()) {
                holder.tv_setPlan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks CoachManager which drill to resume for this plan history and plan.
                        // A null result makes the tap do nothing.
                        Drill drill =  CoachManager.getInstance().getResumeDrill(planInfo.getLocal_id(), planInfo.getId());
                        if(drill != null ){
                            openDrillDetail(planInfo.getLocal_id(), drill.getId(), drill.getPlanId());
                        }

                    }
                });
            }
            holder.rl_plan_video.setVisibility(View.GONE);
        } else if (itemData.itemType == CoachPlanItem.ItemType.PLAN_LIST) {//Plan List
            // Plan-list row: offers "set as current plan" unless this plan matches the most recent
            // plan history, in which case it shows the current-plan label instead.
            final CommonItemHolder holder = (CommonItemHolder) rholder;
            bindPlanInfo(position, planInfo, holder);
            holder.tv_setPlan.setVisibility(View.VISIBLE);
            holder.tv_setPlan.setText(R.string.s_set_as_current_plan);
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_currentDrill.setVisibility(View.GONE);
            // Only the latest history entry counts, and its Long plan id is unboxed to compare
            // with this plan's id.
            final PlanHistory planHistory = DBManager.getInstance().getLatestPlanHistory();
            if (planHistory != null && planHistory.getPlan_id().longValue() == planInfo.getId()) {
                holder.tv_setPlan.setVisibility(View.GONE);
                holder.tv_PlanComplete.setVisibility(View.VISIBLE);
                holder.tv_PlanComplete.setText(R.string.s_your_current_plan);
            } else {
                holder.tv_PlanComplete.setVisibility(View.GONE);
            }
            holder.layout_drillCount.setVisibility(View.GONE);
            holder.iv_share.setVisibility(View.VISIBLE);
            // Shares the plan with upper-cased title and subtitle and share-text kind 3. The tap
            // does nothing if CoachManager has no Plan for the id.
            holder.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Plan plan = CoachManager.getInstance().getPlanById(planInfo.getId());
                    if (plan != null) {
                        ShareTemplateManager.ShareTitles shareTitles = new ShareTemplateManager.ShareTitles();
                        shareTitles.title1 = plan.getTitle().toUpperCase();
                        shareTitles.title2 = TrainingAndRecommendAdapter.this.context.getResources().getString(R.string.s_training_plan_with);
                        shareTitles.title3 = plan.getSubtitle().toUpperCase();
                        ShareTemplateManager.getInstance().shareTrainingPlan(TrainingAndRecommendAdapter.this.context, shareTitles, ShareText.getInstance().getShareText(3, plan.getTitle()), CoachManager.getInstance().getImageDrawable(plan.getShare_this_plan_image()));
                    }
                }
            });
            setupSetPlanClick(planInfo, holder);

            // Hides the whole RelativeLayout that wraps the next-plan area. The instanceof test
            // also rejects a null parent, so any other parent type is left untouched.
            ViewParent parent = holder.layout_nextplan.getParent();
            if (parent != null && parent instanceof RelativeLayout) {
                ((RelativeLayout) parent).setVisibility(View.GONE);
                Logger2.info(TAG, "hide intro video");
            }

        } else if (itemData.itemType == CoachPlanItem.ItemType.SINGLE_PLAN) {
            // Single-plan row. A non-zero local id marks the plan as already under way, so the
            // drill counter and divider show in place of the set-plan button. The completed-times
            // label only changes when the count is non-zero.
            CommonItemHolder holder = (CommonItemHolder) rholder;
            holder.tv_line.setVisibility(View.GONE);
            holder.tv_currentDrill.setVisibility(View.GONE);
            holder.tv_setPlan.setVisibility(View.VISIBLE);
            holder.tv_setPlan.setText(R.string.s_set_as_current_plan);
            if (planInfo.getLocal_id() != 0) {
                holder.tv_currentDrill.setVisibility(View.VISIBLE);
                holder.tv_line.setVisibility(View.VISIBLE);
                holder.tv_setPlan.setVisibility(View.GONE);
                Map<Long, Integer> countMap = CoachManager.getInstance().countPlanHistories();
                if (countMap != null) {
                    Integer times = countMap.get(planInfo.getId());
                    if (times != null && times != 0) {
                        holder.tv_completeTimes.setVisibility(View.VISIBLE);
                        holder.tv_completeTimes.setText(context.getString(R.string.s_completed_times, times).toUpperCase());
                    }
                }
            }
            // Runs after the visibility toggles above; bindPlanInfo does not touch those views, so
            // their state is kept.
            bindPlanInfo(position, planInfo, holder);
            // The set-plan listener is attached even when the button was hidden above, so it only
            // reacts while the button is visible.
            setupSetPlanClick(planInfo, holder);
            holder.rl_plan_video.setVisibility(View.GONE);
        } else if (itemData.itemType == CoachPlanItem.ItemType.RECOMMENDPLAN) {
            // Recommended-plan card. bindPlanInfo runs first, and the lines after it undo part of
            // its work: they re-show the header text it hid and hide and disable the play button
            // it shows at position 0.
            final RecommendPlanViewHolder holder = (RecommendPlanViewHolder) rholder;
            bindPlanInfo(position, planInfo, holder);
            holder.layout_text_nextplan.setVisibility(View.VISIBLE);
            holder.iv_playVideo.setVisibility(View.GONE);
            holder.iv_playVideo.setClickable(false);
            holder.tv_nextplan.setText(R.string.s_recommended_plan);
            holder.layout_drillCount.setVisibility(View.GONE);
            holder.tv_setPlan.setVisibility(View.VISIBLE);
            holder.tv_setPlan.setText(R.string.s_view_this_plan);
            // Start-over relaunches the swing evaluation flow and then finishes the hosting
            // activity, so context must be an Activity.
            holder.layout_start_over.setClickListener(new ClickZoomView.ClickListener() {
                @Override
                public void onClick() {
                    ActivityLauncher.openSwingEvalCount(TrainingAndRecommendAdapter.this.context, 10, 1);
                    ((Activity) TrainingAndRecommendAdapter.this.context).finish();
                }
            });

            // The recommendation block is shown only for non-empty text.
            if (!TextUtils.isEmpty(planInfo.getRecommendation())) {
                holder.mLayoutRecommend.setVisibility(View.VISIBLE);
                holder.mTvRecommend.setText(planInfo.getRecommendation());
            }
            holder.layout_share.setClickListener(new ClickZoomView.ClickListener() {
                @Override
                public void onClick() {
                    Long mPlanId = planInfo.getId();
                    Intent intent = new Intent(TrainingAndRecommendAdapter.this.context, ShareActivity.class);
                    // Builds the share from the Plan titles plus a template made from evalDetail's
                    // data and colour, using share-text kind 7. The tap does nothing when the plan
                    // id is unknown.
                    Plan plan = CoachManager.getInstance().getPlanById(mPlanId);
                    if (plan != null)
                    {
                        ShareTemplateManager.ShareTitles shareTitles = new ShareTemplateManager.ShareTitles();
                        shareTitles.title1 = plan.getTitle().toUpperCase();
                        shareTitles.title2 = TrainingAndRecommendAdapter.this.context.getResources().getString(R.string.s_training_plan_with);
                        shareTitles.title3 = plan.getSubtitle().toUpperCase();
                        ShareTemplateManager.ShareItem shareItem = ShareTemplateHelper.buildShareTemplate(TrainingAndRecommendAdapter.this.context, evalDetail.getData(), evalDetail.getDataColor());
                        ShareTemplateManager.getInstance().shareFocus(TrainingAndRecommendAdapter.this.context, shareTitles, shareItem, ShareText.getInstance().getShareText(7, plan.getTitle()), CoachManager.getInstance().getImageDrawable(plan.getShare_this_plan_image()));
                    }
                }
            });

            holder.tv_setPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the plan browser with the same type 2 and plan-id focus as the
                    // next-plan card, but through ActivityLauncher.
                    ActivityLauncher.openCoachPlans(TrainingAndRecommendAdapter.this.context, 2, String.valueOf(planInfo.getId()));
                }
            });


        } else if (itemData.itemType == CoachPlanItem.ItemType.PLAN_DRILL) {
            // Drill row: shows the name, description and image, plus a completed overlay for
            // finished drills.
            final DrillViewHolder holder = (DrillViewHolder) rholder;
            final DrillInfoBean drillInfo = (DrillInfoBean) items.get(position);
            holder.tv_title.setText(drillInfo.getDrillName());
            holder.tv_content.setText(drillInfo.getDrillDesc());
            // Here the bundled drawable is both the placeholder and the error image, and fitCenter
            // keeps the whole image visible.
            Glide.with(context)
                    .load(CoachManager.getInstance().getImageUrl(drillInfo.getDrillImage()))
                    .placeholder(CoachManager.getInstance().getImageDrawable(drillInfo.getDrillImage()))
                    .error(CoachManager.getInstance().getImageDrawable(drillInfo.getDrillImage()))
                    .fitCenter()
                    .into(holder.iv_image);
            // The completed background is set for a finished drill and cleared otherwise.
            if (drillInfo.getDrillStatus() == CoachManager.STATUS_FINISHED) {
                holder.iv_completebg.setBackgroundResource(R.drawable.myzeppcoach_drillcompleted_inlist);
            } else {
                holder.iv_completebg.setBackgroundResource(0);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-zero history local id means the drill belongs to a started plan, so it
                    // opens drill detail. Otherwise the tap plays the drill's video, keyed by the
                    // MD5 of its path, with the subtitle path derived from that same path.
                    if (drillInfo.getHis_loacl_id() != 0) {
                        openDrillDetail(drillInfo.getHis_loacl_id(), drillInfo.getDrill_id(), drillInfo.getPlan_id());
                    } else {
                        VideoItem item = new VideoItem();
                        item.setVideo_url(drillInfo.getVideoPath());
                        item.setUnique_hashString(Md5Util.md5Hex(drillInfo.getVideoPath()));
                        item.setVideoSubtitlePath(FileHelper.getSubtitlePath(drillInfo.getVideoPath()));
                        Intent intent = new Intent(context, VideoPlayerActivity.class);
                        intent.putExtra(VideoPlayerActivity.videoItemKey, item);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
                    }

                }
            });

        } else if (itemData.itemType == CoachPlanItem.ItemType.COMMON_TITLE) {
            // Section title row: reuses the DrillInfoBean's drill name as heading text and clears
            // the title's own background so the row's app background shows through.
            final SectionHeaderViewHolder holder = (SectionHeaderViewHolder) rholder;
            DrillInfoBean drillInfo = (DrillInfoBean) items.get(position);
            holder.itemView.setBackgroundResource(R.color.app_bg);
            holder.ftv_title.setBackgroundResource(0);
            holder.ftv_title.setText(drillInfo.getDrillName());
        }
        // Forces full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT) on every
        // bound row, whatever its type.
        itemView.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
    }

    /**
     * If any plan history exists, a plan is treated as in progress and the user must confirm
     * before switching. Cancel only closes the dialog. With no history, the plan starts right
     * away.
     */
    private void setupSetPlanClick(final PlanInfoBean planInfo, final CommonItemHolder holder) {
        holder.tv_setPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DBManager.getInstance().getLatestPlanHistory() != null) {
                    final ConfirmDialog2 confirmDialog = new ConfirmDialog2(TrainingAndRecommendAdapter.this.context);
                    confirmDialog.setTitle(R.string.s_plan_in_progress);
                    confirmDialog.setPrimaryStyle();
                    confirmDialog.setMessage(R.string.s_are_you_sure_to_quit_current);
                    confirmDialog.setPositiveText(R.string.s_yes_start_next_plan);
                    confirmDialog.setCancelText(R.string.s_cancel);
                    // Sets the confirm message to 15dp, overriding the dialog's default text size.
                    confirmDialog.getMessageView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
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
                            startPlan(holder, planInfo.getId());
                        }
                    });
                    confirmDialog.show();

                } else {
                    startPlan(holder, planInfo.getId());

                }
            }
        });
    }

    /**
     * Updates the tapped holder to the current-plan label at once, then records the plan start
     * through DBManager.
     */
    private void startPlan(CommonItemHolder holder, long planId) {
        holder.tv_setPlan.setVisibility(View.GONE);
        holder.tv_PlanComplete.setVisibility(View.VISIBLE);
        holder.tv_PlanComplete.setText(R.string.s_your_current_plan);
        DBManager.getInstance().startPlan(planId);
        // With the prompt, closing it calls notifyDataSetChanged, so other rows rebind and re-read
        // the latest plan history; a plan-list row that was current before gets its set button
        // back.
        if (showSuccessDialog) {
            final PromptDialog successDialog = new PromptDialog(context);
            successDialog.setTitleText(R.string.s_success);
            successDialog.setMessageText(R.string.s_start_your_training_plan_in_zepp);
            successDialog.show();
            successDialog.applyLayout();
            successDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    notifyDataSetChanged();
                }
            });
        } else {

            // Blocks the calling thread for 500 ms, which is the UI thread when reached from a
            // click, before opening MainActivity.
            SystemClock.sleep(500);
            Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
        }
    }


    /**
     * Fills the shared plan-card views. Only adapter position 0 makes the play button visible
     * here; other positions leave it as they find it, and callers hide it afterward where needed.
     */
    private void bindPlanInfo(int i, final PlanInfoBean bean, final CommonItemHolder holder) {
        if(i == 0){
            holder.iv_playVideo.setVisibility(View.VISIBLE);
        }
        holder.iv_planImage.setVisibility(View.VISIBLE);
        // Unlike the next-plan card, this uses the bundled drawable only as a placeholder and sets
        // no error fallback.
        Glide.with(context)
                .load(CoachManager.getInstance().getImageUrl(bean.getPlanImage()))
                .placeholder(CoachManager.getInstance().getImageDrawable(bean.getPlanImage()))
                .fitCenter()
                .into(holder.iv_planImage);

        holder.layout_text_nextplan.setVisibility(View.GONE);
        holder.tv_planName.setText(bean.getPlanName());
        holder.tv_auther.setText(bean.getPlanAuthor());
        holder.tv_planDesc.setText(bean.getPlanDesc());

        // Drill total goes through a formatted string, while the completed count is shown as a
        // bare number.
        holder.tv_countDrill.setText(context.getString(R.string.s_n_drills, bean.getTotalDrill()));
        holder.tv_currentDrill.setText(bean.getCompleteDrillCount() + "");
        holder.iv_playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoItem item = new VideoItem();
                Logger2.debug("TrainingAndRecommendAdapter", "video url ; " + bean.getVideoUrl());
                item.setVideo_url(bean.getVideoUrl());
                // With a video hash, the hash is both the player's unique key and the base for the
                // subtitle path. Without one, the MD5 of the URL becomes the key and no subtitle
                // path is set.
                if (!TextUtils.isEmpty(bean.getVideoHash())) {
                    item.setUnique_hashString(bean.getVideoHash());
                    item.setVideoSubtitlePath(FileHelper.getSubtitlePath(bean.getVideoHash()));
                }else {
                    item.setUnique_hashString(Md5Util.md5Hex(bean.getVideoUrl()));
                }
                Intent intent = new Intent(context, VideoPlayerActivity.class);
                intent.putExtra(VideoPlayerActivity.videoItemKey, item);
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
            }
        });
    }

    /**
     * Opens drill detail for a plan history, drill and plan. setFlags replaces any earlier flags
     * with CLEAR_TOP, so an existing DrillDetailActivity in the task is brought forward and the
     * activities above it are closed.
     */
    public void openDrillDetail(long planHistoryLocalId, long drillId, long planId) {
        Intent intent = new Intent(context, DrillDetailActivity.class);
        intent.putExtra("planHistoryLocalId", planHistoryLocalId);
        intent.putExtra("planId", planId);
        intent.putExtra("drillId", drillId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same int that onCreateViewHolder compares against CoachPlanItem.ItemType
        // values.
        return items.get(position).itemType.toInt();
    }

    /**
     * Plan-card holder with an extra create-plan tile. Because it inherits every CommonItemHolder
     * field, item_nextplan is expected to provide the shared plan-card views as well.
     */
    class NextPlanViewHolder extends CommonItemHolder {
        @InjectView(R.id.layout_create_plan)
        ClickZoomView layout_create_plan;

        public NextPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Plan-card holder with share and start-over tiles, used only for RECOMMENDPLAN rows.
     */
    class RecommendPlanViewHolder extends CommonItemHolder {
        @InjectView(R.id.layout_share)
        ClickZoomView layout_share;
        @InjectView(R.id.layout_start_over)
        ClickZoomView layout_start_over;

        public RecommendPlanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holds a drill row's image, completed-overlay image, title and description.
     */
    class DrillViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.iv_image)
        ImageView iv_image;
        @InjectView(R.id.iv_completebg)
        ImageView iv_completebg;
        @InjectView(R.id.tv_title)
        TextView tv_title;
        @InjectView(R.id.tv_content)
        TextView tv_content;

        public DrillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holds the plan-card views shared by the training, plan-list and single-plan rows and by both
     * subclasses; bindPlanInfo and startPlan work on this type.
     */
    class CommonItemHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.tv_planName)
        TextView tv_planName;
        @InjectView(R.id.tv_auther)
        TextView tv_auther;
        @InjectView(R.id.tv_completeTimes)
        TextView tv_completeTimes;
        @InjectView(R.id.tv_planDesc)
        TextView tv_planDesc;
        @InjectView(R.id.iv_planImage)
        ImageView iv_planImage;
        @InjectView(R.id.iv_playVideo)
        ImageView iv_playVideo;
        @InjectView(R.id.tv_setPlan)
        TextView tv_setPlan;
        @InjectView(R.id.tv_countDrill)
        TextView tv_countDrill;
        @InjectView(R.id.tv_currentDrill)
        TextView tv_currentDrill;
        @InjectView(R.id.layout_drillCount)
        View layout_drillCount;
        @InjectView(R.id.tv_line)
        View tv_line;
        @InjectView(R.id.tv_PlanComplete)
        TextView tv_PlanComplete;
        @InjectView(R.id.layout_text_nextplan)
        View layout_text_nextplan;
        @InjectView(R.id.tv_nextplan)
        TextView tv_nextplan;
        @InjectView(R.id.rl_plan_video)
        RelativeLayout rl_plan_video;
        @InjectView(R.id.layout_nextplan)
        View layout_nextplan;
        @InjectView(R.id.iv_share)
        ImageView iv_share;
        @InjectView(R.id.layout_common_planitem)
        LinearLayout layout_common_planitem;
        @InjectView(R.id.layout_recommend)
        View mLayoutRecommend;
        @InjectView(R.id.tv_recommend)
        TextView mTvRecommend;

        public CommonItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Section heading holder; onBindViewHolder only fills ftv_title.
     */
    class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.ftv_title)
        public FontTextView ftv_title;
        @InjectView(R.id.ftv_title_right)
        public FontTextView ftv_title_right;

        public SectionHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder for RECOMMENDREPORT rows, with a value label, a ColumnFloatView chart and an average
     * title.
     */
    public class ReportViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.tv_value)
        public TextView tv_value;

        @InjectView(R.id.charView_swing)
        public ColumnFloatView charView_swing;

        @InjectView(R.id.tv_avg_title)
        public TextView tv_avg_title;

        public ReportViewHolder(View convertView) {
            super(convertView);
            ButterKnife.inject(this, convertView);

        }
    }


}
