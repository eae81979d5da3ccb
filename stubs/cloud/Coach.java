/*
 * Part of the cloud stand-in (see CloudServer): the coach's records. Seasons and their games,
 * plan histories, test reports with the sensor (and their summaries by featured metric) and without
 * it (one report per training test, counting its tests and summing their balls).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Coach {

    static final String[] SEASON_TOTALS = {"at_bats", "hits", "runs_batted_in", "home_runs"};

    static void register(CloudServer s) {
        s.userRoute("POST", "/api/2/coach/seasons/latest_season", (r, user) -> {
            List<JsonObject> seasons = seasons(s, user, (int) r.num("primary_sport"));
            JsonObject answer = CloudServer.ok();
            if (!seasons.isEmpty()) {
                answer.add("latest_season", seasons.get(0));
            }
            if (seasons.size() > 1) {
                answer.add("previous_season", seasons.get(1));
            }
            return answer;
        });

        s.userRoute("POST", "/api/2/coach/seasons/update_season", (r, user) -> {
            JsonObject season = season(s, user, (int) r.num("primary_sport"), (int) r.num("season"));
            for (String total : SEASON_TOTALS) {
                season.addProperty(total, r.num(total));
            }
            season.addProperty("updated_at_ts", System.currentTimeMillis());
            return CloudServer.ok();
        });

        // The game's numbers are added to its season's totals.
        s.userRoute("POST", "/api/2/coach/seasons/add_a_game", (r, user) -> {
            JsonObject game = r.obj("game");
            int sport = (int) r.num("primary_sport");
            JsonObject season = season(s, user, sport, (int) r.num("season"));
            for (String total : SEASON_TOTALS) {
                season.addProperty(total, Players.num(season, total) + Players.num(game, total));
            }
            int hits = Players.num(game, "hits");
            boolean first = s.find("games", g -> Swings.owner(g) == Players.id(user)
                    && Players.num(g, "season") == Players.num(season, "season")).isEmpty();
            season.addProperty("worst_game_record", first ? hits : Math.min(Players.num(season, "worst_game_record"), hits));
            season.add("last_game_date", game.get("game_date"));
            season.add("next_game_date", game.get("next_game_date"));
            season.addProperty("updated_at_ts", System.currentTimeMillis());
            JsonObject stored = game.deepCopy();
            stored.add("season", season.get("season"));
            s.insert("games", Players.id(user), stored);
            JsonObject answer = CloudServer.ok();
            answer.add("latest_season", season);
            return answer;
        });

        // ---- plan histories

        s.userRoute("POST", "/api/2/coach/plans/upload_plan_history", (r, user) -> {
            JsonObject history = r.obj("plan_history").deepCopy();
            history.addProperty("sport_type", r.num("sport_type"));
            return withId(s.insert("plan_histories", Players.id(user), history));
        });

        s.userRoute("POST", "/api/2/coach/plans/update_plan_history", (r, user) -> {
            List<JsonObject> found = s.find("plan_histories", h -> Swings.owner(h) == Players.id(user)
                    && Players.id(h) == r.num("plan_history_id"));
            if (found.isEmpty()) {
                return CloudServer.error(500, "No such plan history");
            }
            CloudServer.merge(found.get(0), r.obj("plan_history"));
            return withId(found.get(0));
        });

        s.userRoute("POST", "/api/2/coach/plans/request_plan_histories_by_time", (r, user) -> {
            JsonObject answer = CloudServer.ok();
            answer.add("plan_histories", byTime(s, user, "plan_histories", r, "plan_history_count", "sport_type"));
            return answer;
        });

        s.userRoute("POST", "/api/2/coach/plans/destroy_plan_histories", (r, user) -> {
            List<Long> ids = Players.longs(r.arr("plan_history_ids"));
            s.delete("plan_histories", Players.id(user), h -> ids.contains(Players.id(h)));
            return CloudServer.ok();
        });

        // ---- test reports with the sensor

        s.userRoute("POST", "/api/2/coach/plans/upload_test_report", (r, user) -> {
            JsonObject bean = r.obj("test_report");
            JsonObject report = CloudServer.pick(bean, "version", "swing_count", "featured_metric", "client_created",
                    "metric_report", "swing_data", "bat");
            report.addProperty("sport_type", r.num("sport_type"));
            report.addProperty("test_report_data", bean.toString());
            return withId(s.insert("test_reports", Players.id(user), report));
        });

        s.userRoute("POST", "/api/2/coach/plans/request_test_reports_by_time", (r, user) -> {
            JsonArray reports = byTime(s, user, "test_reports", r, "test_count", "sport_type");
            String metric = r.str("featured_metric");
            JsonArray filtered = new JsonArray();
            reports.forEach(e -> {
                if (metric == null || metric.isEmpty() || metric.equals(Accounts.str(e.getAsJsonObject(), "featured_metric"))) {
                    filtered.add(e);
                }
            });
            JsonObject answer = CloudServer.ok();
            answer.add("test_reports", filtered);
            return answer;
        });

        s.userRoute("POST", "/api/2/coach/plans/destroy_test_reports", (r, user) -> {
            List<Long> ids = Players.longs(r.arr("test_report_ids"));
            s.delete("test_reports", Players.id(user), t -> ids.contains(Players.id(t)));
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/coach/plans/test_summaries", (r, user) -> {
            Map<String, JsonObject> summaries = new LinkedHashMap<>();
            for (JsonObject report : s.owned("test_reports", Players.id(user))) {
                if (Players.num(report, "sport_type") != r.num("sport_type")) {
                    continue;
                }
                JsonObject summary = summaries.computeIfAbsent(Accounts.str(report, "featured_metric"), metric -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("featured_metric", metric);
                    o.addProperty("count", 0);
                    o.addProperty("max_test_report_id", 0);
                    return o;
                });
                summary.addProperty("count", summary.get("count").getAsInt() + 1);
                summary.addProperty("max_test_report_id", Math.max(summary.get("max_test_report_id").getAsLong(), Players.id(report)));
            }
            JsonObject answer = CloudServer.ok();
            answer.add("test_summaries", CloudServer.array(List.copyOf(summaries.values())));
            return answer;
        });

        // ---- test reports without the sensor: the score of a test is featured balls / all balls, a fraction
        // as the app keeps it (its screens show it times 100)

        s.userRoute("POST", "/api/2/coach/plans/upload_non_sensor_test_report", (r, user) -> {
            long testId = r.num("training_test_id");
            int sport = (int) r.num("primary_sport");
            List<JsonObject> found = s.find("non_sensor_tests", t -> Swings.owner(t) == Players.id(user)
                    && t.get("training_test_id").getAsLong() == testId && Players.num(t, "primary_sport") == sport);
            JsonObject report = found.isEmpty() ? null : found.get(0);
            if (report == null) {
                report = new JsonObject();
                report.addProperty("training_test_id", testId);
                report.addProperty("primary_sport", sport);
                report.addProperty("test_times", 0);
                report.addProperty("highest_score", 0);
                s.insert("non_sensor_tests", Players.id(user), report);
            }
            long total = r.num("total_ball_count");
            double score = total == 0 ? 0 : (double) r.num("featured_ball_count") / total;
            report.addProperty("test_times", Players.num(report, "test_times") + 1);
            report.addProperty("latest_score", score);
            report.addProperty("highest_score", Math.max(Players.dbl(report, "highest_score"), score));
            report.addProperty("total_ball_count", Players.num(report, "total_ball_count") + total); // the lifetime sums
            report.addProperty("featured_ball_count", Players.num(report, "featured_ball_count") + r.num("featured_ball_count"));
            report.addProperty("latest_test_at", r.num("test_at"));
            JsonObject answer = CloudServer.ok();
            answer.add("test_report", report);
            return answer;
        });

        s.userRoute("POST", "/api/2/coach/plans/non_sensor_test_reports", (r, user) -> {
            JsonObject answer = CloudServer.ok();
            answer.add("test_reports", CloudServer.array(s.find("non_sensor_tests", t -> Swings.owner(t) == Players.id(user)
                    && Players.num(t, "primary_sport") == r.num("primary_sport"))));
            return answer;
        });

        s.userRoute("POST", "/api/2/coach/plans/destroy_non_sensor_test_reports", (r, user) -> {
            List<Long> ids = Players.longs(r.arr("test_report_ids"));
            s.delete("non_sensor_tests", Players.id(user), t -> ids.contains(Players.id(t)));
            return CloudServer.ok();
        });
    }

    static JsonObject withId(JsonObject record) {
        JsonObject answer = CloudServer.ok();
        answer.add("id", record.get("id"));
        return answer;
    }

    /** The user's records of the sport in the client_created range, newest first, up to the count. */
    static JsonArray byTime(CloudServer s, JsonObject user, String kind, CloudServer.Request r, String countField, String sportField) {
        long max = r.body.has("max_client_created") ? r.num("max_client_created") : Long.MAX_VALUE;
        long min = r.num("min_client_created");
        long count = r.num(countField) > 0 ? r.num(countField) : Long.MAX_VALUE;
        return CloudServer.array(s.owned(kind, Players.id(user)).stream()
                .filter(x -> Swings.created(x) <= max && Swings.created(x) >= min && Players.num(x, sportField) == r.num(sportField))
                .sorted(Comparator.comparingLong(x -> -Swings.created(x))).limit(count).collect(Collectors.toList()));
    }

    /** The user's seasons of the sport, latest first. */
    static List<JsonObject> seasons(CloudServer s, JsonObject user, int sport) {
        List<JsonObject> seasons = s.find("seasons", x -> Swings.owner(x) == Players.id(user) && Players.num(x, "primary_sport") == sport);
        seasons.sort(Comparator.comparingInt(x -> -Players.num(x, "season")));
        return seasons;
    }

    /** The season with this number, made empty at first use. */
    static JsonObject season(CloudServer s, JsonObject user, int sport, int number) {
        for (JsonObject season : seasons(s, user, sport)) {
            if (Players.num(season, "season") == number) {
                return season;
            }
        }
        JsonObject season = new JsonObject();
        season.addProperty("season", number);
        season.addProperty("primary_sport", sport);
        for (String total : SEASON_TOTALS) {
            season.addProperty(total, 0);
        }
        season.addProperty("worst_game_record", 0);
        season.addProperty("created_at_ts", System.currentTimeMillis());
        season.addProperty("updated_at_ts", System.currentTimeMillis());
        return s.insert("seasons", Players.id(user), season);
    }
}
