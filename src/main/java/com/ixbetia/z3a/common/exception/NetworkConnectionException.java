package com.ixbetia.z3a.common.exception;

/**
 * The request did not reach the server or its answer could not be read.
 */
public class NetworkConnectionException extends Exception {

    /**
     * Only a cause is kept, so getMessage comes from the cause's toString.
     */
    public NetworkConnectionException(Throwable cause) {
        super(cause);
    }
}
