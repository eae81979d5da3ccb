/*
 * Carries the signed-up user as a stored user object, read-only.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.User;

public class SignUpResponse extends BaseResponse {
    private User user;

    public User getUser() {
        return user;
    }
}
