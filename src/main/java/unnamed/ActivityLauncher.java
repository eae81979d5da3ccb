/*
 * Centralizes the app's screen navigation as static helpers: each method builds an explicit Intent
 * for one screen, packs its arguments as extras under string keys the target reads, and starts it.
 * Some launches pass a request code so the caller's onActivityResult gets the answer. Some set a
 * custom enter and exit animation with overridePendingTransition right after the start. No
 * instance state is kept; the only shared state touched is the static AnalyticsConfig page and
 * category, set before the swing-eval screens open. Many methods cast the Context to Activity, and
 * only startMain, startMainAfterLogin, openAppSettings and the non-Activity branch of
 * openReviewSwing set FLAG_ACTIVITY_NEW_TASK.
 */
package unnamed;

import com.ixbetia.eagle.ui.activity.training.SwingEvalCountActivity;
import com.ixbetia.eagle.ui.activity.profile.SubUserProfileActivity;
import com.ixbetia.eagle.ui.activity.profile.SubUserListActivity;
import com.ixbetia.eagle.ui.activity.main.MainActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryDayReportListBaseActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryActivity;
import com.ixbetia.eagle.ui.activity.content.FocusListActivity;
import com.ixbetia.eagle.ui.activity.coach.TestHistoryListActivity;
import com.ixbetia.eagle.ui.activity.coach.CoachPlansActivity;
import com.ixbetia.eagle.ui.activity.content.TrainProCompareActivity;
import com.ixbetia.eagle.ui.activity.balance.ChallengePlayActivity;
import com.ixbetia.eagle.ui.activity.balance.BalancePreparActivity;
import com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionInfoActivity;
import com.ixbetia.eagle.ui.activity.balance.BalanceIntroductionActivity;
import com.ixbetia.eagle.ui.activity.balance.BalanceClubActivity;
import com.ixbetia.eagle.ui.activity.balance.AchievementPlayActivity;
import com.ixbetia.eagle.ui.activity.balance.AchiBadgeReportActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.ixbetia.eagle.ui.activity.feed.MyPostActivity;
import com.ixbetia.eagle.ui.activity.feed.SharingMessageActivity;
import com.ixbetia.eagle.ui.activity.coach.VideoTrackingActivity;
import com.ixbetia.eagle.ui.activity.balance.LeaderBoardSummaryActivity;
import com.ixbetia.eagle.ui.activity.history.HistoryInsightDetailActivity;
import com.ixbetia.eagle.ui.activity.history.HistorySubDayReportDetailActivity;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BalanceHitClubBean;
import com.ixbetia.eagle.data.entity.SwingData;
import com.ixbetia.eagle.ui.activity.profile.BatPositionActivity;
import com.ixbetia.eagle.ui.activity.profile.AddSubUserInfoActivity;
import com.ixbetia.eagle.ui.activity.profile.BatListActivity;
import com.ixbetia.eagle.ui.activity.profile.BoxPositionActivity;
import com.ixbetia.eagle.ui.activity.profile.ClubsActivity;
import com.ixbetia.eagle.ui.activity.profile.ImageDetailActivity;
import com.ixbetia.eagle.ui.activity.training.DashboardChildActivity;
import com.ixbetia.eagle.ui.activity.training.CameraSettingsActivity;
import com.ixbetia.eagle.ui.activity.training.CompareActivity;
import com.ixbetia.eagle.ui.activity.training.CompareChooseActivity;
import com.ixbetia.eagle.ui.activity.training.ReviewSwingActivity;
import com.ixbetia.eagle.ui.activity.training.TakeVideoActivity;
import com.ixbetia.eagle.ui.activity.profile.UpdateSubUserInfoActivity;
import com.ixbetia.eagle.util.BalanceHitClubType;
import com.ixbetia.videoplayer.VideoPlayerActivity;
import com.ixbetia.videoplayer.entity.VideoItem;

/**
 * Launch a activity
 */
