/*
 * Declares index- and page-based access to stored sharings: listing, deleting, clearing, and
 * marking read or unread.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Sharing;

import java.util.List;

public interface SharingDataSource {
    void refresh();

    List<Sharing> getSharings(int pageCount);

    void deleteSharing(int index);

    void clearAll();

    void markAsRead(int index);

    void markAsUnread(int index);
}
