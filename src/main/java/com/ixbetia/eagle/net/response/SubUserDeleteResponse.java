/*
 * Holds a status and a message, and has no base class.
 */
package com.ixbetia.eagle.net.response;

public class SubUserDeleteResponse {

    public int status;
    public String message;

}
