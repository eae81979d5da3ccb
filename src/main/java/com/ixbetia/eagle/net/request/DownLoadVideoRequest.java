/*
 * Builds a request for one swing's video from the current user's token, the device id and the
 * swing's owner as stored locally.
 */
package com.ixbetia.eagle.net.request;

import android.text.TextUtils;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Swing;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.util.UserManager;

import unnamed.AppVersionInfo;

public class DownLoadVideoRequest {
    public String device_identifier;
    public String auth_token;
    public Long subuser_generated_id;
    public long swing_id;

    public static DownLoadVideoRequest create(long swingId) {
        DownLoadVideoRequest request = new DownLoadVideoRequest();
        String token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
        // The device id gets a "Baseball" suffix before it is stored.
        String device_identifier = AppVersionInfo.deviceId + "Baseball";

        if (!TextUtils.isEmpty(token)) {
            request.auth_token = token;
        }

        if (!TextUtils.isEmpty(device_identifier)) {
            request.device_identifier = device_identifier;
        }
        request.swing_id = swingId;

        // Both the swing and its user must exist locally, since neither lookup result is checked
        // for null.
        Swing swing = DBManager.getInstance().getSwingBySId(swingId);
        User user = DBManager.getInstance().getUserById(swing.getUser_id());
        // A generated id above 0 marks a sub-user; 0 or less sets the field to null.
        if (user.getGenerated_id() > 0) {
            request.subuser_generated_id = user.getGenerated_id();
        } else {
            request.subuser_generated_id = null;
        }

        return request;

    }
}
