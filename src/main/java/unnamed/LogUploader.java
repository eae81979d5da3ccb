/*
 * Sends device and sensor logs through a Retrofit client built by init, which must run first. init
 * adds HeaderInterceptor and then CookieInterceptor to OkHttp and creates a proxy for the given
 * interface. The proxy goes into logApi if it is a LogApi, otherwise into apiService. Each upload
 * method checks its input, stamps phone details onto the request, and fires the call without
 * waiting. Errors are only printed and responses only logged, so callers learn nothing of the
 * outcome.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.ixbetia.z3a.common.net.request.SensorErrorLogRequest;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class LogUploader {
    /**
     * Used as the log tag in each response callback below.
     */
    private String tag = LogUploader.class.getSimpleName();

    private static LogUploader instance;

    /**
     * Holds the proxy for any interface that is not a LogApi. getService hands it out as Object,
     * so the caller must cast it.
     */
    private Object apiService;
    private LogApi logApi;

    LogUploader() {

    }

    public static LogUploader getInstance() {
        if (instance == null) {
            instance = new LogUploader();
        }

        return instance;
    }

    /**
     * Each call builds a new client. A LogApi call replaces logApi and leaves apiService as it
     * was; any other interface replaces apiService and leaves logApi as it was.
     */
    public void init(Class clz, String baseUrl) {
        Gson gson = new GsonBuilder().create();
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
        // Application interceptors run in the order added, so HeaderInterceptor's chain.proceed
        // reaches CookieInterceptor. A cookie from this response is therefore saved before
        // HeaderInterceptor returns, and the next request picks it up.
        okHttpClientBuilder.addInterceptor(new HeaderInterceptor()).addInterceptor(new CookieInterceptor());
        OkHttpClient okHttpClient = okHttpClientBuilder.build();

        // Retrofit requires the base URL to end in a slash. Because the LogApi paths start with a
        // slash, a base URL with path /v1/ still posts to /api/2/log/device_info at the host root.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();

        if (retrofit.create(clz) instanceof LogApi) {
            logApi = (LogApi) retrofit.create(clz);
        } else {
            apiService = retrofit.create(clz);
        }
    }

    /**
     * Returns null until init has been called with a non-LogApi interface.
     */
    public Object getService() {
        return apiService;
    }

    public void uploadSensorErrorLog(SensorErrorLogRequest request) {
        // Returns silently when there is no request, when the MAC address is empty, or before init
        // has set logApi.
        if (request == null || TextUtils.isEmpty(request.getMac_address()) || logApi == null) {
            return;
        }

        logApi.uploadSensorError(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed upload is only printed and never retried.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object commonResponse) {
                        // Uses a raw Subscriber, so the item arrives as Object and is cast back to
                        // the declared CommonResponse.
                        onResponse((CommonResponse) commonResponse);
                    }

                    public void onResponse(CommonResponse response) {
                        Logger.log(tag, "uploadSensorErrorLog2Server response");
                    }
                });
    }

    public void uploadZepp1Trigger(Zepp1TriggerRequest request, int trigger) {
        // A null request or an empty content.mac_address stops here, before any field is changed.
        if (request == null || TextUtils.isEmpty(request.content.mac_address)) {
            return;
        }

        // Stamps the send time as epoch milliseconds, with the phone model and "Android " plus the
        // OS release string. This happens before the logApi check, so the request is modified even
        // when nothing is sent.
        request.content.client_created = System.currentTimeMillis();
        request.content.phone_model = Build.MODEL;
        request.content.phone_os = "Android " + Build.VERSION.RELEASE;
        request.content.trigger = trigger;

        // Returns silently before init has set logApi.
        if (logApi == null) {
            return;
        }

        logApi.uploadZepp1Trigger(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object commonResponse) {
                        onResponse((CommonResponse) commonResponse);
                    }

                    public void onResponse(CommonResponse response) {
                        Logger.log(tag, "uploadZepp1TriggerInfo2Server response");
                    }
                });
    }

    /**
     * Mirrors uploadZepp1Trigger: it stamps the same four content fields, then posts to the same
     * device_info path with a different body type.
     */
    public void uploadDeviceInfo(SensorDeviceInfoRequest request, int trigger) {
        if (request == null || TextUtils.isEmpty(request.content.mac_address)) {
            return;
        }

        request.content.client_created = System.currentTimeMillis();
        request.content.phone_model = Build.MODEL;
        request.content.phone_os = "Android " + Build.VERSION.RELEASE;
        // As in uploadZepp1Trigger, the fields are set even if logApi turns out to be null just
        // below.
        request.content.trigger = trigger;

        if (logApi == null) {
            return;
        }

        logApi.uploadDeviceInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object commonResponse) {
                        onResponse((CommonResponse) commonResponse);
                    }

                    public void onResponse(CommonResponse response) {
                        Logger.log(tag, "uploadDeviceInfo2Server response");
                    }
                });
    }
}
