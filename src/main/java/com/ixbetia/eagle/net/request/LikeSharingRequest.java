/*
 * Holds the id of a shared post to like; create only copies its argument into sharing_id and
 * returns the new object.
 */
package com.ixbetia.eagle.net.request;

public class LikeSharingRequest {
    public int sharing_id;

    public static LikeSharingRequest create(int sharingId) {
        LikeSharingRequest request = new LikeSharingRequest();
        request.sharing_id = sharingId;
        return request;
    }

}
