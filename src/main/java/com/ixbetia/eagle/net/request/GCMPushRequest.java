/*
 * Carries a push registration id together with an auth token, bundle id and device identifier.
 */
package com.ixbetia.eagle.net.request;

public class GCMPushRequest {

    private String auth_token;
    private String sport_type;
    private String bundle_id;
    private String registration_id;
    private String device_identifier;
    private String client_version;


    public GCMPushRequest(String auth_token, String registration_id, String bundle_id, String sn) {
        this.auth_token = auth_token;
        // The constructor fixes sport_type to "Baseball" and client_version to "3.4.3"; the
        // setters can change every field except client_version.
        this.sport_type = "Baseball";
        this.bundle_id = bundle_id;
        this.registration_id = registration_id;
        // The sn argument becomes the device identifier.
        this.device_identifier = sn;
        client_version = "3.4.3";
    }

    public void setSport_type(String sport_type) {
        this.sport_type = sport_type;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setRegistration_id(String registration_id) {
        this.registration_id = registration_id;
    }

    public void setDevice_identifier(String device_identifier) {
        this.device_identifier = device_identifier;
    }

}
