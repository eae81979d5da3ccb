/*
 * Declares per-device access to sharing messages: listing them, marking them read, and clearing
 * all.
 */
package unnamed;

import com.ixbetia.eagle.data.dao.SharingMessage;

import java.util.List;

public interface SharingMessageRepository {
    List<SharingMessage> getSharingMessages(int deviceId);
    void clearSharingMessages();

    void markMessageRead(int deviceId);
}
