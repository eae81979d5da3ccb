/*
 * One row of a sharing list: either a header with header_name, or an entry with sharing and
 * sharingMessage.
 */
package com.ixbetia.eagle.data.entity;

import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.data.dao.SharingMessage;

public class SharingMessageData {

    public Sharing sharing;
    public boolean isHeader;
    public String header_name;
    public int sectionManager;
    public int sectionFirstPosition;
    public SharingMessage sharingMessage;
}
