/*
 * Paged reading of sharing entries, plus loading, refreshing, clearing and removing them by id.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Sharing;

import java.util.List;

public interface SharingListContract {

    List<Sharing> getSharings(int page);

    void loadPage(int next);

    void refreshSharings();

    void removeSharing(int id);

    void clearSharings();

    void deleteSharing(int id);

}
