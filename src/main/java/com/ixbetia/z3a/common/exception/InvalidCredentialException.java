package com.ixbetia.z3a.common.exception;

/**
 * The server refused the account or password; the message is the server's text for the user.
 */
public class InvalidCredentialException extends Exception {

    /**
     * This is a checked exception, so callers must catch or declare it.
     */
    public InvalidCredentialException(String message) {
        super(message);
    }
}
