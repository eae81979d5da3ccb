/*
 * Contract that lists sharing messages by category id, marks one read by id, and clears all of
 * them.
 */
package unnamed;

import com.ixbetia.eagle.data.entity.SharingMessageData;

import java.util.List;

/**
 * Interface for sharing messages
 */
public interface SharingMessageView extends PlayerListener {
    List<SharingMessageData> getSharingMessages(int categoryId);
    void markMessageRead(int messageId);
    void clearSharingMessages();
 }
