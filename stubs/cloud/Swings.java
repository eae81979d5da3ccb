/*
 * Part of the cloud stand-in (see CloudServer): swings (upload, list by time and by day, delete,
 * extras, origin data, video marks and videos), evaluations, and what is computed from the stored
 * swings: daily summaries, swing counts by day, weekly insights (top stat and recommended focus
 * from the metrics' week averages). Days are those of this JVM's time zone.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Swings {

    static final String[] VIDEO_FIELDS = {"marks", "duration", "frame_rate", "width", "height", "bit_rate",
            "orientation", "is_front_camera", "video_type", "client_created"};

    static void register(CloudServer s) {
        s.playerRoute("POST", "/api/2/baseball/swings/upload.json", (r, player) -> {
            JsonObject swing = r.obj("swing");
            long clientId = swing.has("client_id") ? swing.get("client_id").getAsLong() : 0;
            List<JsonObject> same = s.find("swings", w -> owner(w) == Players.id(player) && clientId != 0
                    && w.get("client_id").getAsLong() == clientId);
            JsonObject stored = same.isEmpty() ? null : same.get(0);
            if (stored == null) {
                JsonObject record = swing.deepCopy();
                record.addProperty("client_id", clientId);
                record.addProperty("client_created", (long) Players.dbl(swing, "client_created"));
                record.addProperty("device_created", (long) Players.dbl(swing, "device_created"));
                record.addProperty("has_video", false);
                record.addProperty("swing_type", 1); // a swing of the sensor swings' route is a sensor swing
                CloudServer.merge(record, r.obj("baseball_swing_extra"));
                stored = s.insert("swings", Players.id(player), record);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("id", stored.get("id"));
            return answer;
        });

        s.playerRoute("POST", "/api/2/baseball/swings/request_swings_by_time", (r, player) -> {
            long max = r.body.has("max_client_created") ? r.num("max_client_created") : Long.MAX_VALUE;
            long min = r.num("min_client_created");
            JsonObject filter = r.obj("filter");
            List<JsonObject> swings = swings(s, player, w -> created(w) <= max && created(w) >= min
                    && (!filter.has("favorite") || Players.num(w, "is_favorite") == filter.get("favorite").getAsInt())
                    && (!filter.has("bat") || Players.sameModel(w, filter.getAsJsonObject("bat"))));
            return swingList(swings, 0, (int) r.num("swing_count"));
        });

        s.playerRoute("POST", "/api/2/baseball/swings/request_swings_by_date", (r, player) -> {
            long day = parseDay(r.str("swing_date"), "yyyy-M-d");
            List<JsonObject> swings = swings(s, player, w -> dayOf(created(w)) == day);
            return swingList(swings, (int) r.num("swing_offset"), (int) r.num("swing_count"));
        });

        s.playerRoute("POST", "/api/2/baseball/swings/destroy.json", (r, player) -> {
            List<Long> ids = Players.longs(r.arr("swing_ids"));
            s.delete("swings", Players.id(player), w -> ids.contains(Players.id(w)));
            return CloudServer.ok();
        });

        s.playerRoute("POST", "/api/2/baseball/swings/update_extra.json", (r, player) -> {
            JsonObject swing = swing(s, player, r.num("swing_id"));
            if (swing == null) {
                return CloudServer.error(500, "No such swing");
            }
            swing.addProperty("is_favorite", r.num("is_favorite"));
            CloudServer.merge(swing, r.obj("baseball_swing_extra"));
            return CloudServer.ok();
        });

        s.playerRoute("POST", "/api/2/baseball/swings/request_origin_data", (r, player) -> {
            JsonObject swing = swing(s, player, r.num("swing_id"));
            if (swing == null) {
                return CloudServer.error(500, "No such swing");
            }
            JsonObject answer = CloudServer.ok();
            answer.add("origin_data", swing.get("origin_data"));
            return answer;
        });

        // The video file is kept as the S3 object /videos/SWING_ID.mp4.
        s.playerRoute("POST", "/api/2/baseball/swings/upload_video", (r, player) -> {
            JsonObject swing = swing(s, player, r.num("swing_id"));
            byte[] video = r.parts.get("video");
            if (swing == null || video == null) {
                return CloudServer.error(500, swing == null ? "No such swing" : "No video");
            }
            String path = "/videos/" + Players.id(swing) + ".mp4";
            s.objects.put(path, video);
            JsonObject meta = new JsonObject();
            for (String field : VIDEO_FIELDS) {
                if (r.body.has(field) && r.str(field).matches("-?\\d+")) {
                    meta.addProperty(field, Long.parseLong(r.str(field)));
                }
            }
            meta.addProperty("marks", r.str("marks"));
            meta.add("swing_id", swing.get("id"));
            meta.addProperty("video_url", s.s3Url + path);
            meta.addProperty("video_file_size", video.length);
            meta.addProperty("video_content_type", "video/mp4");
            swing.add("swing_video", meta);
            JsonObject marks = new JsonObject();
            marks.addProperty("marks", r.str("marks"));
            swing.add("video_meta", marks);
            swing.addProperty("has_video", true);
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/baseball/swings/update_video_marks", (r, user) -> {
            JsonObject swing = anySwing(s, user, r.num("swing_id"));
            if (swing == null || !swing.has("swing_video")) {
                return CloudServer.error(500, "No such video");
            }
            swing.getAsJsonObject("swing_video").addProperty("marks", r.str("marks"));
            swing.getAsJsonObject("video_meta").addProperty("marks", r.str("marks"));
            return CloudServer.ok();
        });

        s.playerRoute("POST", "/api/2/baseball/swings/video_url", (r, player) -> {
            JsonObject swing = swing(s, player, r.num("swing_id"));
            if (swing == null || !swing.has("swing_video")) {
                return CloudServer.error(500, "No video for this swing");
            }
            JsonObject answer = CloudServer.ok();
            answer.add("url", swing.getAsJsonObject("swing_video").get("video_url"));
            return answer;
        });

        // ---- evaluations

        s.playerRoute("POST", "/api/2/baseball/evals/upload", (r, player) -> {
            JsonObject report = s.insert("evals", Players.id(player), r.obj("report").deepCopy());
            JsonObject answer = CloudServer.ok();
            answer.add("id", report.get("id"));
            return answer;
        });

        s.playerRoute("POST", "/api/2/baseball/evals/request_reports_by_time", (r, player) -> {
            long max = r.body.has("max_client_created") ? r.num("max_client_created") : Long.MAX_VALUE;
            long min = r.num("min_client_created");
            List<JsonObject> reports = s.owned("evals", Players.id(player)).stream()
                    .filter(e -> created(e) <= max && created(e) >= min)
                    .sorted(Comparator.comparingLong(e -> -created(e)))
                    .limit(r.num("eval_count") > 0 ? r.num("eval_count") : Long.MAX_VALUE)
                    .collect(Collectors.toList());
            JsonObject answer = CloudServer.ok();
            answer.add("reports", CloudServer.array(reports));
            return answer;
        });

        s.playerRoute("POST", "/api/2/baseball/evals/destroy", (r, player) ->
                s.delete("evals", Players.id(player), e -> Players.id(e) == r.num("eval_id")) == 0
                        ? CloudServer.error(500, "No such report") : CloudServer.ok());

        // ---- computed from the swings

        // One summary a day, for the days on or before before_date, newest first.
        s.playerRoute("POST", "/api/2/baseball/stats/daily_summaries", (r, player) -> {
            long before = parseDay(r.str("before_date"), "yyyy-M-d");
            Map<Long, List<JsonObject>> days = byDay(swings(s, player, w -> dayOf(created(w)) <= before));
            JsonArray summaries = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> day : days.entrySet()) {
                if (summaries.size() >= Math.max(1, r.num("summary_count"))) {
                    break;
                }
                List<JsonObject> swings = day.getValue();
                JsonObject summary = new JsonObject();
                summary.addProperty("swing_date", day.getKey());
                summary.addProperty("swing_count", swings.size());
                summary.addProperty("swing_client_created", created(swings.get(0)));
                summary.addProperty("max_swing_id", swings.stream().mapToLong(Players::id).max().getAsLong());
                summary.addProperty("avg_bat_speed", swings.stream().mapToDouble(w -> Players.dbl(w, "max_bat_vel")).average().orElse(0));
                summary.addProperty("bat_speed_impact", swings.stream().mapToDouble(w -> Players.dbl(w, "impact_vel")).max().orElse(0));
                summary.addProperty("is_3d_swing", false);
                summary.addProperty("swing_count_of_3d", 0);
                summary.add("bats", Players.usedBats(s, swings));
                summaries.add(summary);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("daily_summaries", summaries);
            return answer;
        });

        // Dates as yyyyMMdd, both as the request's numbers and the answer's strings.
        s.playerRoute("POST", "/api/2/baseball/stats/get_swing_count_by_day", (r, player) -> {
            long start = parseDay(r.str("start_date"), "yyyyMMdd");
            long end = parseDay(r.str("end_date"), "yyyyMMdd");
            JsonArray infos = new JsonArray();
            for (Map.Entry<Long, List<JsonObject>> day
                    : byDay(swings(s, player, w -> dayOf(created(w)) >= start && dayOf(created(w)) <= end)).entrySet()) {
                JsonObject info = new JsonObject();
                info.addProperty("date", new SimpleDateFormat("yyyyMMdd", Locale.US).format(day.getKey()));
                info.addProperty("swing_count", day.getValue().size());
                info.addProperty("favoriate_swing_count", day.getValue().stream().filter(w -> Players.num(w, "is_favorite") == 1).count());
                infos.add(info);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("swing_info", infos);
            return answer;
        });

        // One insight a week (from Monday), for the weeks from Mondays on or before before_date, newest first.
        // Dates as yyyyMMdd numbers, as the app sends before_date and keys the insights by their Monday.
        s.playerRoute("POST", "/api/2/insights/fetch_insights", (r, player) -> {
            long before = r.body.has("before_date") ? parseDay(r.str("before_date"), "yyyyMMdd") : Long.MAX_VALUE;
            Map<Long, List<JsonObject>> weeks = weeks(swings(s, player, w -> monday(created(w)) <= before));
            JsonArray insights = new JsonArray();
            for (long monday : weeks.keySet()) {
                if (r.num("insight_count") > 0 && insights.size() >= r.num("insight_count")) {
                    break;
                }
                insights.add(insight(s, player, monday));
            }
            JsonObject answer = CloudServer.ok();
            answer.add("insights", insights);
            return answer;
        });

        // The insight of the week from this Monday (its insight_id, yyyyMMdd) was seen: its views count goes up.
        s.userRoute("POST", "/api/2/insights/recent", (r, user) -> {
            long monday = parseDay(r.str("insight_id"), "yyyyMMdd");
            if (swings(s, user, w -> monday(created(w)) == monday).isEmpty()) {
                return CloudServer.error(500, "No such insight");
            }
            JsonObject seen = views(s, Players.id(user), monday);
            seen.addProperty("views", seen.get("views").getAsLong() + 1);
            JsonObject answer = CloudServer.ok();
            answer.add("insights", new JsonArray());
            answer.getAsJsonArray("insights").add(insight(s, user, monday));
            return answer;
        });
    }

    static long owner(JsonObject record) {
        return record.get("user_id").getAsLong();
    }

    static long created(JsonObject record) {
        return (long) Players.dbl(record, "client_created");
    }

    /** The player's swings that match, newest first. */
    static List<JsonObject> swings(CloudServer s, JsonObject player, Predicate<JsonObject> filter) {
        List<JsonObject> found = s.owned("swings", Players.id(player));
        found.removeIf(filter.negate());
        found.sort(Comparator.comparingLong(w -> -created(w)));
        return found;
    }

    static JsonObject swing(CloudServer s, JsonObject player, long id) {
        List<JsonObject> found = s.find("swings", w -> Players.id(w) == id && owner(w) == Players.id(player));
        return found.isEmpty() ? null : found.get(0);
    }

    /** A swing of the user or of one of its sub-users. */
    static JsonObject anySwing(CloudServer s, JsonObject user, long id) {
        List<JsonObject> found = s.find("swings", w -> Players.id(w) == id);
        if (found.isEmpty()) {
            return null;
        }
        JsonObject owner = s.users.get(owner(found.get(0)));
        return owner == user || Players.subUsers(s, user).contains(owner) ? found.get(0) : null;
    }

    static JsonObject swingList(List<JsonObject> swings, int offset, int count) {
        JsonObject answer = CloudServer.ok();
        answer.add("baseball_swings", CloudServer.array(swings.stream().skip(Math.max(0, offset))
                .limit(count > 0 ? count : Long.MAX_VALUE).collect(Collectors.toList())));
        return answer;
    }

    static Map<Long, List<JsonObject>> byDay(List<JsonObject> swings) {
        Map<Long, List<JsonObject>> days = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject swing : swings) {
            days.computeIfAbsent(dayOf(created(swing)), k -> new ArrayList<>()).add(swing);
        }
        return days;
    }

    static long dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static long monday(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dayOf(millis));
        c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return c.getTimeInMillis();
    }

    /** The day of a date written in this pattern; a missing or unreadable date is today. */
    static long parseDay(String date, String pattern) {
        try {
            return date == null ? dayOf(System.currentTimeMillis()) : new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return dayOf(System.currentTimeMillis());
        }
    }

    /** How often the owner viewed the insight of that week (a record made at first use). */
    static JsonObject views(CloudServer s, long owner, long monday) {
        List<JsonObject> seen = s.find("insight_views", v -> owner(v) == owner && v.get("monday").getAsLong() == monday);
        if (!seen.isEmpty()) {
            return seen.get(0);
        }
        JsonObject views = new JsonObject();
        views.addProperty("monday", monday);
        views.addProperty("views", 0);
        return s.insert("insight_views", owner, views);
    }

    /** The swings by the Monday of their week, newest week first. */
    static Map<Long, List<JsonObject>> weeks(List<JsonObject> swings) {
        Map<Long, List<JsonObject>> weeks = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject swing : swings) {
            weeks.computeIfAbsent(monday(created(swing)), k -> new ArrayList<>()).add(swing);
        }
        return weeks;
    }

    /**
     * The insight metrics by the app's keys: the swing field, its name, +1 where more is better, -1 where less,
     * and its training videos' name (their unique_hash in the app's training_center/videos.en.js).
     */
    static final String[][] METRICS = {{"bat_speed_impact", "pre_impact_bat_vel", "bat speed at impact", "1", "bat-speed"},
            {"hand_speed_max", "max_hand_vel", "max hand speed", "1", "hand-speed"},
            {"attack_angle", "attack_angle", "attack angle", "1", "attack-angle"},
            {"time_to_impact", "time_to_impact", "time to impact", "-1", "time-to-impact"}};

    static double average(List<JsonObject> swings, String field) {
        return swings.stream().mapToDouble(w -> Players.dbl(w, field)).average().orElse(0);
    }

    /** A metric's average as the app shows it: time to impact (2 ms ticks) in seconds. */
    static String shown(String[] metric, List<JsonObject> swings) {
        double avg = average(swings, metric[1]);
        return metric[1].equals("time_to_impact") ? String.format(Locale.US, "%.3f s", avg * 0.002) : String.format(Locale.US, "%.1f", avg);
    }

    /**
     * A week's Insight: its swings, scores, views, and from the metrics' week averages against the
     * week before (no comparison where that week has no swings): the top stat (the most improved,
     * with its last ten weeks' averages) and the recommended focus (the least improved of the
     * others, with the first of its training videos for the player's sport). Its monday is a yyyyMMdd number.
     */
    static JsonObject insight(CloudServer s, JsonObject player, long monday) {
        Map<Long, List<JsonObject>> weeks = weeks(swings(s, player, w -> monday(created(w)) <= monday));
        List<Long> mondays = new ArrayList<>(weeks.keySet());
        List<JsonObject> swings = weeks.get(monday);
        List<JsonObject> before = weeks.getOrDefault(monday(monday - 1), new ArrayList<>()); // the week before
        double[] change = new double[METRICS.length];
        int top = 0;
        for (int i = 0; i < METRICS.length; i++) {
            double now = average(swings, METRICS[i][1]), then = average(before, METRICS[i][1]);
            change[i] = then == 0 ? 0 : Integer.parseInt(METRICS[i][3]) * (now - then) / Math.abs(then);
            top = change[i] > change[top] ? i : top;
        }
        int focus = top == 0 ? 1 : 0;
        for (int i = 0; i < METRICS.length; i++) {
            focus = i != top && change[i] < change[focus] ? i : focus;
        }
        JsonObject insight = new JsonObject();
        insight.addProperty("monday", Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(monday)));
        insight.addProperty("swings", swings.size());
        insight.add("views", views(s, Players.id(player), monday).get("views"));
        double avg = average(swings, "score");
        insight.addProperty("total_score", avg);
        insight.addProperty("goal_score", avg);
        insight.addProperty("consistency_score", 100 - swings.stream().mapToDouble(w -> Math.abs(Players.dbl(w, "score") - avg)).average().orElse(0));
        insight.addProperty("top_stat", METRICS[top][0]);
        String against = before.isEmpty() ? "." : ", %+.0f%% against the week before.";
        insight.addProperty("top_stat_description", String.format(Locale.US, "Your %s averaged %s this week" + against,
                METRICS[top][2], shown(METRICS[top], swings), 100 * change[top]));
        JsonArray trend = new JsonArray();
        for (int i = Math.min(10, mondays.size()) - 1; i >= 0; i--) {
            trend.add((float) average(weeks.get(mondays.get(i)), METRICS[top][1]));
        }
        insight.addProperty("_top_stat_metric_values", trend.toString());
        insight.addProperty("recommended_focus", METRICS[focus][0]);
        // the focus's first video for the player's sport (4 softball, else baseball)
        boolean softball = Players.num(Accounts.settings(s, Players.id(player)), "primary_sport") == 4;
        insight.addProperty("video_hash", METRICS[focus][4] + (softball ? "-softball" : "") + "-1");
        insight.addProperty("recommended_focus_description", String.format(Locale.US, "Work on your %s: it averaged %s this week" + against,
                METRICS[focus][2], shown(METRICS[focus], swings), 100 * change[focus]));
        return insight;
    }
}