public class ActivityLauncher {
  /**
   * Used only as the log tag in openReviewSwing.
   */
  private static String TAG = ActivityLauncher.class.getSimpleName();

  public static void startMain(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front and finishes the
    // activities above it. That instance gets this intent through onNewIntent instead of a second
    // instance being created. NEW_TASK lets a non-Activity context start it.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  public static void startMainAfterLogin(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // The same launch as startMain plus a true KEY_FROM_LOGIN extra; because of SINGLE_TOP, a
    // running MainActivity sees this flag through onNewIntent, not its creation intent.
    intent.putExtra("KEY_FROM_LOGIN", true);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    context.startActivity(intent);
  }

  /**
   * Sends the on-screen bounds of actualImageView to the detail screen; context must be an
   * Activity, since its window and its transition are reached through a cast.
   */
  public static void openImageDetail(Context context, View actualImageView, long name) {
    Rect frame = new Rect();
    ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    // The top of the visible display frame is taken as the status bar height.
    int statusBarHeight = frame.top;
    int[] location = new int[2];
    actualImageView.getLocationOnScreen(location);
    // Adds that height to the view's screen y; e.g. frame.top 72 and a view at screen y 300 sends
    // 372.
    location[1] = statusBarHeight + location[1];
    int w = actualImageView.getWidth();
    int h = actualImageView.getHeight();

    Intent intent = new Intent(context, ImageDetailActivity.class);
    Bundle args = new Bundle();
    args.putInt("INTENT_IMAGE_X_TAG", location[0]);
    args.putInt("INTENT_IMAGE_Y_TAG", location[1]);
    args.putInt("INTENT_IMAGE_W_TAG", w);
    args.putInt("INTENT_IMAGE_H_TAG", h);
    args.putLong("IMGE_NAME", name);
    intent.putExtras(args);

    // The transition override must follow the start call, and (0, 0) turns off the default
    // animation for this launch.
    context.startActivity(intent);

    ((Activity) context).overridePendingTransition(0, 0);
  }

  // 打开拍屏幕显示的位置选择界面(左手，右手)
  public static void openBoxPosition(Context context, float position, float gripY, int lorr) {
    // Grip position, grip y and hand go to the box position screen; the result comes back to the
    // calling Activity under request code 1001.
    Intent intent = new Intent(context, BoxPositionActivity.class);
    intent.putExtra(BoxPositionActivity.gripPositionExtra, position);
    intent.putExtra(BoxPositionActivity.gripYPositionExtra, gripY);
    intent.putExtra(BoxPositionActivity.handExtra, lorr);

    ((Activity) context).startActivityForResult(intent, 1001);
  }

  // 打开球棒位置界面
  public static void openBatPosition(Context context, float position, int lorr) {
    Intent intent = new Intent(context, BatPositionActivity.class);

    // The float position is cast to int, dropping the fraction, e.g. 2.9 is sent as 2. The hand
    // goes under BoxPositionActivity's key although the target is BatPositionActivity. Request
    // code 1002 is also used by openHistoryInsightDetail.
    intent.putExtra("request_bat_position", (int)position);
    intent.putExtra(BoxPositionActivity.handExtra, lorr);

    ((Activity) context).startActivityForResult(intent, 1002);
  }

  public static void openAddSubUserInfo(Context context){
    // Started without a request code, so no result returns to the caller.
    Intent intent = new Intent(context, AddSubUserInfoActivity.class);

    ((Activity) context).startActivity(intent);
  }

  public static void openUpdateSubUserInfo(Context context) {
    // Request code 0 still brings a result back, as any non-negative code does.
    Intent intent = new Intent(context, UpdateSubUserInfoActivity.class);

    ((Activity) context).startActivityForResult(intent, 0);
  }

  public static void openClubs(Context context, User user) {
    Intent intent = new Intent(context, ClubsActivity.class);
    // The user travels under KEY_USER, and the screen starts without a request code.
    intent.putExtra("KEY_USER", user);
    context.startActivity(intent);
  }

