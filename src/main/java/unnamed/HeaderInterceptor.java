package unnamed;

import java.io.IOException;
import java.util.Map;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        //Add header
        Request.Builder original = chain.request().newBuilder();
        // Shared headers are added only for requests whose host contains this string; others pass
        // through unchanged.
        if (chain.request().url().d().contains("service.example")) {
            Map<String, String> headers = HeaderManager.getInstance().getHeaders();
            for (String key : headers.keySet()) {
                original.a(key, headers.get(key));
            }
        }

        return chain.proceed(original.build());
    }
}
