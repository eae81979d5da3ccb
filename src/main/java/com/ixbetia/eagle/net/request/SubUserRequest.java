/*
 * Builds a sub-user query through create only, because the constructor is private.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;

public class SubUserRequest extends BaseSubUserRequest {
    private SubUserRequest() {

    }

    public static SubUserRequest create() {
        SubUserRequest request = new SubUserRequest();
        // Fixes the API version at 2 and starts with an empty generated-id list, which callers can
        // add to after create returns.
        request.setApi_version(2);
        request.setAuth_token(UserManager.getInstance().getCurrentUser().getAuthentication_token());
        request.setGenerated_ids(new ArrayList<Long>());
        return request;
    }
}
