/*
 * Wraps a status and a list of sharing entities.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.data.entity.SharingEntity;

import java.util.List;

public class SharingResponse {
    public int status;
    public List<SharingEntity> sharings;
}
