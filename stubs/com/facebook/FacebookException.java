// Stand-in for com.facebook.FacebookException (Facebook Android SDK: sign-in and share, a service that can't be had here).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
