/*
 * Converts objects to and from JSON with Gson. toJson writes snake_case keys, toJsonIdentity keeps
 * field names as declared, and fromJson reads keys as declared. A failure in either writer is
 * logged and returns null instead of throwing.
 */
package unnamed;

import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Helper with json.
 */
public class JsonUtils {
    /**
     * A field named userName is written as user_name. NaN and Infinity are written out instead of
     * making Gson throw.
     */
    private static Gson snakeCaseGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .serializeSpecialFloatingPointValues()
            .create();
    private static Gson identityGson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .serializeSpecialFloatingPointValues()
            .create();


    public static String toJson(Object src) {
        String jsonString = null;
        try {
            jsonString = snakeCaseGson.toJson(src);
        } catch (Exception e) {
            Log.d("zepptestlog", "getString() Object2Json fail!!! class ==== " + src.getClass().getSimpleName());
        }
        return jsonString;
    }

    public static String toJsonIdentity(Object src) {
        String jsonString = null;
        try {
            jsonString = identityGson.toJson(src);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("zepptestlog", "getStringIdentity() Object2Json fail!!! class ==== " + src.getClass().getSimpleName());
        }
        return jsonString;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        // Reads keys as declared, so it matches toJsonIdentity output rather than toJson's
        // snake_case keys.
        return identityGson.fromJson(json, classOfT);

    }
}
