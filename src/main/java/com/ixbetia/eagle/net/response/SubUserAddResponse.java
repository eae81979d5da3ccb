/*
 * Adds the new user id and their team id to the base add reply.
 */
package com.ixbetia.eagle.net.response;

import com.google.gson.annotations.Expose;

public class SubUserAddResponse extends BaseSubUserAddResponse {

    @Expose
    public int baseball_team_id;

    @Expose
    public int new_user_id;
}