  public static void openSubUserProfile(Context context) {
    Intent intent = new Intent(context, SubUserProfileActivity.class);
    context.startActivity(intent);
  }

  public static void openTakeVideo(Context context) {
    Intent intent = new Intent(context, TakeVideoActivity.class);
    context.startActivity(intent);
  }

  public static void openCameraSettings(Context context) {
    // The result comes back under request code 2001; the slide-in-from-bottom animation is set
    // after the start call, as overridePendingTransition must follow startActivity.
    Intent intent = new Intent(context, CameraSettingsActivity.class);
    ((Activity) context).startActivityForResult(intent, 2001);
    ((Activity) context).overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);
  }

  public static void openHistoryInsightDetail(Activity activity, long action_id, User user) {
    // Takes an Activity directly, so no cast is needed; the result returns under request code
    // 1002, shared with openBatPosition.
    Intent intent = new Intent(activity, HistoryInsightDetailActivity.class);
    intent.putExtra("insight_id", action_id);
    intent.putExtra("history_user", user);
    activity.startActivityForResult(intent, 1002);
  }

  /**
   * 打开History页面
   */
  public static void openHistory(Context context, int context_name, User user) {
    // context_name is sent as the type extra; request code 1000 is shared with openSubUserList.
    Intent intent = new Intent(context, HistoryActivity.class);
    intent.putExtra("type", context_name);
    intent.putExtra("history_user", user);
    ((Activity) context).startActivityForResult(intent, 1000);
    ((Activity) context).overridePendingTransition(R.anim.activity_slide_in_bottom, R.anim.alpha_out);

  }

  /**
   * 打开ReviewSwing界面
   */
  public static void openReviewSwing(Context context, long user_id, long swing_id, int activity_name, boolean isShowDown) {
    // activity_name is sent as the tab index.
    Intent intent = new Intent(context, ReviewSwingActivity.class);
    intent.putExtra("request_user_id", user_id);
    intent.putExtra("request_swing_id", swing_id);
    intent.putExtra("request_tab_index", activity_name);
    // Logs the caller's class name before the branch below decides how to start.
    Logger2.log(TAG, "Ccontext_name= " + context.getClass().getName());
    // Only an Activity can receive a result, so the show-down flag and request code 3000 apply
    // only in that branch. Any other context launches without the show-down flag, and that path
    // adds FLAG_ACTIVITY_NEW_TASK to the intent.
    if (context instanceof Activity) {
      intent.putExtra("is_show_down_btn", isShowDown);
      ((Activity) context).startActivityForResult(intent, 3000);
    } else {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

  }

  /**
   * 用来显示已连接的球拍
   */
  public static void openBatList(Context context) {
    ((Activity) context).startActivityForResult(new Intent(context, BatListActivity.class), 1);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * 显示dependents
   */
  public static void openSubUserList(Context context, User user, boolean isContainReq) {
    // should_contain_master_user carries isContainReq; request code 1000 is shared with
    // openHistory.
    Intent intent = new Intent(context, SubUserListActivity.class);
    intent.putExtra("USER", user);
    intent.putExtra("should_contain_master_user", isContainReq);
    ((Activity) context).startActivityForResult(intent, 1000);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * 显示List界面
   */
  public static void openHistoryDayReportList(Context context, User user, long date, int type, Club club, int total_swing_count, int total_club_count) {
    Club initClub;
    // A null club is replaced by a new empty Club, so the CLUB extra is never null for the list
    // screen.
    if (club == null) {
      initClub = new Club();
    } else {
      initClub = club;
    }

    Intent intent = new Intent(context, HistoryDayReportListBaseActivity.class);

    intent.putExtra("USER", user);
    intent.putExtra("TYPE", type);
    intent.putExtra("DATE", date);
    intent.putExtra("CLUB", initClub);
    intent.putExtra("TOTAL_SWING_COUNT", total_swing_count);
    // The result returns under request code 1004, and the screen slides in from the right.
    intent.putExtra("TOTAL_CLUB_COUNT", total_club_count);

    ((Activity) context).startActivityForResult(intent, 1004);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  /**
   * compare界面
   */
  public static void openCompare(Context context, long current_user_id, long compare_user_id, long current_swing_id, long compare_swing_id) {
    // The current pair goes under request_user_id and request_swing_id, as in openReviewSwing, and
    // the other pair under the compare keys. Started through the Activity cast without a request
    // code.
    Intent intent = new Intent(context, CompareActivity.class);
    intent.putExtra("request_user_id", current_user_id);
    intent.putExtra("request_swing_id", current_swing_id);
    intent.putExtra("request_compare_user_id", compare_user_id);
    intent.putExtra("request_compare_swing_id", compare_swing_id);
    ((Activity) context).startActivity(intent);
  }

  /**
   * compare选择界面
   */
  public static void openCompareChoose(Context context, long user_id, long swing_id, boolean activity_name) {
    // The boolean parameter is sent under trainFromKey despite its name.
    Intent compare_choose = new Intent(context, CompareChooseActivity.class);

    // Request code 1 is shared with openBatList and openVideoTracking.
    compare_choose.putExtra("request_user_id", user_id);
    compare_choose.putExtra("request_swing_id", swing_id);
    compare_choose.putExtra(CompareChooseActivity.trainFromKey, activity_name);

    ((Activity) context).startActivityForResult(compare_choose, 1);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }


  /**
   * subday report界面
   */
  public static void openSubDayReportDetail(Context context, long date, int total_swing_count, int total_club_count, User user) {
    Intent intent = new Intent(context, HistorySubDayReportDetailActivity.class);
    // Lower-case keys date, swing_count and club_count are used here, unlike the upper-case ones
    // of openHistoryDayReportList.
    intent.putExtra("date", date);
    intent.putExtra("swing_count", total_swing_count);
    intent.putExtra("club_count", total_club_count);
    intent.putExtra("USER", user);
    ((Activity) context).startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }


  /**
   * play video
   */
  public static void playVideo(Context context, String videoUrl, String fileName, String videoTitle) {
    // The first-watch event is tracked only while the preference reports no watched video, and is
    // marked right after, so later calls skip it.
    if (!AppPreferences.getInstance().isFirstWatchVideo()) {
      MixpanelTracker.trackVideoTitle("event.first_watch_video", videoTitle);
      AppPreferences.getInstance().markFirstWatchVideo();
    }
    VideoItem videoItem = new VideoItem();
    videoItem.setVideo_url(videoUrl);
    // fileName is already the video's unique hash and is used as it is; only a null or empty one
    // is replaced by the md5 of the URL.
    if (TextUtils.isEmpty(fileName)) {
      videoItem.setUnique_hashString(Md5Util.md5Hex(videoUrl));
    } else {
      videoItem.setUnique_hashString(fileName);
    }

    videoItem.setTitleString(videoTitle);
    // The subtitle path is always derived from fileName, even when the hash came from the URL
    // because fileName was empty.
    videoItem.setVideoSubtitlePath(FileHelper.getSubtitlePath(fileName));
    Intent intent = new Intent(context, VideoPlayerActivity.class);
    // The request code is the constant VideoPlayerActivity.retryDelayMs as it stands.
    intent.putExtra(VideoPlayerActivity.videoItemKey, videoItem);
    ((Activity) context).startActivityForResult(intent, VideoPlayerActivity.retryDelayMs);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  public static void openSwingEvalCount(Context context, int needSwingTotal, int flag) {

    // These static AnalyticsConfig fields are shared and overwritten by each launch: flag 1 gives
    // Recommend My Focus, any other value gives Swing Eval, and category is always Sensor.
    if (flag == 1) {
      AnalyticsConfig.pageName = "Recommend My Focus";
    } else {
      AnalyticsConfig.pageName = "Swing Eval";
    }

    AnalyticsConfig.category = "Sensor";

    Intent intent = new Intent(context, SwingEvalCountActivity.class);
    intent.putExtra("swingtotal", needSwingTotal);
    intent.putExtra("flag", flag);
    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  public static void openSwingEvalCountForPlan(Context context, int needSwingTotal, int flag,
                                               long plan_id, long drill_id, long planHistoryId) {
    // Only flag 2 sets the analytics fields; for any other flag they keep whatever the last launch
    // left, e.g. Swing Eval from openSwingEvalCount.
    if (flag == 2) {
      AnalyticsConfig.pageName = "Training Test";
      AnalyticsConfig.category = "Sensor";
    }
    Intent intent = new Intent(context, SwingEvalCountActivity.class);
    intent.putExtra("swingtotal", needSwingTotal);
    intent.putExtra("flag", flag);
    intent.putExtra("plan_id", plan_id);
    intent.putExtra("drill_id", drill_id);
    // The plan history id goes under planHistoryLocalId.
    intent.putExtra("planHistoryLocalId", planHistoryId);

    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * CoachPlansActivity
   */
  public static void openCoachPlans(Context context, int page_type, String focusKey) {
    Intent intent = new Intent(context, CoachPlansActivity.class);

    // page_type goes under type and focusKey under focus_key.
    intent.putExtra("type", page_type);
    intent.putExtra("focus_key", focusKey);
    context.startActivity(intent);
  }

  public static void openFocusList(Context context) {
    Intent intent = new Intent(context, FocusListActivity.class);
    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * TestHistoryListActivity
   */
  public static void openTestHistoryList(Context context, String featured_metric,String featured_metric_name) {
    // Both metric strings are passed under keys of the same names.
    Intent intent = new Intent(context, TestHistoryListActivity.class);
    intent.putExtra("featured_metric", featured_metric);
    intent.putExtra("featured_metric_name", featured_metric_name);
    context.startActivity(intent);

    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * training proCompare
   */
  public static void openTrainProCompare(Context context) {
    Intent intent = new Intent(context, TrainProCompareActivity.class);
    context.startActivity(intent);

    ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.alpha_out);
  }

  /**
   * My message
   * @param context
   */
  public static void openSharingMessage(Context context){
    Intent intent = new Intent(context, SharingMessageActivity.class);
    context.startActivity(intent);

    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public static void openMyPost(Context context, Sharing sharing){
    Intent intent=new Intent(context, MyPostActivity.class);
    intent.putExtra("sharing",sharing);
    context.startActivity(intent);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  /**
   * filter part of video
   * @param context
   * @param startNum
   * @param endNum
   */
  public static void openVideoTracking(Context context, int startNum, int endNum) {
    Intent intent = new Intent(context, VideoTrackingActivity.class);
    // endNum is sent under total_swing_num; request code 1 is shared with openBatList and
    // openCompareChoose.
    intent.putExtra("start_swing_num", startNum);
    intent.putExtra("total_swing_num", endNum);

    ((Activity) context).startActivityForResult(intent, 1);
    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
  }

  public static void openDashboardChild(Context context, int pos, SwingData swingData, boolean isComeFromSwing) {

    Intent intent = new Intent(context, DashboardChildActivity.class);
    // The result returns under request code 2003, and the screen animates in from the center.
    intent.putExtra("child_index", pos);
    intent.putExtra("swing_data_string", swingData);
    intent.putExtra("is_swing_into",isComeFromSwing);
    ((Activity) context).startActivityForResult(intent, 2003);
    ((Activity) context).overridePendingTransition(
            R.anim.slide_in_center, R.anim.alpha_out);
  }
  /**
   * open the app settings.
   */
  public static void openAppSettings(Context ctx){
    Intent intent = new Intent();
    // Opens the system details page of this app, named by a package: URI built from the context's
    // own package name.
    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setData(Uri.parse("package:" + ctx.getPackageName()));
    // NEW_TASK lets any context start it. NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings
    // screen out of the back stack once it is left, and out of the recents list.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    ctx.startActivity(intent);
  }

  public static void openBalanceClub(Context ctx) {
    Intent intent = new Intent(ctx, BalanceClubActivity.class);
    ctx.startActivity(intent);
  }

  public static void openBalanceIntroduction(Context ctx, int balanceInputType) {
    Intent intent = new Intent(ctx, BalanceIntroductionActivity.class);
    // balanceInputType goes under input_type.
    intent.putExtra("input_type", balanceInputType);
    ctx.startActivity(intent);
  }

  public static void openBalanceIntroductionInfo(Context ctx) {
    Intent intent = new Intent(ctx, BalanceIntroductionInfoActivity.class);
    // The enter animation comes from the com.ixbetia.ble resources, the exit animation from this
    // app's.
    ctx.startActivity(intent);
    ((Activity) ctx).overridePendingTransition(com.ixbetia.ble.R.anim.alpha_in, R.anim.alpha_out);
  }

  public static void openLeaderBoardSummary(Context ctx) {
    Intent intent = new Intent(ctx, LeaderBoardSummaryActivity.class);
    ctx.startActivity(intent);
  }

  public static void openBalancePrepareChallenge(Context ctx, BalanceHitClubBean.ChallengesEntity entity) {
    Intent intent = new Intent(ctx, BalancePreparActivity.class);
    // BalancePreparActivity serves both challenges and achievements: balance_type carries the
    // CHALLENGES value, and the entity goes under challenge.
    intent.putExtra("balance_type", BalanceHitClubType.CHALLENGES.getValue());
    intent.putExtra("challenge", entity);
    ctx.startActivity(intent);
  }

  public static void openChallengePlay(Context ctx, BalanceHitClubBean.ChallengesEntity entity) {
    Intent intent = new Intent(ctx, ChallengePlayActivity.class);
    intent.putExtra("challenge", entity);
    ctx.startActivity(intent);
  }

  public static void openBalancePrepareAchievement(Context ctx, BalanceHitClubBean.AchievementsEntity entity) {
    Intent intent = new Intent(ctx, BalancePreparActivity.class);
    // The achievement counterpart sends the ACHIEVEMENTS value, with the entity under achievement.
    intent.putExtra("balance_type", BalanceHitClubType.ACHIEVEMENTS.getValue());
    intent.putExtra("achievement", entity);
    ctx.startActivity(intent);
  }

  public static void openAchievementPlay(Context ctx, BalanceHitClubBean.AchievementsEntity entity) {
    Intent intent = new Intent(ctx, AchievementPlayActivity.class);
    intent.putExtra("achievement", entity);
    ctx.startActivity(intent);
  }

  public static void openAchiBadgeReport(Context ctx, BalanceHitClubBean.AchievementsEntity entity, int result) {
    Intent intent = new Intent(ctx, AchiBadgeReportActivity.class);
    intent.putExtra("achievement", entity);
    // result goes under achi_value.
    intent.putExtra("achi_value", result);
    ctx.startActivity(intent);
    ((Activity) ctx).overridePendingTransition(com.ixbetia.ble.R.anim.alpha_in, R.anim.alpha_out);
  }


  // The screens call these launchers by other names too.
  public static void startBalanceActivity(Context ctx, BalanceHitClubBean.ChallengesEntity entity) {
    // The overload is picked by entity type: a challenge goes to openChallengePlay, an achievement
    // to openAchievementPlay.
    openChallengePlay(ctx, entity);
  }

  public static void startBalanceActivity(Context ctx, BalanceHitClubBean.AchievementsEntity entity) {
    openAchievementPlay(ctx, entity);
  }

  public static void startClubSelect(Context context) {
    // startClubSelect and openClubList both open the bat list, with its request code 1 and
    // animation.
    openBatList(context);
  }

  public static void openClubList(Context context) {
    openBatList(context);
  }

  public static void openUserPage(Context context, int contextName, User user) {
    // Same launch as openHistory, including request code 1000.
    openHistory(context, contextName, user);
  }

  public static void openUserSwitcher(Context context, User user, boolean isContainReq) {
    // Same launch as openSubUserList, including request code 1000.
    openSubUserList(context, user, isContainReq);
  }
}
