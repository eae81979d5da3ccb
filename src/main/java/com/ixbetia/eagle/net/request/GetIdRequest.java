/*
 * Wraps only an auth token, set once and read through its getter.
 */
package com.ixbetia.eagle.net.request;

public class GetIdRequest {
    String auth_token;
    public GetIdRequest(String auth_token) {
        this.auth_token = auth_token;
    }

    public String getAuth_token() {
        return auth_token;
    }
}
