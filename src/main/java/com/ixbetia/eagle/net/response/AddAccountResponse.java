package com.ixbetia.eagle.net.response;

/**
 * The server id of the account just created.
 */
public class AddAccountResponse extends BaseResponse {
    /**
     * There is no setter, since Gson fills this field. It reads 0 when absent.
     */
    private long user_id;

    public long getUser_id() {
        return user_id;
    }
}
