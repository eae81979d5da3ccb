package unnamed;

import com.ixbetia.z3a.common.ZPApplication;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //Add header
        Request.Builder original = chain.request().newBuilder();
        // Shared headers are added only for requests to the cloud service's host (the app setting);
        // others pass through unchanged.
        if (chain.request().url().host().contains(HttpUrl.get(ApiProvider.getServiceUrl(ZPApplication.getContext())).host())) {
            Map<String, String> headers = HeaderManager.getInstance().getHeaders();
            for (String key : headers.keySet()) {
                original.header(key, headers.get(key));
            }
        }

        return chain.proceed(original.build());
    }
}
