/*
 * Before each test, starts a JDK HttpServer on a free loopback port and stores its URL in the
 * default shared preferences under the cloud service key. It clears the saved cookie, and only
 * then builds ApiProvider and wires HeaderManager and LogUploader to it. The server's handler
 * queues each request's path, body, X-Region header and Cookie header, and answers with fixed JSON
 * plus a session cookie. Each test waits on the queue, the log or the stored cookie with a 10 s
 * limit, since answers arrive on other threads.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ixbetia.z3a.common.R;
import com.ixbetia.z3a.common.ZPApplication;
import com.ixbetia.z3a.common.net.request.DeviceInfoContent;
import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The log client built by LogUploader against a server this test starts on localhost, reached
 * through the address set in the app's settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LogUploaderTest.App.class)
public class LogUploaderTest {

    /**
     * Robolectric creates this application, whose getAppConfig answers null.
     */
    public static class App extends ZPApplication {
        @Override
        public MediaItem getAppConfig() {
            return null;
        }
    }

    private HttpServer server;
    /**
     * Filled on the server's thread and read on the test thread; poll blocks until an entry comes
     * or the wait runs out.
     */
    private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below through getAddress; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Entries hold path, body, X-Region and Cookie in that order; getFirst gives null for
            // a missing header, and the tests check for that.
            received.add(new String[]{exchange.getRequestURI().getPath(), body.toString("UTF-8"),
                    exchange.getRequestHeaders().getFirst("X-Region"), exchange.getRequestHeaders().getFirst("Cookie")});
            byte[] answer = "{\"status\":200,\"message\":\"ok\",\"id\":7}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The second test expects this exact string back as the Cookie header.
            exchange.getResponseHeaders().add("Set-Cookie", "zepp=s1; path=/");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the address is stored before ApiProvider is built below.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_cloud_service_url), "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .commit();
        // An earlier test's session cookie may still sit in the process-wide FeatureToggle.
        FeatureToggle.getInstance().putString(app.getString(R.string.key_cookie), null);
        ApiProvider apiProvider = new ApiProvider(app);
        HeaderManager.getInstance().putHeaders(apiProvider.getHeaders(), "Baseball");
        LogUploader.getInstance().init(LogApi.class, apiProvider.getCloudClient());
        Logger.enabled = true;
    }

    @After
    public void stopServer() {
        // Waits at most 1 s for exchanges in progress before the server closes.
        server.stop(1);
    }

    private SensorDeviceInfoRequest deviceInfo() {
        SensorDeviceInfoRequest request = new SensorDeviceInfoRequest();
        request.content = new DeviceInfoContent();
        // Only the MAC address is set; the tests look for it in the JSON body.
        request.content.mac_address = "AA:BB:CC:DD:EE:FF";
        return request;
    }

    @Test
    public void deviceInfoReachesTheServiceAtTheSetAddressAndTheAnswerIsReadAsCommonResponse() throws Exception {
        LogUploader.getInstance().uploadDeviceInfo(deviceInfo(), 3);

        // Waits up to 10 s; null means no request arrived, which the assert message below reports.
        String[] request = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("no request reached the local server", request);
        assertEquals("/api/2/log/device_info", request[0]);
        assertTrue(request[1], request[1].contains("\"mac_address\":\"AA:BB:CC:DD:EE:FF\""));
        assertTrue(request[1], request[1].contains("\"trigger\":3"));
        // The shared headers go only to the configured service host.
        assertNotNull(request[2]);

        // onResponse logs only after the answer was parsed into a CommonResponse.
        long end = System.currentTimeMillis() + 10000;
        boolean answered = false;
        while (!answered && System.currentTimeMillis() < end) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("apptest--LogUploader");
            for (ShadowLog.LogItem item : logs) {
                // |= keeps the flag set once a matching debug entry is seen; the outer loop
                // re-reads the log every 20 ms until that happens or 10 s pass.
                answered |= item.type == Log.DEBUG && item.msg.equals("uploadDeviceInfo2Server response");
            }
            Thread.sleep(20);
        }
        assertTrue("the answer did not come back as a CommonResponse", answered);
    }

    @Test
    public void theSessionCookieFromAnAnswerIsSentWithTheNextRequest() throws Exception {
        LogUploader.getInstance().uploadDeviceInfo(deviceInfo(), 1);
        // The first request is taken off the queue here so that the next poll gets the second
        // request.
        assertNotNull(received.poll(10, TimeUnit.SECONDS));
        String key = RuntimeEnvironment.getApplication().getString(R.string.key_cookie);
        long end = System.currentTimeMillis() + 10000;
        // Waits until the Set-Cookie from the first answer is stored under key_cookie; on timeout
        // the loop just ends, and the Cookie check below then fails.
        while (FeatureToggle.getInstance().getString(key, null) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        LogUploader.getInstance().uploadDeviceInfo(deviceInfo(), 2);
        String[] second = received.poll(10, TimeUnit.SECONDS);
        assertNotNull(second);
        // The whole Set-Cookie value, path attribute included, is expected back as the Cookie
        // header.
        assertEquals("zepp=s1; path=/", second[3]);
    }
}
