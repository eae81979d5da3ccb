/*
 * Part of the cloud stand-in (see CloudServer): the player's profile and settings, bats (the
 * user's own, and the catalogue's makers and models), teams and sub-users. A sub-user is a user
 * record with "master_user_id" and "baseball_team_id"; its generated_id is the one the app made
 * for it (its id when the app sent none).
 */
package cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Players {

    static final String[] USER_FIELDS = {"email", "first_name", "last_name", "height", "birth_year", "gender",
            "handicap_style", "handicap_style_1", "handicap_style_2", "impact_detect", "is_phone_timer", "video_record",
            "auto_save", "auto_comment", "sound_effect", "text_hint", "power_save", "goals", "user_role"};
    static final String[] SETTINGS_FIELDS = {"goals", "is_left_handed", "grip_posture", "grip_position",
            "grip_position_y", "user_role", "primary_sport"};
    static final String[] BAT_FIELDS = {"weight", "length", "maker_id", "model_id", "position", "posture",
            "primary_shaft", "secondary_shaft", "primary_type", "secondary_type", "set_id"};

    static void register(CloudServer s) {
        s.playerRoute("GET", "/api/2/baseball/player_profile", (r, player) -> profile(s, player));

        s.userRoute("POST", "/api/2/baseball/update_settings.json", (r, user) -> {
            JsonObject changes = r.obj("user");
            JsonObject other = s.userByEmail(Accounts.str(changes, "email"));
            if (other != null && other != user) {
                return CloudServer.error(500, "Email has already been taken");
            }
            CloudServer.merge(user, CloudServer.pick(changes, USER_FIELDS));
            JsonObject settings = Accounts.settings(s, user.get("id").getAsLong());
            CloudServer.merge(settings, CloudServer.pick(changes, SETTINGS_FIELDS));
            if (changes.has("right_handed") && !changes.get("right_handed").isJsonNull()) {
                settings.addProperty("is_left_handed", changes.get("right_handed").getAsInt() == 1 ? 0 : 1);
            }
            settings.addProperty("updated_at", CloudServer.now());
            JsonObject extra = new JsonObject();
            extra.addProperty("baseball_ready_to_swing", 1);
            user.add("extra", extra);
            user.addProperty("updated_at", CloudServer.now());
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/baseball/nb/accept_terms", (r, user) -> {
            user.addProperty("terms_accepted_at", CloudServer.now());
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/baseball/nb/set_location", (r, user) -> {
            user.add("geo_location", r.obj("geo_location"));
            return CloudServer.ok();
        });

        // ---- bats

        s.playerRoute("GET", "/api/2/baseball/bats/user_bats", (r, player) -> {
            JsonObject answer = CloudServer.ok();
            answer.add("bats", CloudServer.array(s.owned("bats", id(player))));
            return answer;
        });

        s.playerRoute("POST", "/api/2/baseball/bats/add_user_bats", (r, player) -> {
            JsonArray ids = new JsonArray();
            for (JsonElement bat : r.arr("bats")) {
                ids.add(addBat(s, id(player), bat.getAsJsonObject()).get("id"));
            }
            JsonObject answer = CloudServer.ok();
            answer.add("bat_ids", ids);
            return answer;
        });

        s.playerRoute("POST", "/api/2/baseball/bats/update_user_bats", (r, player) -> {
            for (JsonElement e : r.arr("bats")) {
                JsonObject change = e.getAsJsonObject();
                List<JsonObject> found = s.find("bats", b -> b.get("user_id").getAsLong() == id(player)
                        && b.get("id").getAsLong() == change.get("id").getAsLong());
                if (found.isEmpty()) {
                    return CloudServer.error(500, "No such bat");
                }
                CloudServer.merge(found.get(0), CloudServer.pick(change, BAT_FIELDS));
                describe(s, found.get(0));
            }
            return CloudServer.ok();
        });

        s.playerRoute("POST", "/api/2/baseball/bats/remove_user_bats", (r, player) -> {
            List<Long> ids = longs(r.arr("bat_ids"));
            s.delete("bats", id(player), b -> ids.contains(b.get("id").getAsLong()));
            return CloudServer.ok();
        });

        // The bats that the player's stored swings were made with, with their swing counts.
        s.playerRoute("POST", "/api/2/baseball/bats/used_bats", (r, player) -> {
            JsonObject answer = CloudServer.ok();
            answer.add("bats", usedBats(s, s.owned("swings", id(player))));
            return answer;
        });

        s.route("GET", "/api/2/baseball/bats/makers", r -> {
            Map<Integer, JsonObject> makers = new HashMap<>();
            for (JsonObject bat : catalogueBats(s, r)) {
                JsonObject maker = new JsonObject();
                maker.add("maker_id", bat.get("maker_id"));
                maker.add("maker_name", bat.get("maker_name"));
                maker.addProperty("has_model", true);
                makers.putIfAbsent(bat.get("maker_id").getAsInt(), maker);
            }
            List<JsonObject> list = new ArrayList<>(makers.values());
            list.sort(Comparator.comparing(m -> m.get("maker_name").getAsString()));
            JsonObject answer = CloudServer.ok();
            answer.add("makers", CloudServer.array(list));
            return answer;
        });

        // The catalogue's models; signed in, each comes with the player's swing count on it.
        s.route("GET", "/api/2/baseball/bats/bats", r -> {
            List<JsonObject> swings = r.user == null ? new ArrayList<>() : s.owned("swings", id(r.user));
            JsonArray bats = new JsonArray();
            for (JsonObject bat : catalogueBats(s, r)) {
                JsonObject copy = bat.deepCopy();
                copy.remove("thumbnail_path");
                copy.addProperty("thumbnail_url", s.s3Url + bat.get("thumbnail_path").getAsString());
                copy.addProperty("swing_count", swings.stream().filter(w -> sameModel(w, bat)).count());
                bats.add(copy);
            }
            JsonObject answer = CloudServer.ok();
            answer.add("bats", bats);
            return answer;
        });

        // ---- teams and sub-users

        s.userRoute("POST", "/api/2/baseball/teams/list_sub_users_by_group", (r, user) -> {
            List<Long> only = longs(r.arr("generated_ids"));
            Map<Long, JsonObject> groups = new HashMap<>();
            for (JsonObject team : s.owned("teams", id(user))) {
                JsonObject group = new JsonObject();
                group.add("baseball_team_id", team.get("id"));
                group.add("title", team.get("title"));
                group.add("members", new JsonArray());
                groups.put(team.get("id").getAsLong(), group);
            }
            for (JsonObject sub : subUsers(s, user)) {
                if (only.isEmpty() || only.contains(sub.get("generated_id").getAsLong())) {
                    groups.get(sub.get("baseball_team_id").getAsLong()).getAsJsonArray("members").add(member(s, sub));
                }
            }
            JsonObject answer = CloudServer.ok();
            answer.add("groups", CloudServer.array(new ArrayList<>(groups.values())));
            return answer;
        });

        s.userRoute("POST", "/api/2/baseball/teams/add_sub_user", (r, user) -> {
            // A player added with no team goes into the user's first team (made if it has none).
            List<JsonObject> teams = s.owned("teams", id(user));
            long askedTeam = r.num("baseball_team_id") == 0 && !teams.isEmpty() ? id(teams.get(0)) : r.num("baseball_team_id");
            long teamId = askedTeam;
            if (s.find("teams", t -> id(t) == askedTeam && t.get("user_id").getAsLong() == id(user)).isEmpty()) {
                JsonObject team = new JsonObject();
                team.addProperty("title", "Team " + (s.owned("teams", id(user)).size() + 1));
                teamId = id(s.insert("teams", id(user), team));
            }
            JsonObject sub = Accounts.account(s, ""); // put among the users once whole
            CloudServer.merge(sub, CloudServer.pick(r.obj("sub_user"), USER_FIELDS));
            sub.addProperty("generated_id", r.num("generated_id") != 0 ? r.num("generated_id") : id(sub));
            sub.addProperty("master_user_id", id(user));
            sub.addProperty("baseball_team_id", teamId);
            sub.addProperty("enable_connect", r.num("enable_connect"));
            sub.addProperty("connected", 0);
            sub.addProperty("connection_confirmed", 0);
            CloudServer.merge(Accounts.settings(s, id(sub)), CloudServer.pick(r.obj("settings"), SETTINGS_FIELDS));
            for (String list : new String[]{"baseball_clubs", "clubs"}) {
                for (JsonElement bat : r.arr(list)) {
                    addBat(s, id(sub), bat.getAsJsonObject());
                }
            }
            s.users.put(id(sub), sub);
            JsonObject answer = CloudServer.ok();
            answer.addProperty("baseball_team_id", teamId);
            answer.addProperty("new_user_id", id(sub));
            return answer;
        });

        s.userRoute("POST", "/api/2/baseball/teams/update_sub_user", (r, user) -> {
            JsonObject sub = subUser(s, user, r.num("generated_id"));
            if (sub == null) {
                return CloudServer.error(500, "No such player");
            }
            CloudServer.merge(sub, CloudServer.pick(r.obj("sub_user"), USER_FIELDS));
            sub.addProperty("enable_connect", r.num("enable_connect"));
            CloudServer.merge(Accounts.settings(s, id(sub)), CloudServer.pick(r.obj("settings"), SETTINGS_FIELDS));
            JsonObject answer = CloudServer.ok();
            answer.add("connected", sub.get("connected"));
            return answer;
        });

        s.userRoute("POST", "/api/2/baseball/teams/remove_sub_user.json", (r, user) -> {
            JsonObject sub = subUser(s, user, r.num("generated_id"));
            if (sub == null) {
                return CloudServer.error(500, "No such player");
            }
            s.users.remove(id(sub));
            s.settings.remove(id(sub));
            return CloudServer.ok();
        });

        // The invitation goes to the sub-user's email; it counts as connected from then on.
        s.userRoute("POST", "/api/2/baseball/teams/send_connect_invitation", (r, user) -> {
            JsonObject sub = subUser(s, user, r.num("generated_id"));
            if (sub == null) {
                return CloudServer.error(500, "No such player");
            }
            if (Accounts.str(sub, "email").isEmpty()) {
                return CloudServer.error(500, "The player has no email");
            }
            sub.addProperty("connected", 1);
            sub.addProperty("connected_at", CloudServer.now());
            JsonObject answer = CloudServer.ok();
            answer.addProperty("connected", 1);
            return answer;
        });
    }

    static long id(JsonObject record) {
        return record.get("id").getAsLong();
    }

    static List<Long> longs(JsonArray array) {
        List<Long> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsLong()));
        return list;
    }

    static List<JsonObject> subUsers(CloudServer s, JsonObject user) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject u : s.users.values()) {
            if (u.has("master_user_id") && u.get("master_user_id").getAsLong() == id(user)) {
                subs.add(u);
            }
        }
        subs.sort(Comparator.comparingLong(Players::id));
        return subs;
    }

    static JsonObject subUser(CloudServer s, JsonObject user, long generatedId) {
        for (JsonObject sub : subUsers(s, user)) {
            if (sub.get("generated_id").getAsLong() == generatedId) {
                return sub;
            }
        }
        return null;
    }

    static JsonObject addBat(CloudServer s, long owner, JsonObject bat) {
        JsonObject record = CloudServer.pick(bat, BAT_FIELDS);
        describe(s, record);
        return s.insert("bats", owner, record);
    }

    static List<JsonObject> catalogueBats(CloudServer s, CloudServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        JsonArray bats = s.catalogue.has("bats") ? s.catalogue.getAsJsonArray("bats") : new JsonArray();
        for (JsonElement e : bats) {
            JsonObject bat = e.getAsJsonObject();
            if (matches(bat, "primary_type", r.query.get("primary_type")) && matches(bat, "secondary_type", r.query.get("type2"))
                    && matches(bat, "maker_id", r.query.get("maker_id")) && matches(bat, "model_id", r.query.get("model_id"))) {
                found.add(bat);
            }
        }
        return found;
    }

    private static boolean matches(JsonObject bat, String field, String wanted) {
        return wanted == null || bat.get(field).getAsString().equals(wanted);
    }

    static JsonObject catalogueBat(CloudServer s, int makerId, int modelId) {
        JsonArray bats = s.catalogue.has("bats") ? s.catalogue.getAsJsonArray("bats") : new JsonArray();
        for (JsonElement e : bats) {
            JsonObject bat = e.getAsJsonObject();
            if (bat.get("maker_id").getAsInt() == makerId && bat.get("model_id").getAsInt() == modelId) {
                return bat;
            }
        }
        return null;
    }

    /** Gives a user's bat the catalogue's thumbnail and maker and model names of its ids. */
    static void describe(CloudServer s, JsonObject bat) {
        JsonObject known = catalogueBat(s, num(bat, "maker_id"), num(bat, "model_id"));
        bat.addProperty("thumbnail_url", known == null ? "" : s.s3Url + known.get("thumbnail_path").getAsString());
        bat.add("maker_name", known == null ? null : known.get("maker_name"));
        bat.add("model_name", known == null ? null : known.get("model_name"));
    }

    static int num(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsInt() : 0;
    }

    static boolean sameModel(JsonObject swing, JsonObject bat) {
        return num(swing, "club_maker_id") == num(bat, "maker_id") && num(swing, "club_model_id") == num(bat, "model_id");
    }

    /** BatSummary records of the bats these swings were made with, most used first. */
    static JsonArray usedBats(CloudServer s, List<JsonObject> swings) {
        Map<String, JsonObject> bats = new HashMap<>();
        for (JsonObject swing : swings) {
            JsonObject bat = bats.computeIfAbsent(num(swing, "club_maker_id") + "/" + num(swing, "club_model_id"), k -> {
                JsonObject b = new JsonObject();
                b.addProperty("maker_id", num(swing, "club_maker_id"));
                b.addProperty("model_id", num(swing, "club_model_id"));
                JsonObject known = catalogueBat(s, num(swing, "club_maker_id"), num(swing, "club_model_id"));
                if (known != null) {
                    CloudServer.merge(b, CloudServer.pick(known, "maker_name", "model_name", "weight"));
                    b.addProperty("thumbnail_url", s.s3Url + known.get("thumbnail_path").getAsString());
                    b.add("large_thumbnail", b.get("thumbnail_url"));
                }
                b.add("length", swing.get("club_length"));
                b.add("primary_type", swing.get("club_type_1"));
                b.add("secondary_type", swing.get("club_type_2"));
                b.add("type_1", swing.get("club_type_1")); // the names the app's BatSummary reads the club's types by
                b.add("type_2", swing.get("club_type_2"));
                b.addProperty("swing_count", 0);
                return b;
            });
            bat.addProperty("swing_count", bat.get("swing_count").getAsLong() + 1);
        }
        List<JsonObject> list = new ArrayList<>(bats.values());
        list.sort(Comparator.comparingLong(b -> -b.get("swing_count").getAsLong()));
        return CloudServer.array(list);
    }

    /** The UserProfileResponse of a player, its statistics computed from its stored swings. */
    static JsonObject profile(CloudServer s, JsonObject player) {
        JsonObject answer = CloudServer.ok();
        JsonObject user = CloudServer.pick(player, "id", "created_at", "first_name", "last_name", "email", "avatar_url",
                "large_avatar_url", "birth_year", "height", "gender", "extra");
        if (!user.has("extra")) { // not ready to swing until the profile is completed
            JsonObject extra = new JsonObject();
            extra.addProperty("baseball_ready_to_swing", 0);
            user.add("extra", extra);
        }
        answer.add("user", user);
        answer.add("baseball_settings", Accounts.settings(s, id(player)));
        List<JsonObject> swings = s.owned("swings", id(player));
        JsonObject stats = new JsonObject();
        stats.addProperty("total_swing_number", swings.size());
        stats.addProperty("max_hand_speed", swings.stream().mapToDouble(w -> dbl(w, "max_hand_vel")).max().orElse(0));
        stats.addProperty("max_bat_speed", swings.stream().mapToDouble(w -> dbl(w, "max_bat_vel")).max().orElse(0));
        stats.addProperty("avg_bat_speed", swings.stream().mapToDouble(w -> dbl(w, "max_bat_vel")).average().orElse(0));
        answer.add("swing_statistics", stats);
        JsonArray used = usedBats(s, swings);
        if (used.size() > 0) {
            JsonObject top = used.get(0).getAsJsonObject();
            JsonObject most = CloudServer.pick(top, "length", "model_id", "model_name", "primary_type", "secondary_type", "weight");
            most.add("make_id", top.get("maker_id"));
            most.add("make_name", top.get("maker_name"));
            most.add("thumbnail", top.get("thumbnail_url"));
            answer.add("most_used_bat", most);
        }
        answer.add("hitclub_achievements", new JsonArray());
        JsonArray teams = new JsonArray();
        for (JsonObject team : s.owned("teams", id(player))) {
            JsonObject t = new JsonObject();
            t.add("baseball_team_id", team.get("id"));
            t.addProperty("members_count", subUsers(s, player).stream()
                    .filter(u -> u.get("baseball_team_id").getAsLong() == id(team)).count());
            teams.add(t);
        }
        answer.add("sub_player_number", teams);
        return answer;
    }

    static double dbl(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsDouble() : 0;
    }

    /** A SubUserResponse member: the sub-user, its settings and its bats as Club records. */
    static JsonObject member(CloudServer s, JsonObject sub) {
        JsonObject m = CloudServer.pick(sub, "avatar_url", "enable_connect", "connected", "connection_confirmed",
                "generated_id", "connected_at");
        m.add("since", sub.get("created_at"));
        m.add("user_info", sub.deepCopy());
        m.add("baseball_settings", Accounts.settings(s, id(sub)));
        JsonArray clubs = new JsonArray();
        for (JsonObject bat : s.owned("bats", id(sub))) {
            JsonObject club = CloudServer.pick(bat, "user_id", "length", "maker_id", "model_id", "set_id", "thumbnail_url", "weight");
            club.add("s_id", bat.get("id"));
            club.add("type1", bat.get("primary_type"));
            club.add("type2", bat.get("secondary_type"));
            club.add("shaft1", bat.get("primary_shaft"));
            club.add("shaft2", bat.get("secondary_shaft"));
            club.add("grip_position", bat.get("position"));
            club.add("grip_posture", bat.get("posture"));
            clubs.add(club);
        }
        m.add("baseball_clubs", clubs);
        return m;
    }
}
