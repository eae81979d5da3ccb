/*
 * Retrofit interface for asynchronous POST calls that report sensor device information and device
 * error logs to the server. Each method sends its request object as the body and hands a
 * CommonResponse to the Callback instead of returning it.
 */
package com.ixbetia.z3a.common.net;

import com.ixbetia.z3a.common.net.request.SensorDeviceInfoRequest;
import com.ixbetia.z3a.common.net.request.SensorErrorLogRequest;
import com.ixbetia.z3a.common.net.request.Zepp1TriggerRequest;
import com.ixbetia.z3a.common.net.response.CommonResponse;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ApiService {

    @POST("/api/2/log/device_info")
    void sendDeviceInfo(@Body SensorDeviceInfoRequest request, Callback<CommonResponse> callback);

    /**
     * This overload uses the same endpoint as the one above, and Java picks between them by the
     * static type of the body argument.
     */
    @POST("/api/2/log/device_info")
    void sendDeviceInfo(@Body Zepp1TriggerRequest request, Callback<CommonResponse> callback);

    @POST("/api/2/log/device_error")
    void sendDeviceErrorLog(@Body SensorErrorLogRequest request, Callback<CommonResponse> callback);
}
