/*
 * Part of the cloud stand-in (see CloudServer): accounts. Register, sign in with an email and a
 * password that it checks, sign in with a Facebook token or a WeChat code (the token or code names
 * the account: a new one makes a new account), forgot and change password, get id, check user by
 * email, complete profile, avatar, sign out.
 */
package cloud;

import com.google.gson.JsonObject;


class Accounts {

    static void register(CloudServer s) {
        s.route("POST", "/api/2/users/register.json", r -> {
            JsonObject u = r.obj("user");
            String email = str(u, "email");
            String password = str(u, "password");
            if (email.isEmpty() || password.isEmpty()) {
                return CloudServer.error(500, "Email and password are required");
            }
            if (s.userByEmail(email) != null) {
                return CloudServer.error(500, "Email has already been taken");
            }
            JsonObject account = newAccount(s, email);
            account.addProperty("first_name", str(u, "nick_name"));
            String birthday = str(u, "birthday");
            if (birthday.matches("\\d{4}.*")) {
                account.addProperty("birth_year", Integer.parseInt(birthday.substring(0, 4)));
            }
            if (str(u, "gender").matches("\\d+")) {
                account.addProperty("gender", Integer.parseInt(str(u, "gender")));
            }
            s.passwords.put(account.get("id").getAsLong(), password);
            r.signIn(s, account);
            JsonObject answer = CloudServer.ok();
            answer.addProperty("user_id", account.get("id").getAsLong());
            return answer;
        });

        s.route("POST", "/api/2/account/sign_in", r -> {
            JsonObject account = s.userByEmail(r.str("email"));
            if (account == null || !String.valueOf(r.str("password")).equals(s.passwords.get(account.get("id").getAsLong()))) {
                return CloudServer.error(500, "Invalid email or password");
            }
            r.signIn(s, account);
            return userInfo(s, account);
        });

        CloudServer.Handler social = r -> {
            boolean facebook = r.path.endsWith("facebook");
            String key = r.str(facebook ? "oauth_access_token" : "code");
            if (key == null || key.isEmpty()) {
                return CloudServer.error(401, facebook ? "Facebook sign-in failed" : "WeChat sign-in failed");
            }
            Long id = s.socialAccounts.get((facebook ? "facebook:" : "wechat:") + key);
            JsonObject account = id == null ? null : s.users.get(id);
            if (account == null) {
                account = newAccount(s, "");
                s.socialAccounts.put((facebook ? "facebook:" : "wechat:") + key, account.get("id").getAsLong());
            }
            account.addProperty(facebook ? "facebook_connected" : "wechat_connected", true);
            r.signIn(s, account);
            return userInfo(s, account);
        };
        s.route("POST", "/api/2/users/sign_in_with_facebook", social);
        s.route("POST", "/api/2/users/sign_in_with_wechat", social);

        s.route("POST", "/api/2/users/check_user_by_email", r -> {
            JsonObject account = s.userByEmail(r.str("email"));
            if (account == null) {
                return CloudServer.error(500, "No account with this email");
            }
            JsonObject answer = CloudServer.ok();
            answer.add("user", CloudServer.pick(account, "id", "email", "first_name", "last_name",
                    "facebook_connected", "wechat_connected"));
            return answer;
        });

        s.route("POST", "/api/2/users/forgot_password.json", r -> s.userByEmail(r.str("email")) == null
                ? CloudServer.error(500, "No account with this email")
                : CloudServer.ok());

        s.userRoute("POST", "/api/2/users/change_password.json", (r, user) -> {
            long id = user.get("id").getAsLong();
            String newPassword = r.str("new_password");
            if (!String.valueOf(r.str("old_password")).equals(s.passwords.get(id))) {
                return CloudServer.error(500, "The current password is wrong");
            }
            if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(r.str("new_password_confirmation"))) {
                return CloudServer.error(500, "The new passwords don't match");
            }
            s.passwords.put(id, newPassword);
            return CloudServer.ok();
        });

        s.userRoute("POST", "/api/2/users/complete_profile", (r, user) -> {
            String email = r.str("email");
            String password = r.str("password");
            JsonObject owner = s.userByEmail(email);
            if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
                return CloudServer.error(500, "Email and password are required");
            }
            if (owner != null && owner != user) {
                return CloudServer.error(500, "Email has already been taken");
            }
            user.addProperty("email", email);
            s.passwords.put(user.get("id").getAsLong(), password);
            JsonObject answer = CloudServer.ok();
            answer.addProperty("user_id", user.get("id").getAsLong());
            return answer;
        });

        s.route("POST", "/api/2/users/get_id.json", r -> {
            JsonObject account = s.userOf(r.str("auth_token"));
            if (account == null) {
                return CloudServer.error(401, "Unknown token");
            }
            JsonObject answer = CloudServer.ok();
            answer.add("user", CloudServer.pick(account, "id"));
            return answer;
        });

        s.route("POST", "/api/2/account/sign_out", r -> {
            if (r.cookieToken != null) {
                s.tokens.remove(r.cookieToken);
            }
            r.setCookie = "zepp=; Path=/; Max-Age=0";
            return CloudServer.ok();
        });

        // The photo is kept as an S3 object under "avatars"; its address on the S3 side answers.
        s.userRoute("POST", "/api/2/users/update_avatar.json", (r, user) -> {
            byte[] photo = r.parts.get("avatar");
            if (photo == null || photo.length == 0) {
                return CloudServer.error(500, "No photo");
            }
            String path = "/avatars/" + user.get("id").getAsLong() + "-" + CloudServer.md5(photo) + ".jpg";
            s.objects.put(path, photo);
            String url = s.s3Url + path;
            user.addProperty("avatar_url", url);
            user.addProperty("large_avatar_url", url);
            JsonObject answer = CloudServer.ok();
            answer.addProperty("avatar_url", url);
            return answer;
        });
    }

    static JsonObject newAccount(CloudServer s, String email) {
        JsonObject account = account(s, email);
        s.users.put(account.get("id").getAsLong(), account);
        return account;
    }

    /** A new account record, not yet among the users. */
    static JsonObject account(CloudServer s, String email) {
        JsonObject account = new JsonObject();
        long id = s.newId();
        account.addProperty("id", id);
        account.addProperty("email", email);
        account.addProperty("first_name", "");
        account.addProperty("last_name", "");
        account.addProperty("facebook_connected", false);
        account.addProperty("wechat_connected", false);
        account.addProperty("created_at", CloudServer.now());
        account.addProperty("updated_at", CloudServer.now());
        return account;
    }

    /** The sign-in answer (UserInfoResponse): the user, its baseball settings and its bats. */
    static JsonObject userInfo(CloudServer s, JsonObject account) {
        JsonObject answer = CloudServer.ok();
        answer.add("user", account.deepCopy());
        answer.add("baseball_settings", settings(s, account.get("id").getAsLong()));
        answer.add("baseball_bats", CloudServer.array(s.owned("bats", account.get("id").getAsLong())));
        return answer;
    }

    /** The user's baseball settings (BaseballSettings), made at first use. */
    static JsonObject settings(CloudServer s, long userId) {
        return s.settings.computeIfAbsent(userId, id -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("user_id", id);
            o.addProperty("user_role", 0);
            o.addProperty("is_left_handed", 0);
            o.addProperty("primary_sport", 0);
            o.addProperty("created_at", CloudServer.now());
            o.addProperty("updated_at", CloudServer.now());
            return o;
        });
    }

    static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
