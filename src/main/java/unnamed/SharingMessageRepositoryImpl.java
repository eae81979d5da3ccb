/*
 * Keeps the local sharing-message table in step with the server and announces each fetch result on
 * the default EventBus as a SharingMessageFetchedEvent. getSharingMessages only reads a page from
 * DBManager. The two other public methods build query parameters and share fetchMessages, which
 * sends the request on an IO thread. On the main thread it then updates, inserts or deletes local
 * messages and their sharings to match the response. Whether an old_than parameter is present
 * decides both which local rows are compared and whether the new-message flag is cleared.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.data.dao.SharingMessage;
import com.ixbetia.eagle.net.response.SharingMessageResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharingMessageRepositoryImpl implements SharingMessageRepository {

    private ZeppApiService apiService;

    public SharingMessageRepositoryImpl(ZeppApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public List<SharingMessage> getSharingMessages(int page) {
        return DBManager.getInstance().getSharingMessagesPage(page);
    }

    @Override
    public void clearSharingMessages() {
        // Without old_than the request fetches the newest messages, and the result is compared
        // with the first local page.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("sport_type", 2);
        fetchMessages(params);
    }

    @Override
    public void markMessageRead(int event_id) {
        // old_than is set to the given event_id and count asks for 20 messages, so the response is
        // compared against local rows between that ID and the oldest one returned.
        HashMap<String, Integer> params = new LinkedHashMap<>();
        params.put("sport_type", 2);
        params.put("old_than", event_id);
        params.put("count", 20);
        fetchMessages(params);
    }

    private void fetchMessages(final HashMap<String, Integer> params) {
        Observable<SharingMessageResponse> observable = apiService.getSharingMessages(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SharingMessageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Events are (false, false) on any failure, (true, false) for a successful
                        // but empty result, and (true, true) once the local table has been
                        // updated.
                        EventBus.getDefault().post(new SharingMessageFetchedEvent(false, false));
                    }

                    @Override
                    public void onNext(SharingMessageResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(SharingMessageResponse mResponse) {
                        switch (mResponse.status) {
                            case 200:
                                List<SharingMessageResponse.MessagesEntity> messagesEntities = mResponse.messages;
                                HashMap<Integer, SharingMessage> messageMap = new LinkedHashMap<>();
                                HashMap<Integer, SharingMessageResponse.MessagesEntity> messagesEntityMap = new LinkedHashMap<>();
                                // A missing or empty message list stops here, before any local row
                                // is touched, so nothing is deleted.
                                if (messagesEntities == null || messagesEntities.size() <= 0) {
                                    EventBus.getDefault().post(new SharingMessageFetchedEvent(true, false));
                                    break;
                                }

                                // Rows to compare: for an older-than request, the local messages
                                // between old_than and the ID of the last returned message;
                                // otherwise the first local page.
                                List<SharingMessage> local = null;
                                if (params.containsKey("old_than")) {
                                    local = DBManager.getInstance().getSharingMessagesRange(params.get("old_than"), messagesEntities.get(messagesEntities.size() - 1).id);
                                } else {
                                    local = DBManager.getInstance().getSharingMessagesPage(1);
                                }

                                // Keyed by ID so each message can be matched against the local
                                // rows by map lookup. A duplicate ID in the response keeps its
                                // first position but the later entry's data.
                                for (SharingMessageResponse.MessagesEntity entity : messagesEntities) {
                                    messagesEntityMap.put(entity.id, entity);
                                }

                                for (SharingMessage localMessage : local) {
                                    messageMap.put(localMessage.getId(), localMessage);
                                }

                                // Local messages the server also returned are updated, and their
                                // sharing is updated if stored or inserted if not. Local messages
                                // it did not return are deleted. For example, local IDs 5, 6 and 7
                                // against returned 6, 7 and 8 delete 5, update 6 and 7, and the
                                // next loop inserts 8.
                                for (Integer localId : messageMap.keySet()) {
                                    if (messagesEntityMap.containsKey(localId)) {
                                        SharingMessage message = messageMap.get(localId);
                                        SharingMessageResponse.MessagesEntity entity = messagesEntityMap.get(localId);
                                        if (entity.sharing != null) {
                                            Sharing sharing = DBManager.getInstance().getSharingById(entity.sharing.id);
                                            if (sharing != null) {
                                                DBManager.getInstance().updateSharing(entity.sharing.toSharing(sharing));
                                            } else {
                                                Sharing newSharing = new Sharing();
                                                DBManager.getInstance().insertSharing(entity.sharing.toSharing(newSharing));
                                            }
                                            // The message is linked to its sharing by the
                                            // sharing's ID before the message row is written.
                                            message.setSharing_Id(entity.sharing.id);
                                        }
                                        DBManager.getInstance().updateSharingMessage(entity.toSharingMessage(message));
                                    } else {
                                        DBManager.getInstance().deleteSharingMessage(localId);
                                    }
                                }

                                // Returned IDs with no local row become new messages, with the
                                // same update-or-insert handling for their sharing as above.
                                for (Integer entityId : messagesEntityMap.keySet()) {
                                    if (!messageMap.containsKey(entityId)) {
                                        SharingMessage message = new SharingMessage();
                                        SharingMessageResponse.MessagesEntity entity = messagesEntityMap.get(entityId);
                                        if (entity.sharing != null) {
                                            Sharing sharing = DBManager.getInstance().getSharingById(entity.sharing.id);
                                            if (sharing != null) {
                                                DBManager.getInstance().updateSharing(entity.sharing.toSharing(sharing));
                                            } else {
                                                Sharing newSharing = new Sharing();
                                                DBManager.getInstance().insertSharing(entity.sharing.toSharing(newSharing));
                                            }
                                            message.setSharing_Id(entity.sharing.id);
                                        }
                                        DBManager.getInstance().insertSharingMessage(entity.toSharingMessage(message));
                                    }
                                }

                                // Only a fetch of the newest messages clears the new-message flag;
                                // paging into older messages leaves it as it was.
                                if (!params.containsKey("old_than")) {
                                    AppPreferences.getInstance().setNewMessage(false);
                                }
                                EventBus.getDefault().post(new SharingMessageFetchedEvent(true, true));
                                break;
                            default:
                                // Any status other than 200 is reported like a failed request, and
                                // no local rows are changed.
                                EventBus.getDefault().post(new SharingMessageFetchedEvent(false, false));
                        }
                    }
                });
    }
}
