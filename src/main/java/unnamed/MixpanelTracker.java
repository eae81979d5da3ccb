/*
 * Records usage events in memory and writes each one to the log through Logger2. All state is
 * static: a public enabled flag, an initialized flag set by init, the user's distinct id, super
 * properties merged into every event, a profile object, and the ordered list of recorded events.
 * Every recording method returns without effect unless both flags are true. The named track
 * helpers turn name/value pairs into a properties object and pass it to trackEventWithProperties.
 * That method merges the super properties, the event's own properties and distinct_id into one
 * record.
 */
package unnamed;

import android.content.Context;

import com.ixbetia.eagle.data.dao.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Usage tracking. Events, super properties and the user's profile are kept on this device (in
 * memory and in the log); nothing is sent anywhere. Nothing is recorded until enabled is set and
 * init has run.
 */
public class MixpanelTracker {

    private static final String tag = MixpanelTracker.class.getSimpleName();

    /**
     * Set by callers; recording needs this and a prior init call together.
     */
    public static boolean enabled = false;

    private static boolean initialized;
    private static String distinctId;
    private static final JSONObject superProperties = new JSONObject();
    private static final JSONObject profile = new JSONObject();
    /**
     * Each recorded event is appended here in order, and nothing in this class removes entries.
     */
    private static final List<JSONObject> events = new ArrayList<>();

    public static void init(Context context) {
        // Only marks the tracker as ready; the enabled flag must also be set before anything is
        // recorded.
        initialized = true;
    }

    private static boolean isOn() {
        return enabled && initialized;
    }

    public static void identifyUser(User user) {
        if (!isOn() || user == null) {
            return;
        }
        // The server id wins when it is positive, and the local id is used otherwise. For example,
        // s_id 0 with id 7 gives "7", while s_id 42 gives "42".
        distinctId = String.valueOf(user.getS_id() > 0 ? user.getS_id() : user.getId());
        // A null email is still stored, as JSON null through put.
        put(profile, "email", user.getEmail());
    }

    public static void registerSuperProperty(String name, Object value) {
        if (isOn()) {
            put(superProperties, name, value);
        }
    }

    public static void setUserProfile(String name, Object value) {
        if (isOn()) {
            put(profile, name, value);
        }
    }

    public static void setUserProfileOnce(String name, Object value) {
        // The first value set is kept. A key once stored with a null value counts as present, so
        // later calls leave it unchanged.
        if (isOn() && !profile.has(name)) {
            put(profile, name, value);
        }
    }

    public static void incrementUserProfile(String name, double by) {
        if (isOn()) {
            // optDouble reads 0 when the key is absent or not numeric. For example, a first call
            // with by 2.5 stores 2.5, and a later call with by 1 stores 3.5.
            put(profile, name, profile.optDouble(name, 0) + by);
        }
    }

    public static void trackEvent(String event) {
        trackEventWithProperties(event, new JSONObject());
    }

    /** Records the event with the super properties and the user's id added to its properties. */
    public static void trackEventWithProperties(String event, JSONObject properties) {
        if (!isOn()) {
            return;
        }
        JSONObject record = new JSONObject();
        JSONObject all = new JSONObject();
        // Super properties are copied first and the event's properties second, so an event
        // property with the same name replaces the super property.
        copy(superProperties, all);
        if (properties != null) {
            copy(properties, all);
        }
        // distinct_id is written last and overrides any property of that name. Before identifyUser
        // has run it is stored as JSON null.
        put(all, "distinct_id", distinctId);
        put(record, "event", event);
        put(record, "properties", all);
        events.add(record);
        Logger2.logInfo(tag, "%s", record);
    }

    /** Records the event without the user's id. */
    public static void trackAnonymousEvent(String event) {
        String id = distinctId;
        // The id is cleared only for this one call, so the record carries JSON null, and the
        // previous id is then put back.
        distinctId = null;
        trackEvent(event);
        distinctId = id;
    }

    public static void trackSensorUpsellPopup(String type) {
        track("event.sensor_upsell_popup", "type", type);
    }

    private static void track(String event, Object... namesAndValues) {
        JSONObject properties = new JSONObject();
        // Arguments are read as name/value pairs. The loop stops while a full pair remains, so a
        // trailing name without a value is dropped: three arguments give one property. Each name
        // is cast to String.
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            put(properties, (String) namesAndValues[i], namesAndValues[i + 1]);
        }
        trackEventWithProperties(event, properties);
    }

    public static void trackVideoTitle(String event, String videoTitle) {
        track(event, "video_title", videoTitle);
    }

    public static void trackEvalCompleted(String evalType) {
        track("event.eval_completed", "eval_type", evalType);
    }

    public static void trackGameSavedMySeason(String game) {
        track("event.game_saved_my_season", "game", game);
    }

    public static void trackSeasonSaved(Object season) {
        track("event.season_saved", "season", season);
    }

    public static void trackHitClubAchievementCompleted(String achievement, String scoreName, Object score) {
        // The caller's scoreName becomes the property key for score.
        track("event.hit_club_achievement_completed", "achievement", achievement, scoreName, score);
    }

    public static void trackHitClubChallengeCompleted(String challenge, String score) {
        track("event.hit_club_challenge_completed", "challenge", challenge, "score", score);
    }

    public static void trackNewSwing(Object trackingProfile, User user, Object clubType1, Object clubType2,
            Object makerId, Object modelId) {
        // user_id here is always getS_id, with no fallback to getId as identifyUser has.
        track("event.new_swing", "profile", trackingProfile, "user_id", user == null ? null : user.getS_id(),
                "club_type_1", clubType1, "club_type_2", clubType2, "maker_id", makerId, "model_id", modelId);
    }

    public static void trackNoSwingReason(int reason) {
        track("event.no_swing", "reason", reason);
    }

    public static void trackNonSensorTrainingTestCompleted(Object metric) {
        track("event.non_sensor_training_test_completed", "metric", metric);
    }

    public static void trackSensorTrainingTestCompleted(Object metric) {
        track("event.sensor_training_test_completed", "metric", metric);
    }

    public static void trackTrainingTestCompleted(Object metric) {
        track("event.training_test_completed", "metric", metric);
    }

    public static void trackTrainingPlanCompleted(String plan) {
        track("event.training_plan_completed", "plan", plan);
    }

    public static void trackPlayerAdded(User user, User player) {
        track("event.player_added", "user_id", user == null ? null : user.getS_id(),
                "player_id", player == null ? null : player.getS_id());
    }

    public static void trackShare(Object shareType, Object targetCount, Object shareTime) {
        track("event.share", "share_type", shareType, "targets", targetCount, "share_time", shareTime);
    }

    public static void trackSwingCaptured(String category, String screen) {
        track("event.swing_captured", "category", category, "screen", screen);
    }

    public static void trackVideoRecorded(User master, User user, Object cameraMode) {
        track("event.video_recorded", "master_id", master == null ? null : master.getS_id(),
                "user_id", user == null ? null : user.getS_id(), "camera_mode", cameraMode);
    }

    /**
     * A null value becomes JSONObject.NULL so the key is still written. A JSONException, such as
     * one for a null name or a NaN number, is logged and that entry is skipped.
     */
    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            Logger2.logError(tag, "%s", e);
        }
    }

    private static void copy(JSONObject from, JSONObject to) {
        Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // opt returns the stored value, including JSONObject.NULL, which put passes through
            // unchanged.
            put(to, key, from.opt(key));
        }
    }
}
