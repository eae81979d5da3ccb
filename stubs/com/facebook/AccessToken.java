// Stand-in for com.facebook.AccessToken (Facebook Android SDK: sign-in, a service that can't be had here).
package com.facebook;

/**
 * Keeps only the token string, unlike the SDK's AccessToken, which also carries app id, user id,
 * permissions and expiry.
 */
public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
