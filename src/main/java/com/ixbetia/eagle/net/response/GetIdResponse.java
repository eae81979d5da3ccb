/*
 * Carries a nested user whose only field is a numeric id, read through getUser().getId().
 */
package com.ixbetia.eagle.net.response;

public class GetIdResponse extends BaseResponse{
    User user;

    public User getUser() {
        return user;
    }

    public static class User {
        long id;

        public long getId() {
            return id;
        }
    }
}
