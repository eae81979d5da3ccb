/*
 * Implements the sharing list contract by forwarding each call to a SharingDataSource; it keeps no
 * state of its own.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.Sharing;

import java.util.List;

public class SharingRepositoryImpl implements SharingListContract {
    private SharingDataSource sharingDataSource;

    public SharingRepositoryImpl(SharingDataSource management) {
        this.sharingDataSource = management;
    }

    @Override
    public void clearSharings() {
        // Calls refresh on the data source, not clearAll.
        sharingDataSource.refresh();
    }

    @Override
    public List<Sharing> getSharings(int count) {
        return sharingDataSource.getSharings(count);
    }

    @Override
    public void deleteSharing(int index) {
        sharingDataSource.deleteSharing(index);
    }

    @Override
    public void loadPage(int count) {
        // The count is passed to markAsRead as the index.
        sharingDataSource.markAsRead(count);
    }

    @Override
    public void removeSharing(int index) {
        // Marks the sharing at the index as unread; nothing is removed.
        sharingDataSource.markAsUnread(index);
    }

    @Override
    public void refreshSharings() {
        // Calls clearAll on the data source.
        sharingDataSource.clearAll();
    }


}
