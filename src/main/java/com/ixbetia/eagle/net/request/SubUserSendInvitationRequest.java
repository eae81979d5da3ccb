/*
 * Identifies a sub-user to invite by generated id and attaches the current user's auth token.
 */
package com.ixbetia.eagle.net.request;

import com.ixbetia.eagle.util.UserManager;

public class SubUserSendInvitationRequest {
    public String auth_token;
    private long generated_id;

    private SubUserSendInvitationRequest() {

    }

    /**
     * Both constructors are private, so create is the only entry point; generated_id has no
     * accessor once it is set.
     */
    private SubUserSendInvitationRequest(long generatedId) {
        this.generated_id = generatedId;
        auth_token = UserManager.getInstance().getCurrentUser().getAuthentication_token();
    }

    public static SubUserSendInvitationRequest create(long generatedId) {
        return new SubUserSendInvitationRequest(generatedId);
    }
}
