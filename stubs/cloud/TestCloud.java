/*
 * Part of the cloud stand-in (see CloudServer): how a Robolectric test runs the app against it.
 * start() serves it in this JVM on a free port (one server, its state cleared at each start, with the
 * app's session cookie), points the preferences key_cloud_service_url and key_s3_service_url at it,
 * builds the app's Retrofit clients again for that address and drops the singletons that kept a
 * client of the address the app started with.
 */
package cloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.FeatureToggle;
import unnamed.CloudService;
import unnamed.CloudSyncManager;
import unnamed.LogApi;
import unnamed.LogUploader;
import unnamed.S3Manager;
import unnamed.ZeppApiService;

public class TestCloud {

    private static CloudServer server;
    private static String url;

    /** The server with no state, the app pointed at it. */
    public static synchronized CloudServer start() {
        if (server == null) {
            try {
                server = new CloudServer();
                url = "http://localhost:" + server.listen(0) + "/";
                server.s3Url = url.substring(0, url.length() - 1);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        server.clear();
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(context.getString(com.ixbetia.eagle.R.string.key_cloud_service_url), url)
                .putString(context.getString(com.ixbetia.eagle.R.string.key_s3_service_url), url)
                .commit();
        // The server forgot every session: so does the app (FeatureToggle outlives the test's app).
        FeatureToggle.getInstance().putString(context.getString(com.ixbetia.z3a.common.R.string.key_cookie), null);
        LogUploader.getInstance().init(ZeppApiService.class, url);
        LogUploader.getInstance().init(LogApi.class, url);
        clearStatic(CloudService.class, "instance");
        clearStatic(CloudSyncManager.class, "sharedInstance");
        clearStatic(S3Manager.class, "transferUtility");
        try {
            clearStatic(Class.forName("unnamed.BaseballLoginHandler"), "instance");
        } catch (ClassNotFoundException e) {
            // not built yet: nothing kept a client
        }
        return server;
    }

    /** The cloud unreachable: the app's sync client pointed at a closed port (start() points it back). */
    public static void unreachable() {
        LogUploader.getInstance().init(ZeppApiService.class, "http://localhost:1/");
        clearStatic(CloudSyncManager.class, "sharedInstance");
    }

    /** Makes an account on the server (as register would) and gives its record. */
    public static JsonObject account(String email, String password) {
        JsonObject account = Accounts.newAccount(server, email);
        server.passwords.put(account.get("id").getAsLong(), password);
        return account;
    }

    /**
     * Makes the account and leaves the app signed in to it, as a finished sign-in does: the user
     * saved as the current one with its token, the session cookie stored. For tests that begin
     * behind the sign-in.
     */
    public static User signedIn(String email, String password) {
        JsonObject account = account(email, password);
        String token = server.newSession(account);
        Context context = RuntimeEnvironment.getApplication();
        FeatureToggle.getInstance().putString(context.getString(com.ixbetia.z3a.common.R.string.key_cookie), "zepp=" + token + "; Path=/");
        User user = new User();
        user.setS_id(account.get("id").getAsLong());
        user.setEmail(email);
        user.setAuthentication_token(token);
        UserManager.getInstance().saveUser(user);
        UserManager.getInstance().setCurrentUser(user);
        return user;
    }

    /** Gives the user on the cloud the catalogue's model as its own bat (as the bats screen adds one). */
    public static JsonObject ownBat(long userId, int makerId, int modelId) {
        JsonObject model = Players.catalogueBat(server, makerId, modelId);
        return Players.addBat(server, userId, CloudServer.pick(model, Players.BAT_FIELDS));
    }

    /** Runs the main looper until the condition holds (the answers arrive on other threads); fails after 30 s. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + 30_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not reach the expected state within 30 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
