/*
 * Sends only the primary sport code, which is read from ShareTemplateHelper when the request is
 * built.
 */
package com.ixbetia.eagle.net.request;

import unnamed.ShareTemplateHelper;

public class SportTypeRequest {
    public int sport_type;

    public SportTypeRequest() {
        this.sport_type = ShareTemplateHelper.getPrimarySportCode();
    }
}
