/*
 * Names the bats to delete by id, with an optional sub-user id that stays null unless set.
 */
package com.ixbetia.eagle.net.request;

public class DeleteClubRequest {

    private Long subuser_generated_id;
    /**
     * Package-private, so outside the package it is reached only through its accessors.
     */
    long[] bat_ids;

    public long[] getBat_ids() {
        return bat_ids;
    }

    public void setBat_ids(long[] bat_ids) {
        this.bat_ids = bat_ids;
    }

    public void setSubuser_generated_id(Long subuser_generated_id) {
        this.subuser_generated_id = subuser_generated_id;
    }

    public Long getSubuser_generated_id() {
        return subuser_generated_id;
    }

}
