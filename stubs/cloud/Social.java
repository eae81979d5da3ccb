/*
 * Part of the cloud stand-in (see CloudServer): sharing (post, featured, like, unlike, messages,
 * check message), feedback and pro content requests, push registration ids, device log uploads,
 * the pro shop (purchase checks always answer not paid; pro videos of the catalogue are served only
 * when free), and the monthly challenges with their leaderboards.
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class Social {

    static void register(CloudServer s) {
        s.userRoute("POST", "/api/2/sharing/post", (r, user) -> {
            JsonObject sharing = CloudServer.pick(r.body, "client_created", "content", "is_public", "sns", "sport_type");
            String image = r.str("image_path");
            sharing.addProperty("image_url", image == null || image.isEmpty() ? "" : s.s3Url + "/sharing/" + image);
            sharing.addProperty("likes_count", 0);
            sharing.add("liked_by", new JsonArray());
            s.insert("sharings", Players.id(user), sharing);
            JsonObject answer = CloudServer.ok();
            answer.add("sharing", sharing(s, sharing, user));
            return answer;
        });

        // The public sharings and the user's own, newest first, older than old_than.
        s.userRoute("GET", "/api/2/sharing/featured_sharings", (r, user) -> {
            long olderThan = r.query.containsKey("old_than") ? r.num("old_than") : Long.MAX_VALUE;
            List<JsonObject> found = s.find("sharings", x -> Players.id(x) < olderThan
                    && (x.get("is_public").getAsBoolean() || Swings.owner(x) == Players.id(user)));
            found.sort(Comparator.comparingLong(x -> -Players.id(x)));
            JsonArray list = new JsonArray();
            found.stream().limit(r.num("count") > 0 ? r.num("count") : 20).forEach(x -> list.add(sharing(s, x, user)));
            JsonObject answer = CloudServer.ok();
            answer.add("sharings", list);
            return answer;
        });

        CloudServer.UserHandler like = (r, user) -> {
            List<JsonObject> found = s.find("sharings", x -> Players.id(x) == r.num("sharing_id"));
            if (found.isEmpty()) {
                return CloudServer.error(500, "No such sharing");
            }
            JsonObject sharing = found.get(0);
            JsonArray likedBy = sharing.getAsJsonArray("liked_by");
            boolean liked = likedBy.contains(user.get("id"));
            if (r.path.endsWith("/like") && !liked) {
                likedBy.add(user.get("id"));
                if (Swings.owner(sharing) != Players.id(user)) {
                    JsonObject message = new JsonObject();
                    message.addProperty("message_type", 1);
                    message.add("sharing_id", sharing.get("id"));
                    message.add("from_user_id", user.get("id"));
                    message.addProperty("content", name(user) + " likes your post");
                    message.addProperty("created_ms", System.currentTimeMillis());
                    s.insert("messages", Swings.owner(sharing), message);
                }
            } else if (r.path.endsWith("/unlike") && liked) {
                likedBy.remove(user.get("id"));
            }
            sharing.addProperty("likes_count", likedBy.size());
            return CloudServer.ok();
        };
        s.userRoute("POST", "/api/2/sharing/like", like);
        s.userRoute("POST", "/api/2/sharing/unlike", like);

        s.userRoute("GET", "/api/2/sharing/messages", (r, user) -> {
            long olderThan = r.query.containsKey("old_than") ? r.num("old_than") : Long.MAX_VALUE;
            List<JsonObject> found = s.owned("messages", Players.id(user)).stream().filter(m -> Players.id(m) < olderThan)
                    .sorted(Comparator.comparingLong(m -> -Players.id(m)))
                    .limit(r.num("count") > 0 ? r.num("count") : 20).collect(Collectors.toList());
            JsonArray messages = new JsonArray();
            for (JsonObject m : found) {
                JsonObject message = CloudServer.pick(m, "id", "message_type", "content");
                message.add("created_at", m.get("created_ms"));
                List<JsonObject> sharing = s.find("sharings", x -> Players.id(x) == m.get("sharing_id").getAsLong());
                if (!sharing.isEmpty()) {
                    message.add("sharing", sharing(s, sharing.get(0), user));
                }
                JsonObject from = s.users.get(m.get("from_user_id").getAsLong());
                if (from != null) {
                    message.add("user", author(from));
                }
                messages.add(message);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("messages", messages);
            return answer;
        });

        s.userRoute("GET", "/api/2/sharing/check_message", (r, user) -> {
            long after = r.num("message_id");
            JsonObject answer = CloudServer.ok();
            answer.addProperty("new_messages_count", s.owned("messages", Players.id(user)).stream()
                    .filter(m -> Players.id(m) > after).count());
            return answer;
        });

        // ---- feedback, pro content requests, push ids, device logs (kept as records)

        s.route("POST", "/api/2/feedback/create", r -> {
            String text = r.str("feedback");
            if (text == null || text.trim().isEmpty()) {
                return CloudServer.error(500, "The feedback is empty");
            }
            s.insert("feedback", r.user == null ? 0 : Players.id(r.user), r.body.deepCopy());
            return CloudServer.ok();
        });

        s.route("POST", "/api/2/pro_shop/request_pro_content", r -> {
            String name = r.str("name");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.error(500, "Name the pro you would like to see");
            }
            s.insert("pro_requests", r.user == null ? 0 : Players.id(r.user), r.body.deepCopy());
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/log/register_android_registration_id", (r, user) -> {
            String id = r.str("registration_id");
            s.delete("push_ids", Players.id(user), p -> p.get("registration_id").getAsString().equals(id));
            s.insert("push_ids", Players.id(user), CloudServer.pick(r.body, "registration_id", "device_identifier",
                    "bundle_id", "sport_type", "client_version"));
            return CloudServer.ok();
        });

        // The app unregisters at sign-out, after it dropped the session: the registration id alone names the record.
        s.route("POST", "/api/2/log/unregister_android_registration_id", r -> {
            String id = r.str("registration_id");
            List<JsonObject> rows = s.table("push_ids");
            synchronized (rows) {
                rows.removeIf(p -> p.get("registration_id").getAsString().equals(id));
            }
            return CloudServer.ok();
        });

        s.route("POST", "/api/2/log/device_info", r -> log(s, r, "device_info"));
        s.route("POST", "/api/2/log/device_error", r -> log(s, r, "device_errors"));

        // ---- pro shop: nothing is ever paid for here

        s.route("POST", "/api/2/pro_shop/verify_google_play_purchase_response", r -> {
            JsonObject answer = CloudServer.ok();
            answer.addProperty("result", "not_verified");
            return answer;
        });

        s.route("POST", "/api/2/pro_shop/check_payment_status", r -> {
            JsonObject answer = CloudServer.ok();
            answer.addProperty("paid", "false");
            return answer;
        });

        s.route("POST", "/api/2/pro_shop/video_url", r -> proVideo(s, r, "swing_videos", r.str("swing_id")));
        s.route("POST", "/api/2/pro_shop/analysis_video_url", r -> proVideo(s, r, "analysis_videos", r.str("analysis_video_id")));

        // ---- monthly challenges (a record per attempt) and leaderboards

        s.userRoute("POST", "/api/2/baseball/nb/save_challenge", (r, user) -> {
            s.insert("challenges", Players.id(user), CloudServer.pick(r.body, "challenge_id", "score", "month_int"));
            return overview(s, user, r.str("month_int"));
        });

        s.userRoute("POST", "/api/2/baseball/nb/personal_overview", (r, user) -> overview(s, user, r.str("month_int")));

        s.userRoute("POST", "/api/2/baseball/nb/leaderboard_summary", (r, user) -> {
            JsonArray board = new JsonArray();
            for (JsonElement id : r.arr("challenge_ids")) {
                List<Map.Entry<Long, Double>> ranking = ranking(s, r.str("month_int"), id.getAsInt(), r.obj("filters"));
                JsonObject entry = new JsonObject();
                entry.addProperty("id", id.getAsInt());
                entry.addProperty("title", title(s, id.getAsInt()));
                entry.addProperty("leader", ranking.isEmpty() ? 0 : ranking.get(0).getValue().intValue());
                for (int i = 0; i < ranking.size(); i++) {
                    if (ranking.get(i).getKey() == Players.id(user)) {
                        entry.addProperty("your_rank", i + 1);
                        entry.addProperty("your_best", ranking.get(i).getValue());
                    }
                }
                board.add(entry);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("leaderboard", board);
            return answer;
        });

        s.userRoute("POST", "/api/2/baseball/nb/leaderboard_detail", (r, user) -> {
            List<Map.Entry<Long, Double>> ranking = ranking(s, r.str("month_int"), (int) r.num("challenge_id"), r.obj("filters"));
            JsonArray results = new JsonArray();
            for (int i = 0; i < ranking.size(); i++) {
                JsonObject result = new JsonObject();
                result.addProperty("score", ranking.get(i).getValue());
                result.addProperty("rank", i + 1);
                JsonObject who = s.users.get(ranking.get(i).getKey());
                JsonObject u = new JsonObject();
                u.addProperty("id", ranking.get(i).getKey());
                u.addProperty("name", who == null ? "" : name(who));
                u.add("avatar_url", who == null ? null : who.get("avatar_url"));
                result.add("user", u);
                results.add(result);
            }
            JsonArray pages = new JsonArray();
            pages.add(results);
            JsonObject answer = CloudServer.ok();
            answer.add("results", pages);
            return answer;
        });
    }

    static String name(JsonObject user) {
        return (Accounts.str(user, "first_name") + " " + Accounts.str(user, "last_name")).trim();
    }

    static JsonObject author(JsonObject user) {
        JsonObject a = new JsonObject();
        a.add("id", user.get("id"));
        a.addProperty("full_name", name(user));
        a.add("avatar_url", user.get("avatar_url"));
        return a;
    }

    /** A SharingEntity as this user sees it. */
    static JsonObject sharing(CloudServer s, JsonObject stored, JsonObject viewer) {
        JsonObject sharing = CloudServer.pick(stored, "id", "client_created", "content", "image_url", "is_public", "sns", "likes_count");
        sharing.addProperty("created_at", (long) Players.dbl(stored, "client_created"));
        sharing.addProperty("liked_by_me", stored.getAsJsonArray("liked_by").contains(viewer.get("id")));
        JsonObject owner = s.users.get(Swings.owner(stored));
        if (owner != null) {
            sharing.add("user", author(owner));
        }
        return sharing;
    }

    static JsonObject log(CloudServer s, CloudServer.Request r, String kind) {
        JsonObject record = s.insert(kind, r.user == null ? 0 : Players.id(r.user), r.body.deepCopy());
        JsonObject answer = CloudServer.ok();
        answer.add("id", record.get("id"));
        return answer;
    }

    /** The url of a catalogue pro video: refused unless its pro package is free. */
    static JsonObject proVideo(CloudServer s, CloudServer.Request r, String list, String videoId) {
        JsonArray pros = s.catalogue.has("pro_players") ? s.catalogue.getAsJsonArray("pro_players") : new JsonArray();
        for (JsonElement e : pros) {
            JsonObject pro = e.getAsJsonObject();
            if (!pro.get("id").getAsString().equals(r.str("pro_package_id")) || !pro.has(list)) {
                continue;
            }
            for (JsonElement v : pro.getAsJsonArray(list)) {
                JsonObject video = v.getAsJsonObject();
                if (video.get("id").getAsString().equals(videoId)) {
                    if (!pro.get("free").getAsBoolean()) {
                        return CloudServer.error(500, "This pro package has not been purchased");
                    }
                    JsonObject answer = CloudServer.ok();
                    answer.addProperty("url", s.s3Url + video.get("path").getAsString());
                    answer.add("swing_video", CloudServer.pick(video, "camera_position", "duration", "width", "height"));
                    return answer;
                }
            }
        }
        return CloudServer.error(500, "No such video");
    }

    static String title(CloudServer s, int challengeId) {
        JsonArray challenges = s.catalogue.has("challenges") ? s.catalogue.getAsJsonArray("challenges") : new JsonArray();
        for (JsonElement e : challenges) {
            if (e.getAsJsonObject().get("id").getAsInt() == challengeId) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        }
        return "";
    }

    /** Each user's best score of the month in the challenge, best first, of the users the filters let through. */
    static List<Map.Entry<Long, Double>> ranking(CloudServer s, String month, int challengeId, JsonObject filters) {
        Map<Long, Double> best = new HashMap<>();
        for (JsonObject a : s.find("challenges", a -> Accounts.str(a, "month_int").equals(month)
                && Players.num(a, "challenge_id") == challengeId && fits(s, Swings.owner(a), filters))) {
            best.merge(Swings.owner(a), Players.dbl(a, "score"), Math::max);
        }
        List<Map.Entry<Long, Double>> list = new ArrayList<>(best.entrySet());
        list.sort(Map.Entry.<Long, Double>comparingByValue().reversed());
        return list;
    }

    /**
     * Whether the user matches every leaderboard filter (item ids of the app's NbFilters.json: "all", a gender,
     * sport or handedness code, or an age range "FROM-TO").
     */
    static boolean fits(CloudServer s, long userId, JsonObject filters) {
        JsonObject user = s.users.containsKey(userId) ? s.users.get(userId) : new JsonObject();
        JsonObject settings = Accounts.settings(s, userId);
        for (String field : new String[] {"gender", "age", "sport", "handed", "location"}) {
            String id = filters == null ? "" : Accounts.str(filters, field);
            if (id.isEmpty() || id.equals("all")) {
                continue;
            }
            if (field.equals("age")) {
                int age = Calendar.getInstance().get(Calendar.YEAR) - Players.num(user, "birth_year");
                String[] range = id.split("-");
                if (!user.has("birth_year") || age < Integer.parseInt(range[0]) || age > Integer.parseInt(range[1])) {
                    return false;
                }
            } else if (!id.equals(field.equals("gender") ? Accounts.str(user, "gender")
                    : Accounts.str(settings, field.equals("sport") ? "primary_sport" : field.equals("handed") ? "is_left_handed" : field))) {
                return false;
            }
        }
        return true;
    }

    /**
     * BalancePersonalResponse: per challenge of the month, the user's best, attempts, and the
     * attempts that beat every other user's best; per achievement the month's value.
     */
    static JsonObject overview(CloudServer s, JsonObject user, String month) {
        Map<Integer, JsonObject> challenges = new HashMap<>();
        for (JsonObject a : s.owned("challenges", Players.id(user))) {
            if (!Accounts.str(a, "month_int").equals(month)) {
                continue;
            }
            int id = Players.num(a, "challenge_id");
            double othersBest = ranking(s, month, id, null).stream().filter(e -> e.getKey() != Players.id(user))
                    .mapToDouble(Map.Entry::getValue).max().orElse(Double.NEGATIVE_INFINITY);
            JsonObject c = challenges.computeIfAbsent(id, k -> {
                JsonObject o = new JsonObject();
                o.addProperty("challenge_id", k);
                o.addProperty("personal_best", Players.dbl(a, "score")); // the first score, kept unless a larger one comes (negative times too)
                o.addProperty("challenge_time", 0);
                o.addProperty("challenge_won_time", 0);
                return o;
            });
            c.addProperty("personal_best", Math.max(c.get("personal_best").getAsDouble(), Players.dbl(a, "score")));
            c.addProperty("challenge_time", c.get("challenge_time").getAsInt() + 1);
            c.addProperty("challenge_won_time", c.get("challenge_won_time").getAsInt() + (Players.dbl(a, "score") > othersBest ? 1 : 0));
        }
        JsonObject answer = CloudServer.ok();
        answer.add("challenges", CloudServer.array(new ArrayList<>(challenges.values())));
        // the achievements of the month, from its swings: 1 the swings, 2 the days swung on, 3 the fastest bat speed (mph)
        List<JsonObject> swings = Swings.swings(s, user, w -> new java.text.SimpleDateFormat("yyyyMM")
                .format(new java.util.Date(Swings.created(w))).equals(month));
        double[] values = {swings.size(), swings.stream().mapToLong(w -> Swings.dayOf(Swings.created(w))).distinct().count(),
                Math.round(swings.stream().mapToDouble(w -> Players.dbl(w, "max_bat_vel")).max().orElse(0))};
        JsonArray achievements = new JsonArray();
        for (int i = 0; i < values.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("achievement_id", i + 1);
            a.addProperty("value", (int) values[i]);
            achievements.add(a);
        }
        answer.add("achievements", achievements);
        return answer;
    }
}
