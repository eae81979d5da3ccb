package com.ixbetia.eagle.domain.repository;

import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.FetchClubsResponse;

/**
 * Repository that handles club and its related information
 */
public interface ClubsRepository {

    /**
     * List of the different image resolutions available from the server
     */
    enum CLUB_IMAGE_RES_LEVEL {
        /**
         * Each value is the string the server expects for the resolution and scale parameters of
         * club image requests.
         */
        X1("1"),
        X2("2"),
        X3("3");
        public String value;

        CLUB_IMAGE_RES_LEVEL(String value) {
            this.value = value;
        }
    }


    /**
     * List of the different image scales available from the server
     */
    enum CLUB_IMAGE_SCALE_LEVEL {
        SMALL("s"),
        LARGE("l");
        public String value;

        CLUB_IMAGE_SCALE_LEVEL(String value) {
            this.value = value;
        }
    }

    /**
     * Call back interface for actions after data returns
     */
    interface ClubsCallback {
        void onSuccess(FetchClubsResponse response);

        /**
         * onError passes no cause, so callers can only retry or show a generic failure.
         */
        void onError();
    }

    /**
     * Fetch clubs information of the given user
     *
     */
    void fetchClubs(User user);
}
