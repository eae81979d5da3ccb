/*
 * Gathers usage signals in static in-memory fields and decides when to show the rating dialog.
 * Each record method first checks the stored rating time: 0 means never set and records, 1 is
 * written by openMarketPage and blocks recording from then on, and any other value blocks until
 * two weeks have passed. showRatingDialogIfNeeded tests the counters and wires the dialog's
 * buttons to resetRatingState, openMarketPage or openFeedbackPage. The counters live only in
 * memory, and the fields are not synchronized.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.ui.activity.profile.FeedBackActivity;

import demo.alnelor.com.manager.RatingDialogManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 给用户的评分提示(google play market)
 */
public class RatingPrompt {

    public static String ratingIntentKey = "rating_intent";
    public static String feedbackIntentKey = "feedback_intent";
    private static final String TAG = RatingPrompt.class.getCanonicalName();
    /**
     * 86,400,000 ms per day still fits an int; multiplying by 14L makes the product a long,
     * 1,209,600,000 ms.
     */
    private static final long TWO_WEEKS_DURATION = 1000 * 60 * 60 * 24 * 14L;

    public static HashSet<String> swingIds = new HashSet<>();                //一次动画(id)打点

    // date時間與 swings [hday,[lid,lid,lid...]]
    public static HashMap<String, Set<String>> swingsByDate = new HashMap<>();

    public static HashSet<Integer> feedbackTypes = new HashSet<>();          // set of feedback type

    public static int actionCount = 0;                                          // 操作视图总数

    public static void recordSwingByDate(Swing swing) {
        long rateTime = AppPreferences.getInstance().getRatingTime();
        // Trace: rateTime 0 gives passedTime 0, but rateTime != 0 fails, so the swing is recorded;
        // rateTime 1 gives passedTime 0 and returns every time; a time three days ago returns,
        // fifteen days ago records. The same check repeats in the three record methods below.
        long passedTime = rateTime > 1 ? System.currentTimeMillis() - rateTime : 0;
        if (passedTime < TWO_WEEKS_DURATION && rateTime!=0) {
            return;
        }

        // HashMap keys have no order, so the removed day is arbitrary rather than the oldest;
        // since the check runs before adding, the map holds at most 11 days.
        if(swingsByDate.keySet().size()>10){
            Object[] objs = swingsByDate.keySet().toArray();
            swingsByDate.remove(objs[0].toString());
        };

        Set<String> hashSet;
        // Keys are the compact date of client_created and values are sets of l_id strings, so the
        // same swing recorded twice on one day counts once.
        if (!swingsByDate.containsKey(DateUtils.formatCompactDate(swing.getClient_created()))) {         //不含有当天击球点
            Logger2.debug(TAG, "has not contain swing");
            hashSet = new HashSet<>();
        }else{
            hashSet = swingsByDate.get(DateUtils.formatCompactDate(swing.getClient_created()));//含有当天击球点，直接去其值swingIds
        }

        if (hashSet != null) {
            hashSet.add(String.valueOf(swing.getL_id()));                                    //新的击球点写入当天击球点集合
            swingsByDate.put(DateUtils.formatCompactDate(swing.getClient_created()), hashSet);
        }
    }


    public static void recordSwingId(Swing swing) {
        long rateTime = AppPreferences.getInstance().getRatingTime();
        long passedTime = rateTime > 1 ? System.currentTimeMillis() - rateTime : 0;
        if (passedTime < TWO_WEEKS_DURATION && rateTime!=0) {
            return;
        }
        swingIds.add(String.valueOf(swing.getL_id()));
    }

    public static void recordFeedbackType(int type) {
        long rateTime = AppPreferences.getInstance().getRatingTime();
        long passedTime = rateTime > 1 ? System.currentTimeMillis() - rateTime : 0;
        if (passedTime < TWO_WEEKS_DURATION && rateTime!=0) {
            return;
        }
        feedbackTypes.add(type);
    }

    public static void recordAction() {
        long rateTime = AppPreferences.getInstance().getRatingTime();
        long passedTime = rateTime > 1 ? System.currentTimeMillis() - rateTime : 0;
        if (passedTime < TWO_WEEKS_DURATION && rateTime!=0) {
            return;
        }
        ++actionCount;
    }

    /**
     * reset the all count
     */
    public static void resetCounters() {
        swingIds.clear();
        swingsByDate.clear();
        feedbackTypes.clear();
        actionCount = 0;
    }

    /**
     * reset all and record the current time as the rating time
     */
    public static void resetRatingState() {
        resetCounters();
        AppPreferences.getInstance().setRatingTime(System.currentTimeMillis());
    }

    /**
     * rating in google play marker
     * @param context
     */
    public static void openMarketPage(final Context context) {
        AppPreferences.getInstance().markRatedApp();
        resetCounters();
        // Writing 1 instead of a real time makes every later record call return early, as traced
        // in recordSwingByDate.
        AppPreferences.getInstance().setRatingTime(1);
        String appPackageName = ZeppApplication.getContext().getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // Used when no installed app handles the market scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    public static void openFeedbackPage(final Context context, final int feedbackType) {
        // context must be an Activity or the cast below throws ClassCastException; the result
        // returns to that activity's onActivityResult with request code 12000.
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra(feedbackIntentKey, feedbackType);
        ((Activity) context).startActivityForResult(intent, 12000);
    }

    /**
     * 在各个合理的条件分支展示评分提示
     * @param context
     */
    public static void showRatingDialogIfNeeded(final Context context) {
        int firstUsedAppCount = AppPreferences.getInstance().getFirstUsedAppCount();
        if (firstUsedAppCount <= 1) {                               //第一次使用应用
            return;
        }

        if (AppPreferences.getInstance().isRatedApp()) {            // 已经评过分
            return;
        }

        boolean shouldDisplay = false;

        // CoachManager is queried only when actionCount is already at least 2, because &&
        // short-circuits.
        if (swingIds.size() >= 2                                    // 有一次分析动画没被确认或关闭
                || feedbackTypes.size() >= 1                        // 回退了一次视频分析
                || (actionCount >= 2 && CoachManager.getInstance().countUnassignedFinished() >= 2)) { // 操作视频总数大于等于2 and 未分配击球点个数大于等于2

            shouldDisplay = true;
        }

		if(swingsByDate!=null && swingsByDate.size()>0){
			for (Map.Entry<String, Set<String>> entry : swingsByDate.entrySet()) {
				// Any single day with 5 or more distinct swings is enough; later days do not clear
				// the flag.
				if( entry.getValue().size()>=5){		//一个公历天内，5根以上打点
				  shouldDisplay = true;
				}
			}
        }

        if (shouldDisplay) {
            RatingDialogManager.getInstance().show(context, new RatingCallback() {
                @Override
                public void onLater() {
                    // Choosing later starts a fresh two-week cooldown from now and drops all
                    // counts.
                    resetRatingState();
                }

                @Override
                public void onRate() {
                    openMarketPage(context);
                }

                @Override
                public void onFeedback(int feedbackType) {
                    openFeedbackPage(context, feedbackType);
                }
            });
        }
    }

    public static void dismissRatingDialog() {
        RatingDialogManager.getInstance().dismiss();
    }
}
