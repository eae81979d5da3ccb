/*
 * Carries user feedback text and a rating as strings, together with the device identifier and
 * bundle id; every field is marked @Expose for Gson.
 */
package com.ixbetia.eagle.net.request;

import com.google.gson.annotations.Expose;

public class FeedBackRequest {
    @Expose
    private String device_identifier;

    @Expose
    private String sport_type;

    @Expose
    private String bundle_id;

    @Expose
    private String feedback;

    @Expose
    private String rating;

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * The constructor always sets sport_type to "2"; only setSport_type can change it afterwards.
     */
    public FeedBackRequest(String device_identifier, String bundle_id, String feedback, String rating) {
        this.device_identifier = device_identifier;
        this.sport_type = "2";
        this.bundle_id = bundle_id;
        // The feedback text is stored as given, with no length or emptiness check.
        this.feedback = feedback;
        // rating is kept as a string, so no numeric range is enforced here.
        this.rating = rating;
    }

    public String getDevice_identifier() {
        return device_identifier;
    }

    public void setDevice_identifier(String device_identifier) {
        this.device_identifier = device_identifier;
    }

    public String getSport_type() {
        return sport_type;
    }

    public void setSport_type(String sport_type) {
        this.sport_type = sport_type;
    }

    public String getBundle_id() {
        return bundle_id;
    }

    public void setBundle_id(String bundle_id) {
        this.bundle_id = bundle_id;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }


}
