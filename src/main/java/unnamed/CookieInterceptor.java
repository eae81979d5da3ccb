/*
 * Passes each HTTP response back unchanged, but first saves every Set-Cookie value that starts
 * with zepp= into FeatureToggle under the cookie key string. HeaderManager.getHeaders reads that
 * same key back to build the Cookie header for later requests.
 */
package unnamed;

import com.ixbetia.z3a.common.R;
import com.ixbetia.z3a.common.ZPApplication;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        List<String> cookies = response.headers("Set-Cookie");

        if (cookies != null && !cookies.isEmpty()) {
            for (String item : cookies) {
                // The whole header value is stored, attributes included, and later sent as-is.
                // Several matching values are written to the same key one after another.
                if (item.startsWith("zepp=")) {
                    saveCookie(item);
                }
            }
        }

        return response;
    }

    private void saveCookie(String cookie) {
        Logger2.log("cookieTAG", "update save cookie");
        FeatureToggle.getInstance().putString(ZPApplication.getContext().getString(R.string.key_cookie), cookie);
    }
}
