/*
 * Carries a Facebook OAuth access token for login together with a sport code. The constructor
 * stores the token and fills sport_type from ShareTemplateHelper.getPrimarySportCode, and the
 * setters can replace either value afterward.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

import unnamed.ShareTemplateHelper;

public class LoginFacebookRequest {

    @Expose
    private String oauth_access_token;

    @Expose
    private int sport_type;

    /**
     * login user by facebook oauth token
     */
    public LoginFacebookRequest(String oauth_access_token) {
        this.oauth_access_token = oauth_access_token;
        // The sport code is read only once, here, so a later change of primary sport is not seen
        // unless setSport_type is called.
        sport_type = ShareTemplateHelper.getPrimarySportCode();
    }

    public String getOauth_access_token() {
        return oauth_access_token;
    }

    public void setOauth_access_token(String oauth_access_token) {
        this.oauth_access_token = oauth_access_token;
    }

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sportType) {
        sport_type = sportType;
    }
}
