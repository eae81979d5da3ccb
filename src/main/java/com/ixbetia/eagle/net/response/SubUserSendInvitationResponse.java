/*
 * Holds a status, a connected flag stored as an int, and a message.
 */
package com.ixbetia.eagle.net.response;

public class SubUserSendInvitationResponse {

    public int status;
    public int connected;
    public String message;
}
