/*
 * Retrofit interface for three JSON POST uploads, each returning an RxJava Observable of
 * CommonResponse. Two methods post to the same device_info path with different body types, and the
 * third posts to device_error. The leading slash on each path makes it resolve from the host root.
 */
package unnamed;

import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.ixbetia.z3a.common.net.request.SensorErrorLogRequest;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface LogApi {

    @POST("/api/2/log/device_info")
    Observable<CommonResponse> uploadZepp1Trigger(@Body Zepp1TriggerRequest request);

    @POST("/api/2/log/device_info")
    Observable<CommonResponse> uploadDeviceInfo(@Body SensorDeviceInfoRequest body);

    @POST("/api/2/log/device_error")
    Observable<CommonResponse> uploadSensorError(@Body SensorErrorLogRequest body);
}
