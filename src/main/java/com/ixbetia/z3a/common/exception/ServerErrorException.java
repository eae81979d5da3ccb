package com.ixbetia.z3a.common.exception;

/**
 * The server answered with an error status.
 */
public class ServerErrorException extends Exception {

    /**
     * Carries no message or cause, so getMessage returns null.
     */
    public ServerErrorException() {
        super();
    }
}
