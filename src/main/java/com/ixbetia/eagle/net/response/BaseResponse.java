package com.ixbetia.eagle.net.response;

/**
 * Fields every server answer carries: the status code, the message shown to the user and the
 * server's debug message.
 */
public class BaseResponse {

    /**
     * An absent status reads as 0, and absent messages read as null.
     */
    private int status;
    private String message;
    private String debug_message;

    public int getStatus() {
        return status;
    }

    /**
     * Public setters mean an answer can be changed after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDebug_message() {
        return debug_message;
    }

    public void setDebug_message(String debug_message) {
        this.debug_message = debug_message;
    }
}
