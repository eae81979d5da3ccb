/*
 * Asks for a pro swing video's URL and describes the watching device as a JSON string of brand,
 * model, app version, OS version and package name.
 */
package com.ixbetia.eagle.net.request;

import android.os.Build;

import com.google.gson.annotations.Expose;
import com.ixbetia.eagle.ZeppApplication;

import org.json.JSONObject;

public class GetProSwingVideoUrlRequest extends ProVideoBaseRequest{
    @Expose
    public String swing_id;

    @Expose
    public String watching_device;

    public GetProSwingVideoUrlRequest(String pro_package_id, String swing_id, int context) {
        // These inherited fields are assigned directly, which relies on the base class having a
        // no-argument constructor that Java calls implicitly here.
        this.pro_package_id = pro_package_id;
        this.context = context;
        this.swing_id = swing_id;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("brand", Build.BRAND);
            jsonObject.put("model", Build.MODEL);
            jsonObject.put("app_version", "3.4.3");
            jsonObject.put("app_version_code", 114);
            jsonObject.put("system", "Android");
            jsonObject.put("system_version", Build.VERSION.RELEASE);
            jsonObject.put("android_build_version_code", Build.VERSION.SDK_INT);
            jsonObject.put("package_name", ZeppApplication.getContext().getPackageName());
            // If building the JSON throws, watching_device stays null.
            watching_device = jsonObject.toString();
        }catch (Exception e) {

        }
    }
}
