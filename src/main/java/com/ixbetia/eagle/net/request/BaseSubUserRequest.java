/*
 * Carries an API version, an auth token and a list of sub-user generated ids, each marked @Expose
 * for Gson's exposed-fields-only mode.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BaseSubUserRequest {

    @Expose
    private int api_version;

    @Expose
    private String auth_token;

    @Expose
    private List<Long> generated_ids;

    public int getApi_version() {
        return api_version;
    }

    public void setApi_version(int api_version) {
        this.api_version = api_version;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public List<Long> getGenerated_ids() {
        return generated_ids;
    }

    /**
     * Stores the given list itself, so later changes to that list show up in this request.
     */
    public void setGenerated_ids(List<Long> generated_ids) {
        this.generated_ids = generated_ids;
    }
}
