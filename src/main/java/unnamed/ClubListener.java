/*
 * Callback pair for a refresh request and for choosing a club.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Club;

public interface ClubListener {
    void onRefresh();

    void onClubSelected(Club club);
}
