/*
 * Serves coaching content and progress for the app's primary sport. Plans, focuses, non-sensor
 * tests and recommendations are parsed from JSON under the assets path coach/<sport>/, with the
 * English file as fallback. Each list is cached until the locale string changes, and clear() drops
 * three of them. Lookup methods call their loader first, so nothing has to be loaded beforehand.
 * Progress methods read and write drill, plan, test and season records through DBManager: they
 * pick the drill to resume, classify and update plan results, merge server plan histories into
 * local ones, and aggregate non-sensor test scores. A single instance is created and filled when
 * the class is first initialized.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbetia.eagle.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.coach.data.Drill;
import com.ixbetia.eagle.coach.data.Focus;
import com.ixbetia.eagle.coach.data.Focuses;
import com.ixbetia.eagle.coach.data.MetricSummaries;
import com.ixbetia.eagle.coach.data.Plan;
import com.ixbetia.eagle.coach.data.Recommendation;
import com.ixbetia.eagle.coach.data.Recommendations;
import com.ixbetia.eagle.coach.data.TestWithoutSensor;
import com.ixbetia.eagle.coach.data.TestWithoutSensorList;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.DrillHistory;
import com.ixbetia.eagle.data.dao.NonSensorTestHistory;
import com.ixbetia.eagle.data.dao.NonSensorTestReport;
import com.ixbetia.eagle.data.dao.PlanHistory;
import com.ixbetia.eagle.data.dao.Season;
import com.ixbetia.z3a.common.ZPApplication;

import java.io.Closeable;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Manage the coaching system and drills.
 *
 */
public class CoachManager {

    /**
     * Single shared instance handed out by getInstance(); the constructor is public, so new
     * CoachManager() makes a separate object with its own empty caches.
     */
    private static CoachManager instance;
    private static String TAG = CoachManager.class.getSimpleName();

    public static String INDOOR = "Indoor";
    public static String OUTDOOR = "Outdoor";

    /**
     * The STATUS, RESULT and LEVEL groups are plain public static ints, so nothing stops
     * callers from reassigning them.
     *
     * Drill and plan status values rise as work advances, and the merge code relies on that
     * ordering: a higher number always wins.
     */
    public static int STATUS_NOT_STARTED = 1;
    public static int STATUS_IN_PROGRESS = 2;
    public static int STATUS_FINISHED = 3;

    /**
     * Plan outcomes returned by getPlanResult, in their own range from 100 apart from the STATUS
     * values 1 to 3; updatePlanHistory turns RESULT_COMPLETE into STATUS_FINISHED and any other
     * result into STATUS_IN_PROGRESS.
     */
    public static int RESULT_NONE = 100;
    public static int RESULT_PARTIAL = 101;
    public static int RESULT_COMPLETE = 102;

    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;

    public static int LEVEL_4 = 4;
    public static int LEVEL_5 = 5;

    /**
     * Locale string the plans list was last built for; getPlans reloads when it no longer matches
     * getLanguage(), ignoring case, and the other language fields do the same for their own lists.
     */
    private String plansLanguage;

    private List<Plan> plans;
    /**
     * Maps a plan id, held as a string, to the id of the plan that follows it; filled once by
     * loadPlanSequence and not reset by clear().
     */
    private Map<String, Integer> planSequence;

    private String focusesLanguage;
    private List<Focus> focuses;

    private String testsLanguage;
    private List<TestWithoutSensor> nonSensorTests;

    private String recommendationsLanguage;
    private List<Recommendation> recommendations;

    /**
     * Lazily creates the shared instance; synchronized so two threads cannot each create one.
     */
    public synchronized static CoachManager getInstance() {
        if (instance == null)
            instance = new CoachManager();
        return instance;
    }

    /**
     * Stamps every cache with the current locale so later calls have something to compare against;
     * the lists themselves stay null until their loaders run.
     */
    public CoachManager() {
        plansLanguage = getLanguage();
        focusesLanguage = getLanguage();
        testsLanguage = getLanguage();
        recommendationsLanguage = getLanguage();
    }

