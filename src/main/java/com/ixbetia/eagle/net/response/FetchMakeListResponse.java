/*
 * Holds the maker entries for a profile list and returns them as-is from getMakers.
 */
package com.ixbetia.eagle.net.response;

import com.ixbetia.eagle.ui.view_model.profile.MakeListItem;

public class FetchMakeListResponse {
    MakeListItem[] makers;

    public MakeListItem[] getMakers() {
        return makers;
    }
}
