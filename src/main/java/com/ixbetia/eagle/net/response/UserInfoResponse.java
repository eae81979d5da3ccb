/*
 * Holds the parsed sign-in fields behind getters only. baseball_bats reuses
 * FetchClubsResponse.Bats, so each entry can go through FetchClubsResponse.genClubFromResponse
 * into a local Club.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;

/**
 * Sign-in answer: the user record with its baseball settings and bats.
 */
public class UserInfoResponse extends BaseResponse {

    private User user;
    private BaseballSettings baseball_settings;
    private FetchClubsResponse.Bats[] baseball_bats;

    public User getUser() {
        return user;
    }

    public BaseballSettings getBaseball_settings() {
        return baseball_settings;
    }

    public FetchClubsResponse.Bats[] getBaseball_bats() {
        return baseball_bats;
    }
}
