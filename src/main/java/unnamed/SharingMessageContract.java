/*
 * Refresh, delete by id, and paged retrieval of sharing messages prepared for display.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.SharingMessageData;

import java.util.List;

public interface SharingMessageContract {

    void refresh();

    void deleteMessage(int id);

    List<SharingMessageData> getSharingMessages(int page);

}
