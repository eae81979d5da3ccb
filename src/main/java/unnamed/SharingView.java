/*
 * Contract that loads, refreshes and lists Sharing records by category, marks one read, deletes
 * one by id, and clears them.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Sharing;

import java.util.List;

/**
 * Interface for sharing view
 */
public interface SharingView extends PlayerListener {
    List<Sharing> getSharings(int categoryId);

    void loadSharings(int categoryId);

    void refreshSharings();

    void markSharingRead(int sharingId);

    void clearSharings();

    void deleteSharing(int sharingId);
}
