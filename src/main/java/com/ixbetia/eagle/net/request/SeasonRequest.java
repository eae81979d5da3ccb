/*
 * Sends only the primary sport code, which is read from ShareTemplateHelper when the request is
 * built.
 */
package com.ixbetia.eagle.net.request;

import unnamed.ShareTemplateHelper;

public class SeasonRequest {

    public int primary_sport;

    public SeasonRequest() {
        primary_sport = ShareTemplateHelper.getPrimarySportCode();
    }
}
