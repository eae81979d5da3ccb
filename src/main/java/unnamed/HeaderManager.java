/*
 * Keeps one shared map of request headers for the cloud service. putHeaders fills in content type,
 * user agent, language, timezone, device id and region. Until putHeaders runs, the map holds at
 * most the Cookie entry. getHeaders refreshes the Cookie entry from the stored cookie on every
 * call, then returns the live map itself rather than a copy. HeaderInterceptor copies that map
 * onto each matching request.
 */
package unnamed;

import android.text.TextUtils;

import com.ixbetia.z3a.common.R;
import com.ixbetia.z3a.common.ZPApplication;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class HeaderManager {

    //Api parameter keys
    public static String contentTypeHeader = "Content-Type";
    public static String userAgentHeader = "User-Agent";
    public static String acceptLanguageHeader = "Accept-Language";
    public static String timezoneHeader = "X-Timezone";
    public static String deviceIdHeader = "X-Device-Identifier";
    public static String cookieHeader = "Cookie";
    public static String regionHeader = "X-Region";

    private static HeaderManager instance;
    /**
     * This map is both mutated by putHeaders and getHeaders and handed out directly, so callers
     * iterate the same map these methods change.
     */
    private Map<String, String> headers;
    private String defaultRegion;
    private String fallbackRegion;

    public HeaderManager() {
        headers = new HashMap<>();
        defaultRegion = "cn";
        fallbackRegion = "us";
    }

    public static HeaderManager getInstance() {
        if (instance == null) {
            instance = new HeaderManager();
        }
        return instance;
    }

    public void putHeaders(String userAgent, String deviceUid) {
        headers.put(contentTypeHeader, "application/json; charset=utf-8");
        headers.put(userAgentHeader, userAgent);
        // Builds language-country from the default locale, for example en and US give en-US. A
        // locale with no country yields en- with a trailing dash.
        headers.put(acceptLanguageHeader, Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        headers.put(timezoneHeader, String.valueOf(DateFormats.getTimezoneOffsetHours()));
        headers.put(deviceIdHeader, DeviceIdProvider.getDeviceId(ZPApplication.getContext(), deviceUid));

        String country = Locale.getDefault().getCountry();
        // The comparison ignores case, so a locale country of CN sends cn. Any other country, for
        // example DE, sends the fallback us.
        if (defaultRegion.equalsIgnoreCase(country)) {
            headers.put(regionHeader, defaultRegion);
        } else {
            headers.put(regionHeader, fallbackRegion);
        }
    }

    //Put cookie into request header
    public Map<String, String> getHeaders() {
        // The stored value is whatever CookieInterceptor last saved. A null default means no
        // cookie has been stored yet.
        String cookie = FeatureToggle.getInstance().getString(ZPApplication.getContext().getString(R.string.key_cookie), null);
        Logger2.log("cookieTAG", "getHeader getCookie= " + (TextUtils.isEmpty(cookie) ? "" : "***"));
        // An empty or missing cookie removes any previous Cookie entry, so a cleared cookie stops
        // being sent on later requests.
        if (!TextUtils.isEmpty(cookie)) {
            headers.put(cookieHeader, cookie);
        } else {
            headers.remove(cookieHeader);
        }
        return headers;
    }
}
