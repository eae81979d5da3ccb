/*
 * Shared fields for swing uploads: device identifier, auth token and an optional sub-user id.
 */
package com.ixbetia.eagle.net.request;

public abstract class BaseUploadSwingRequest {
    public String device_identifier;
    public String auth_token;
    public Long subuser_generated_id;
}
