/*
 * Identifies a sub-user to delete by generated id and attaches the current user's auth token, both
 * set when the object is built.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.util.UserManager;

public class SubUserDeleteRequest {
    public String auth_token;
    public long generated_id;

    private SubUserDeleteRequest() {

    }

    public SubUserDeleteRequest(long generatedId) {
        this.generated_id = generatedId;
        // The token is captured here, once, so a later login change does not update an existing
        // request.
        auth_token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
    }

    public static SubUserDeleteRequest create(long generatedId) {

        return new SubUserDeleteRequest(generatedId);
    }
}