    static {
        // Runs once when the class is initialized: it creates the instance and fills the plan,
        // focus and non-sensor test caches and the metric summaries. The first touch of
        // CoachManager therefore reads assets and needs ZeppApplication's context in place.
        // Recommendations load on first use instead.
        getInstance().getPlans();
        getInstance().getFocuses();
        getInstance().getMetricSummaries();
        getInstance().getNonSensorTests();
    }

    /**
     * Clear cached plans, focuses and non sensor tests.
     */
    public void clear() {
        // Only these three lists are dropped; recommendations, the plan sequence and the metric
        // summaries keep their contents. The caches are keyed on language only, so a list picks up
        // a new primary sport name only after it is reloaded, through this call or a language
        // change.
        plans = null;
        focuses = null;
        nonSensorTests = null;
    }

    /**
     * Reads the locale code from string resources, so it follows the app's current configuration;
     * it is used both as the cache key and inside the asset file names.
     */
    private String getLanguage() {
        return ZeppApplication.getContext().getString(R.string.str_locale_language);
    }

    /**
     * Get assets info.json file content.
     *
     * @return
     */
    public List<Plan> getPlans() {
        // Rebuilds when nothing is cached or the locale changed. Each subfolder of
        // coach/<sport>/plans holds one plan: for language de and folder p1 it reads
        // plans/p1/info.de.json, then info.en.json if that came back empty.
        if (plans == null || !plansLanguage.equalsIgnoreCase(getLanguage())) {
            String[] folders = AlgoTrace.listAssets("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/plans");
            // A listing that fails returns null at once, leaving the previous list in place.
            if (folders == null) {
                return null;
            }
            // A fresh list replaces the old one, so a list a caller kept from an earlier call is
            // not updated.
            plans = new ArrayList<Plan>();

            for (String folderName : folders) {
                String json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/plans/" + folderName + "/info." + getLanguage() + ".json");
                Logger2.log(TAG, "folderName  " + folderName + " ... " + json);
                if (TextUtils.isEmpty(json)) {
                    json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/plans/" + folderName + "/info.en.json");
                }
                Plan plan = JsonUtils.fromJson(json, Plan.class);
                Logger2.log(TAG, "getAllPlans planID : " + plan.getId());

                // Each parsed plan gets prepareDatas() before it is added; plans keep the asset
                // listing order, which decides the plan getPlanByFocusId returns.
                plan.prepareDatas();

                plans.add(plan);
            }
        }

        // Set only after the reload block, so the early null return above leaves the old stamp and
        // the next call tries the reload again.
        plansLanguage = getLanguage();
        return plans;
    }

    /**
     * Gets drill count.
     */
    public int getDrillCount(long planId) {
        // Returns 0 when the plan is unknown or has no drill list.
        int count = 0;
        Plan plan = getPlanById(planId);
        if (plan != null && plan.getDrills() != null) {
            count = plan.getDrills().size();
        }
        return count;
    }

