/*
 * Builds the display list of sharing messages for one page, splitting it under "recent" and
 * "older" header entries relative to a remembered message id. refresh records that id and then
 * clears the repository's messages, and getSharingMessages compares each page against it.
 */
package unnamed;

import com.ixbetia.ble.R;
import com.ixbetia.eagle.ZeppApplication;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.SharingMessage;
import com.ixbetia.eagle.data.entity.SharingMessageData;

import java.util.ArrayList;
import java.util.List;

public class SharingMessagePresenter implements SharingMessageContract {

    private SharingMessageRepository repository;
    /**
     * Stays 0 until refresh finds a message; messages with ids at or below it go under the "older"
     * header.
     */
    private int lastReadId;

    public SharingMessagePresenter(SharingMessageRepository repository) {
        this.repository = repository;
    }

    @Override
    public void refresh() {
        SharingMessage msg = DBManager.getInstance().getOldestSharingMessage();
        // With no stored message, the previous value is kept.
        if (msg != null) {
            this.lastReadId = msg.getId();
        }
        this.repository.clearSharingMessages();
    }

    @Override
    public void deleteMessage(int id) {
        // Passes the id to markMessageRead; nothing is removed from the lists this class builds.
        repository.markMessageRead(id);
    }

    @Override
    public List<SharingMessageData> getSharingMessages(int page) {
        List<SharingMessageData> result = new ArrayList<>();
        List<SharingMessage> responses = repository.getSharingMessages(page);
        if (responses != null && responses.size() > 0) {

            boolean isRencent = true;
            boolean isOlder = true;
            // Only the first message on the page decides whether a "recent" header opens it.
            int firstId = responses.get(0).getId();
            int index = 0;
            for (int i = 0; i < responses.size(); i++) {
                SharingMessage response = responses.get(i);

                // A "recent" and an "older" header entry are each inserted at most once.
                if ((firstId > this.lastReadId) && isOlder) {
                    SharingMessageData shareDatalItem0 = new SharingMessageData();
                    shareDatalItem0.header_name = ZeppApplication.getContext().getString(R.string.s_recent);
                    shareDatalItem0.sharingMessage = response;
                    shareDatalItem0.isHeader = true;
                    shareDatalItem0.sharing = DBManager.getInstance().getSharingById(response.getSharing_Id());
                    result.add(shareDatalItem0);
                    index++;
                    isOlder = false;
                } else if (isRencent && response.getId() <= this.lastReadId) {
                    SharingMessageData shareDatalItem1 = new SharingMessageData();
                    shareDatalItem1.header_name = ZeppApplication.getContext().getString(R.string.s_older);
                    shareDatalItem1.sharingMessage = response;
                    shareDatalItem1.isHeader = true;
                    shareDatalItem1.sharing = DBManager.getInstance().getSharingById(response.getSharing_Id());
                    result.add(shareDatalItem1);
                    index++;
                    isRencent = false;
                }
                // Each header repeats the message and sharing of the row that follows it, so both
                // do a sharing lookup.
                SharingMessageData shareDatalItem = new SharingMessageData();
                shareDatalItem.sharingMessage = (response);
                shareDatalItem.isHeader = (false);
                shareDatalItem.sharing = DBManager.getInstance().getSharingById(response.getSharing_Id());
                result.add(shareDatalItem);
            }
        }
        // An empty list comes back when the page is null or empty.
        return result;
    }
}