    /**
     * Builds the plan-to-next-plan table from the plans_sequence array in
     * coach/<sport>/config.json, an array of id rows. Each row is a chain: every id maps to the id
     * after it, and the last id of a row gets no entry. Does nothing once planSequence exists.
     */
    public void loadPlanSequence() {
        if (planSequence == null) {
            // Created before parsing, so if the JSON cannot be read the table stays empty or
            // part-filled and is not read again.
            planSequence = new HashMap<String, Integer>();
            String json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/config.json");
            try {
                JSONObject obj = new JSONObject(json);
                JSONArray arr = obj.getJSONArray("plans_sequence");
                Integer[][] bs = new Gson().fromJson(arr.toString(),
                        new TypeToken<Integer[][]>() {
                        }.getType());

                for (Integer[] row : bs) {
                    for (int i = 0; i + 1 < row.length; i++) {
                        // The first row that names an id decides its successor and later rows
                        // cannot overwrite it. Example: rows [1,2,3] and [2,5] give 1 to 2 and 2
                        // to 3, and the pair 2,5 is skipped.
                        if (planSequence.size() <= 0 || planSequence.get(String.valueOf(row[i])) == null) {
                            planSequence.put(String.valueOf(row[i]), row[i + 1]);
                            Logger2.log(TAG, " plan id : " + row[i]);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Get plans via focus key.
     */
    public List<Plan> getPlansByFocus(String focus) {
        // Returns null for a null or empty key but an empty list when no plan matches; matching is
        // exact and case-sensitive.
        if (TextUtils.isEmpty(focus)) {
            return null;
        }

        // Called for its side effect of filling the plans field, which the loop below reads
        // directly.
        getPlans();

        List<Plan> thePlans = new ArrayList<Plan>();

        for (Plan plan : plans) {
            if (focus.equals(plan.getFocus())) {
                thePlans.add(plan);
            }
        }

        return thePlans;
    }

    /**
     * Finds the focus with this numeric id, then returns the first plan whose focus equals that
     * focus's key, in loading order; null if either step finds nothing.
     */
    public Plan getPlanByFocusId(long focusId) {
        getFocuses();
        Focus theFocus = null;
        for (Focus focus : focuses) {
            if (focus.id == focusId) {
                theFocus = focus;
                break;
            }
        }
        if (theFocus != null) {
            List<Plan> plans = getPlansByFocus(theFocus.key);
            if (plans != null && plans.size() != 0) {
                return plans.get(0);
            }
        }
        return null;
    }

    /**
     * Looks the successor up in the config sequence. An id with no successor, such as the last id
     * of a chain, gets the plan with id 1, or null if no such plan is loaded.
     */
    public Plan getNextPlan(long plan_id) {
        loadPlanSequence();
        if (planSequence != null && planSequence.get(String.valueOf(plan_id)) != null) {
            return getPlanById(planSequence.get(String.valueOf(plan_id)));
        }
        return getPlanById(1);
    }

    /**
     * Get focuses.
     *
     * @return
     */
    public List<Focus> getFocuses() {
        // Same locale-keyed reload as getPlans, but from the single file
        // focuses/focuses.<lang>.json with the English file as fallback; the cached list is the
        // parsed focus_areas field.
        if (focuses == null || !focusesLanguage.equalsIgnoreCase(getLanguage())) {
            String json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/focuses/focuses."
                    + getLanguage() + ".json");
            if (TextUtils.isEmpty(json)) {
                json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/focuses/focuses."
                        + "en.json");
            }
            Focuses theFocuses = JsonUtils.fromJson(json, Focuses.class);
            focuses = theFocuses.focus_areas;
        }
        focusesLanguage = getLanguage();
        return focuses;
    }

    /**
     * Get all non sensor tests.
     *
     * @return
     */
    public List<TestWithoutSensor> getNonSensorTests() {
        // Reloads into a new list; when both the localized and the English file are empty the
        // cache becomes an empty list rather than null, so this method does not return null.
        if (nonSensorTests == null || !testsLanguage.equalsIgnoreCase(getLanguage())) {
            nonSensorTests = new ArrayList<TestWithoutSensor>();
            String json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/non_sensor_tests/non_sensor_tests."
                    + getLanguage() + ".json");
            if (TextUtils.isEmpty(json)) {
                json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/non_sensor_tests/non_sensor_tests."
                        + "en.json");
            }

            if (!TextUtils.isEmpty(json)) {
                TestWithoutSensorList theTests = JsonUtils.fromJson(json, TestWithoutSensorList.class);
                nonSensorTests.addAll(theTests.getNon_sensor_tests());
            }
        }
        testsLanguage = getLanguage();
        return nonSensorTests;
    }

    /**
     * Delegates to MetricSummaryProvider, which keeps its own static cache; nothing is stored on
     * this instance.
     */
    public List<MetricSummaries> getMetricSummaries() {
        return MetricSummaryProvider.loadMetricSummaries();
    }

    /**
     * Get recommendations.
     *
     * @return
     */
    public List<Recommendation> getRecommendations() {
        // Same locale-keyed reload as getFocuses, from
        // recommendations/recommendations.<lang>.json; clear() does not touch this list, so only a
        // language change reloads it.
        if (recommendations == null || !recommendationsLanguage.equalsIgnoreCase(getLanguage())) {
            String json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/recommendations/recommendations."
                    + getLanguage() + ".json");
            if (TextUtils.isEmpty(json)) {
                json = AlgoTrace.readAsset("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/recommendations/recommendations."
                        + "en.json");
            }
            Recommendations theRecommendations = JsonUtils.fromJson(json, Recommendations.class);
            recommendations = theRecommendations.recommendations;
        }
        recommendationsLanguage = getLanguage();
        return recommendations;
    }

    /**
     * Get a non sensor test by id.
     *
     * @param id
     * @return
     */
    public TestWithoutSensor getNonSensorTestById(long id) {
        // Linear search over the cached tests; returns the first with a matching id, or null.
        getNonSensorTests();
        TestWithoutSensor theTest = null;
        for (TestWithoutSensor test : nonSensorTests) {
            if (test.getId() == id) {
                theTest = test;
                break;
            }
        }
        return theTest;
    }

    /**
     * Get assets image uri.
     *
     * @param name
     * @return
     */
    public Uri getAssetImageUri(String name) {
        return Uri.parse("file:///android_asset/coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/images/" + name);
    }

    /**
     * Get image url.
     *
     * @param name
     * @return
     */
    public String getImageUrl(String name) {
        // Remote counterpart of getAssetImageUri: the same coach/<sport>/images/<name> path under
        // a fixed host.
        return "http://assets.example/coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/images/" + name;
    }

    /**
     * Get assets image input stream.
     *
     * @param name
     * @return
     */
    public InputStream openImageStream(String name) {
        // Returns null when the asset is missing or cannot be opened, and the exception is only
        // printed. On success the caller owns the stream and must close it.
        InputStream theStream = null;
        try {
            theStream = ZPApplication.getAppContext().getAssets().open("coach" + "/" + ShareTemplateHelper.getPrimarySportName() + "/images/" + name);
        } catch (Exception e) {
            e.printStackTrace();
            AlgoTrace.closeQuietly((Closeable) null);
        }

        return theStream;
    }

    /**
     * Get assets image drawable.
     *
     * @param name
     * @return
     */
    public Drawable getImageDrawable(String name) {
        // Opens through the shared instance rather than this one; both read the same asset path.
        // The stream is closed after decoding, and the drawable wraps whatever bitmap the decoder
        // produced.
        InputStream theStream = CoachManager.getInstance().openImageStream(name);
        Bitmap bitmap = BitmapFactory.decodeStream(theStream);
        FileHelper.closeQuietly(theStream);
        return new BitmapDrawable(bitmap);
    }


    /**
     * Get a plan by the plan id.
     *
     * @param planId
     * @return
     */
    public Plan getPlanById(long planId) {
        // Linear search by id after making sure the plans are loaded; returns null when no plan
        // matches.
        getPlans();
        Plan thePlan = null;
        for (Plan plan : plans) {
            if (plan.getId() == planId) {
                thePlan = plan;
                break;
            }
        }
        return thePlan;
    }

    /**
     * Get first drill in a plan.
     *
     * @param planId
     * @return
     */
    public Drill getFirstDrill(long planId) {
        // Returns null for an unknown plan or one without drills.
        Plan plan = getPlanById(planId);
        Drill theDrill = null;
        if (plan != null && plan.getDrills() != null) {
            List<Drill> drills = plan.getDrills();
            if (drills.size() > 0) {
                theDrill = drills.get(0);
            }

        }
        return theDrill;
    }

    /**
     * Get a next drill from a plan by the plan id.
     *
     * @param planId  The plan id.
     * @param drillId The current drill id.
     * @return The first drill if the drill is the last one, null if the drill is not in the plan.
     */
    public Drill getNextDrill(long planId, long drillId) {
        // Example: for drills A, B and C, current C gives A; in a one-drill plan the drill itself
        // comes back.
        Plan plan = getPlanById(planId);
        Drill theDrill = null;
        if (plan != null && plan.getDrills() != null) {
            List<Drill> drills = plan.getDrills();
            int size = drills.size();
            for (int i = 0; i < size; i++) {
                theDrill = drills.get(i);
                if (theDrill.getId() == drillId) {
                    if (i + 1 == size) {
                        theDrill = drills.get(0); //move to start
                    } else {
                        theDrill = drills.get(i + 1);
                    }
                    return theDrill;
                }

            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Picks where to resume a plan history. Starting from the last finished drill in the history
     * list order, it steps forward through the plan, wrapping around, and returns the first drill
     * not marked finished. Example: drills A, B, C, D with A then C finished start from C and
     * return D. With no finished drill it returns the plan's first drill; it returns null when
     * every drill is finished or the finished drill is not in the plan.
     */
    public Drill getResumeDrill(long planhistory_local_id, long planId) {
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planhistory_local_id);
        DrillHistory lastDrillHistory = null;

        Map<Long, Integer> drillStatus = new HashMap<Long, Integer>();

        for (DrillHistory dh : drillHistories) {
            // A drill listed more than once keeps the status of its last entry.
            drillStatus.put(dh.getDrill_id(), dh.getDrill_status());

            if (dh.getDrill_status().intValue() == CoachManager.STATUS_FINISHED) {
                lastDrillHistory = dh;
            }
        }

        if (lastDrillHistory != null) {
            long startDrillId = lastDrillHistory.getDrill_id();
            long currentDrillId = lastDrillHistory.getDrill_id();
            Drill nextDrill;
            while (true) {
                nextDrill = getNextDrill(planId, currentDrillId);

                if (nextDrill == null) {
                    return null;
                }

                // Coming back to the starting drill means a full lap found nothing unfinished;
                // this also ends the loop for a one-drill plan.
                if (nextDrill.getId() == startDrillId) {
                    return null;
                }

                // A drill with no history entry counts as not finished.
                if (drillStatus.get(nextDrill.getId()) == null || drillStatus.get(nextDrill.getId()) != CoachManager.STATUS_FINISHED) {
                    return nextDrill;
                } else {
                    currentDrillId = nextDrill.getId();
                }
            }
        }
        return getFirstDrill(planId);

    }

    /**
     * Get a drill in a plan by the drill id.
     *
     * @param planId
     * @param drillId
     * @return
     */
    public Drill getDrillById(long planId, long drillId) {
        Plan plan = getPlanById(planId);
        Drill theDrill = null;
        if (plan != null && plan.getDrills() != null) {
            List<Drill> drills = plan.getDrills();
            int size = drills.size();
            for (int i = 0; i < size; i++) {
                theDrill = drills.get(i);
                if (theDrill.getId() == drillId) {
                    return theDrill;
                }

            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Merge the local plan history record and the server plan history record.<br>
     * Server side is the master.
     *
     * @param localPlanHistory
     * @param serverPlanHistory
     */
    public void mergePlanHistory(PlanHistory localPlanHistory, PlanHistory serverPlanHistory) {
        // Nothing is merged when either record is missing or the server record carries no _id.
        if (localPlanHistory == null || serverPlanHistory == null) {
            return;
        }
        if (serverPlanHistory.get_id() == null) {
            return;
        }

        boolean modified = false;

        // Plan status: a higher server value is copied to local together with finished_at.
        // modified is set whenever the two statuses differ in either direction, and it is finally
        // handed to savePlanHistoryRecord.
        if (serverPlanHistory.getPlan_status() > localPlanHistory.getPlan_status()) { //local updated
            localPlanHistory.setPlan_status(serverPlanHistory.getPlan_status());
            localPlanHistory.setFinished_at(serverPlanHistory.getFinished_at());
            modified = true;
        } else if (serverPlanHistory.getPlan_status() < localPlanHistory.getPlan_status()) { //local is newer
            modified = true;
        }

        Map<Long, DrillHistory> serverDrillHistories = new HashMap<Long, DrillHistory>();
        List<DrillHistory> tmpList = serverPlanHistory.getDrill_histories();
        if (tmpList != null) {
            for (DrillHistory drillHistory : tmpList) {
                serverDrillHistories.put(drillHistory.getDrill_id(), drillHistory);
            }
        }

        //check drills
        Map<Long, DrillHistory> localDrillHistories = new HashMap<Long, DrillHistory>();
        // The server record's _id serves as the local plan history id for fetching local drill
        // histories, and it is also stamped onto drills copied from the server.
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(serverPlanHistory.get_id());

        if (drillHistories != null) {
            for (DrillHistory dh : drillHistories) {
                localDrillHistories.put(dh.getDrill_id(), dh);
            }
        }

        int localCount = drillHistories.size();
        int serverCount = tmpList == null ? 0 : tmpList.size();
        // The union of drill ids: all local ids first, then the ids only the server has. Server
        // entries are keyed by drill_id, so a repeated id keeps its last entry.
        List<Long> drillIds = new ArrayList<Long>(localDrillHistories.keySet());
        for (Long drillId : serverDrillHistories.keySet()) {
            if (!localDrillHistories.containsKey(drillId)) {
                drillIds.add(drillId);
            }
        }
        int size = drillIds.size();

        for (int i = 0; i < size; i++) {
            DrillHistory localDrill = null;
            DrillHistory serverDrill = null;
            // When one side has no entries its lookup is skipped and stays null.
            if (localCount > 0) {
                localDrill = localDrillHistories.get(drillIds.get(i));
            }
            if (serverCount > 0) {
                serverDrill = serverDrillHistories.get(drillIds.get(i));
            }

            // A server-only drill is saved locally and marks the plan modified; a local-only drill
            // is kept as it is but also marks it modified.
            if (localDrill == null || serverDrill == null) { //in case, always use server data
                if (serverDrill != null && localDrill == null) {
                    serverDrill.setPlanhistory_local_id(serverPlanHistory.get_id());
                    DBManager.getInstance().saveDrillHistory(serverDrill);

                    modified = true;
                } else if (serverDrill == null && localDrill != null) {
                    modified = true;
                }
            } else {
                boolean drillModified = false;

                // For a drill on both sides only a higher server status is copied, along with its
                // updated_at, and then saved. A lower server status changes nothing and does not
                // set modified, unlike the plan-level check. Example: local IN_PROGRESS and server
                // FINISHED saves FINISHED locally.
                if (serverDrill.getDrill_status() > localDrill.getDrill_status()) {
                    localDrill.setDrill_status(serverDrill.getDrill_status());
                    localDrill.setUpdated_at(serverDrill.getUpdated_at());
                    drillModified = true;
                }

                if (drillModified) {
                    DBManager.getInstance().saveDrillHistory(localDrill);
                    modified = true;
                }
            }

        }

        // Saved once at the end even when nothing changed; the flag is true when any plan or drill
        // difference was found.
        DBManager.getInstance().savePlanHistoryRecord(localPlanHistory, modified);
    }

    /**
     * Counts finished histories per plan id, for example histories for plans 3, 3 and 5 give {3=2,
     * 5=1}.
     */
    public Map<Long, Integer> countPlanHistories() {
        Map<Long, Integer> counter = new HashMap<Long, Integer>();
        List<PlanHistory> planHistories = DBManager.getInstance().getFinishedPlanHistories();

        if (planHistories != null) {
            for (PlanHistory ph : planHistories) {
                if (counter.containsKey(ph.getPlan_id())) {
                    int count = counter.get(ph.getPlan_id());
                    counter.put(ph.getPlan_id(), count + 1);
                } else {
                    counter.put(ph.getPlan_id(), 1);
                }
            }
        }
        return counter;
    }

    /**
     * Classifies a plan history by its drill histories: COMPLETE when all are finished and there
     * is at least one, NONE when none is finished (an empty history included), PARTIAL otherwise.
     * Example: three drills with two finished give RESULT_PARTIAL.
     */
    public int getPlanResult(long planhistory_local_id) {
        int result = RESULT_NONE;

        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planhistory_local_id);
        int finishedCount = countFinishedIn(drillHistories);
        int total = drillHistories.size();

        if (finishedCount == total && finishedCount > 0) {
            result = RESULT_COMPLETE;
        } else if (finishedCount == 0) {
            result = RESULT_NONE;
        } else {
            result = RESULT_PARTIAL;
        }

        return result;
    }

    /**
     * Sets a stored plan history's status from its drills (see getPlanResult) and stores it
     * locally.
     */
    public void updatePlanHistory(long planhistory_local_id) {
        // A history with no finished drills is also set to STATUS_IN_PROGRESS, never
        // STATUS_NOT_STARTED; the record is saved with the flag false, and nothing happens if the
        // id has no record.
        PlanHistory planHistory = DBManager.getInstance().getPlanHistoryByLocalId(planhistory_local_id);
        if (planHistory != null) {
            planHistory.setPlan_status(getPlanResult(planhistory_local_id) == RESULT_COMPLETE ? STATUS_FINISHED : STATUS_IN_PROGRESS);
            DBManager.getInstance().savePlanHistoryRecord(planHistory, false);
        }
    }

    public int countFinishedDrills(long planhistory_local_id) {
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(planhistory_local_id);
        return countFinishedIn(drillHistories);
    }

    /**
     * A null list counts as 0.
     */
    private int countFinishedIn(List<DrillHistory> drillHistories) {
        int count = 0;
        if (drillHistories != null) {
            for (DrillHistory dh : drillHistories) {
                if (dh.getDrill_status().intValue() == CoachManager.STATUS_FINISHED) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Combines the stored report with the per-test histories while leaving out the test taken at
     * currentTestAt. The report is used only when its latest_test_at differs from currentTestAt,
     * and any history with that timestamp is skipped. Each history scores featured balls over
     * total balls; highestScore is the largest, latestScore belongs to the newest history later
     * than the report, and ratio pools the ball counts. latestTestAt stays 0.
     */
    public TestResult getTestResult(int non_sensor_test_id, long currentTestAt) {
        List<NonSensorTestHistory> testHistories = DBManager.getInstance().getNonSensorTestHistories(non_sensor_test_id);
        NonSensorTestReport report = DBManager.getInstance().getNonSensorTestReport(non_sensor_test_id);

        TestResult result = new TestResult();

        float highestScore = 0;
        float latestScore = 0;
        int testTimes = 0;
        float ratio;
        int totalCount = 0;
        int featuredCount = 0;

        long latestAt = 0;

        if (report != null && currentTestAt != report.getLatest_test_at().longValue()) {  //use local previous record first
            highestScore = report.getHighest_score();
            latestScore = report.getLatest_score();
            latestAt = report.getLatest_test_at().longValue();
            testTimes = report.getTest_times();
            totalCount += report.getTotal_ball_count().intValue();
            featuredCount += report.getFeatured_ball_count().intValue();
        }

        if (testHistories != null) {
            for (NonSensorTestHistory testHistory : testHistories) {
                if (currentTestAt == testHistory.getTest_at().longValue()) {//skip current test history
                    continue;
                }

                // Example: 8 featured of 10 balls scores 0.8; if the report held 10 of 20 balls,
                // the pooled ratio below is (10 + 8) / (20 + 10) = 0.6.
                float tmpHighestScore = testHistory.getFeatured_ball_count().intValue() * 1f
                        / testHistory.getTotal_ball_count().intValue();

                if (tmpHighestScore > highestScore) {
                    highestScore = tmpHighestScore;
                }
                testTimes++;
                totalCount += testHistory.getTotal_ball_count().intValue();
                featuredCount += testHistory.getFeatured_ball_count().intValue();

                // Only a history newer than everything seen so far, the report included, replaces
                // latestScore; otherwise the report's latest score stands.
                if (testHistory.getTest_at() > latestAt) {
                    latestAt = testHistory.getTest_at();
                    latestScore = tmpHighestScore;
                }
            }
        }

        result.highestScore = highestScore;
        result.latestScore = latestScore;
        result.testTimes = testTimes;

        // Pooled over all balls rather than averaged over per-test scores; 0 when no balls were
        // counted.
        ratio = totalCount > 0 ? featuredCount * 1f / totalCount : 0;
        result.ratio = ratio;
        return result;
    }

    /**
     * Same aggregation as getTestResult but over everything: the report is always used, no history
     * is skipped, and latestTestAt holds the newest timestamp seen.
     */
    public TestResult getTestSummary(int non_sensor_test_id) {
        List<NonSensorTestHistory> testHistories = DBManager.getInstance().getNonSensorTestHistories(non_sensor_test_id);
        NonSensorTestReport report = DBManager.getInstance().getNonSensorTestReport(non_sensor_test_id);

        TestResult result = new TestResult();

        float highestScore = 0;
        float latestScore = 0;
        int testTimes = 0;
        float ratio;
        int totalCount = 0;
        int featuredCount = 0;
        long latestAt = 0;


        if (report != null) {  //use local previous record first
            highestScore = report.getHighest_score();
            latestScore = report.getLatest_score();
            latestAt = report.getLatest_test_at().longValue();
            testTimes = report.getTest_times();
            totalCount += report.getTotal_ball_count().intValue();
            featuredCount += report.getFeatured_ball_count().intValue();
        }

        if (testHistories != null) {
            for (NonSensorTestHistory testHistory : testHistories) {

                float tmpHighestScore = testHistory.getFeatured_ball_count().intValue() * 1f
                        / testHistory.getTotal_ball_count().intValue();

                if (tmpHighestScore > highestScore) {
                    highestScore = tmpHighestScore;
                }
                testTimes++;
                totalCount += testHistory.getTotal_ball_count().intValue();
                featuredCount += testHistory.getFeatured_ball_count().intValue();

                if (testHistory.getTest_at() > latestAt) {
                    latestAt = testHistory.getTest_at();
                    latestScore = tmpHighestScore;
                }
            }
        }

        result.highestScore = highestScore;
        result.latestScore = latestScore;
        result.testTimes = testTimes;

        ratio = totalCount > 0 ? featuredCount * 1f / totalCount : 0;
        result.ratio = ratio;
        result.latestTestAt = latestAt;
        return result;
    }

    /**
     * Counts finished drill histories filed under plan history id -1.
     */
    public int countUnassignedFinished() {
        List<DrillHistory> drillHistories = DBManager.getInstance().getDrillHistories(-1);
        return countFinishedIn(drillHistories);
    }

    /**
     * Plain holder for the aggregates from getTestResult and getTestSummary; the scores are
     * featured-to-total fractions, except where a value from the stored report is carried over.
     */
    public static class TestResult {
        public float highestScore;
        public float latestScore;
        public int testTimes;
        public float ratio;
        public long latestTestAt;
    }

    /**
     * Adds every same-year record from getSeasonsByYear (the games not yet taken in by the cloud)
     * onto each season in the list. The game dates take the values of the last copy returned.
     */
    public List<Season> getSeasonTotals() {
        List<Season> all = DBManager.getInstance().getSeasons();
        if (all != null) {
            for (Season ss : all) {
                // let go of the session's cached row, so that the next load does not add the games again
                ZeppApplication.getDaoSession().getSeasonDao().detach(ss);
                // Example: a stored season with 10 at bats and two same-year copies with 3 and 4
                // ends at 17. A null result ends the whole pass and returns the list as it is, so
                // later seasons get nothing added.
                List<Season> copies = DBManager.getInstance().getSeasonsByYear(ss.getSeason());
                if (copies == null) { //no data
                    return all;
                }
                for (Season copy : copies) {
                    ss.setAt_bats(ss.getAt_bats() + copy.getAt_bats());
                    ss.setHits(ss.getHits() + copy.getHits());
                    ss.setHome_runs(ss.getHome_runs() + copy.getHome_runs());
                    ss.setRuns_batted_in(ss.getRuns_batted_in() + copy.getRuns_batted_in());
                    ss.setLast_game_date(copy.getLast_game_date());
                    ss.setNext_game_date(copy.getNext_game_date());
                }
            }
        }
        return all;
    }

    /**
     * Adds one record's counters onto every loaded season whose season value equals the copy's and
     * overwrites their game dates. The sums live only on the returned objects; no save happens
     * here.
     */
    public List<Season> mergeSeason(Season copy) {
        List<Season> all = DBManager.getInstance().getSeasons();
        if (all != null) {
            for (Season ss : all) {
                if (ss.getSeason().equals(copy.getSeason())) {
                    ss.setAt_bats(ss.getAt_bats() + copy.getAt_bats());
                    ss.setHits(ss.getHits() + copy.getHits());
                    ss.setHome_runs(ss.getHome_runs() + copy.getHome_runs());
                    ss.setRuns_batted_in(ss.getRuns_batted_in() + copy.getRuns_batted_in());
                    ss.setLast_game_date(copy.getLast_game_date());
                    ss.setNext_game_date(copy.getNext_game_date());
                }
            }
        }
        return all;
    }

    /**
     * Returns the message of the first recommendation with this id, or null when none matches or
     * no list could be loaded.
     */
    public String getRecommendationMessage(int id) {
        getRecommendations();

        if (recommendations != null) {
            for (Recommendation rec : recommendations) {
                if (rec.id == id) {
                    return rec.message;
                }
            }
            return null;
        }
        return null;
    }
}
