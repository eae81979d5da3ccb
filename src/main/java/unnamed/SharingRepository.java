/*
 * Keeps the local sharing table in step with a remote feed and relays each outcome over the
 * default EventBus. getSharings reads straight from DBManager. refresh and deleteSharing both
 * funnel into requestSharings, which runs the call on an IO thread and handles it on the main
 * thread. It reconciles the returned window with the matching local rows and then posts a
 * SharingsLoadedEvent. The like and unlike calls change the stored row's flag and count only after
 * a status of 200, and clearAll asks the server for a new message count. Apart from getSharings,
 * callers learn results only through posted events.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Sharing;
import com.ixbetia.eagle.data.dao.SharingMessage;
import com.ixbetia.eagle.data.entity.SharingEntity;
import com.ixbetia.eagle.net.request.LikeSharingRequest;
import com.ixbetia.eagle.net.response.BaseResponse;
import com.ixbetia.eagle.net.response.CheckSharingMessageResponse;
import com.ixbetia.eagle.net.response.SharingResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SharingRepository implements SharingDataSource {

    private ApiService apiService;

    public SharingRepository(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public List<Sharing> getSharings(int page) {
        // Local read only with no network call, so the page reflects whatever the last reconcile
        // stored.
        return DBManager.getInstance().getSharingPage(page);
    }

    @Override
    public void refresh() {
        HashMap<String, Integer> params = new HashMap<>();
        // sport_type 2 is sent on every request from this class; with no old_than key, the
        // response is reconciled against local page 1.
        params.put("sport_type", 2);
        // refresh is passed as true, and every SharingsLoadedEvent from this request echoes it
        // back.
        requestSharings(params, true);
    }

    @Override
    public void deleteSharing(int sharingId) {
        // LinkedHashMap keeps the parameters in insertion order. The presence of old_than switches
        // requestSharings to range reconciling, and count is sent as 20.
        HashMap<String, Integer> params = new LinkedHashMap<>();
        params.put("sport_type", 2);
        params.put("old_than", sharingId);
        params.put("count", 20);
        requestSharings(params, false);
    }

    /**
     * params and refresh are final so the anonymous subscriber can read them; the old_than key in
     * params decides which local rows are compared.
     */
    private void requestSharings(final HashMap<String, Integer> params, final boolean refresh) {
        this.apiService.getFeaturedSharings(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SharingResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing failures post a failed event with no data, echoing
                        // refresh.
                        EventBus.getDefault().post(new SharingsLoadedEvent(false, false, refresh));
                    }

                    @Override
                    public void onNext(SharingResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(SharingResponse response) {
                        switch (response.status) {
                            // Status 200 with a non-empty list reconciles; a 200 with a null or
                            // empty list posts success without data, and any other status posts
                            // failure.
                            case 200:
                                List<SharingEntity> remoteSharings = response.sharings;
                                if (remoteSharings != null && remoteSharings.size() > 0) {
                                    List<Sharing> localSharings;
                                    if (params.containsKey("old_than")) {
                                        // For an older page, the local window runs from the
                                        // requested old_than id to the id of the last remote item;
                                        // for example, old_than 500 with a last remote id of 480
                                        // queries getSharingRange(500, 480).
                                        int min = params.get("old_than");
                                        int max = remoteSharings.get(remoteSharings.size() - 1).id;
                                        localSharings = DBManager.getInstance().getSharingRange(min, max);
                                    } else {
                                        // A refresh compares only against the first local page.
                                        localSharings = DBManager.getInstance().getSharingPage(1);
                                    }
                                    // Indexing both sides by id turns each membership test into a
                                    // map lookup; duplicate ids in either list collapse to the
                                    // last one put.
                                    HashMap<Integer, Sharing> localIdMap = new HashMap<>();
                                    HashMap<Integer, SharingEntity> remoteIdMap = new HashMap<>();
                                    for (Sharing localSharing : localSharings) {
                                        localIdMap.put(localSharing.getId(), localSharing);
                                    }
                                    for (SharingEntity remoteSharing : remoteSharings) {
                                        remoteIdMap.put(remoteSharing.id, remoteSharing);
                                    }
                                    // Local rows the server also returned are rebuilt by toSharing
                                    // over the local object and updated, and local rows missing
                                    // from the response are deleted, so the window mirrors the
                                    // server. Example: local {495, 490} and remote {495, 499}
                                    // updates 495, deletes 490, and inserts 499 in the next loop.
                                    for (Integer id : localIdMap.keySet()) {
                                        if (remoteIdMap.containsKey(id)) {
                                            Sharing local = localIdMap.get(id);
                                            SharingEntity remote = remoteIdMap.get(id);
                                            DBManager.getInstance().updateSharing(remote.toSharing(local));
                                        } else {
                                            DBManager.getInstance().deleteSharing(id);
                                        }
                                    }
                                    // Remote ids with no local row are converted onto a fresh
                                    // Sharing and inserted.
                                    for (Integer id : remoteIdMap.keySet()) {
                                        if (!localIdMap.containsKey(id)) {
                                            Sharing local = new Sharing();
                                            SharingEntity remote = remoteIdMap.get(id);
                                            DBManager.getInstance().insertSharing(remote.toSharing(local));
                                        }
                                    }
                                    // Posted only after all updates, deletes and inserts above
                                    // have been issued.
                                    EventBus.getDefault().post(new SharingsLoadedEvent(true, true, refresh));
                                } else {
                                    EventBus.getDefault().post(new SharingsLoadedEvent(true, false, refresh));
                                }
                                break;
                            default:
                                EventBus.getDefault().post(new SharingsLoadedEvent(false, false, refresh));
                                break;
                        }
                    }
                });
    }

    @Override
    public void markAsRead(final int sharingId) {
        // Sends a like request for sharingId; local state changes only after a 200 response.
        this.apiService.likeSharing(LikeSharingRequest.create(sharingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new SharingLikeEvent(sharingId, false));
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        if (response.getStatus() == 200) {
                            // Reads the stored row, marks it liked, adds one to its like count and
                            // saves it; the new count comes from the local row, not from the
                            // response.
                            Sharing sharing = DBManager.getInstance().getSharingById(sharingId);
                            sharing.setLiked_by_me(true);
                            sharing.setLikes_count(sharing.getLikes_count() + 1);
                            DBManager.getInstance().updateSharing(sharing);
                            // The event's second value reports that the request succeeded.
                            EventBus.getDefault().post(new SharingLikeEvent(sharingId, true));
                        } else {
                            EventBus.getDefault().post(new SharingLikeEvent(sharingId, false));
                        }
                    }
                });
    }

    @Override
    public void markAsUnread(final int sharingId) {
        // Same flow as markAsRead, but through the unlike endpoint.
        this.apiService.unlikeSharing(LikeSharingRequest.create(sharingId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        EventBus.getDefault().post(new SharingLikeEvent(sharingId, false));
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        if (response.getStatus() == 200) {
                            Sharing sharing = DBManager.getInstance().getSharingById(sharingId);
                            // Clears the liked flag and subtracts one from the stored count, so
                            // for example 3 becomes 2.
                            sharing.setLiked_by_me(false);
                            sharing.setLikes_count(sharing.getLikes_count() - 1);
                            DBManager.getInstance().updateSharing(sharing);
                            // True here means the unlike request succeeded, not that the item is
                            // liked.
                            EventBus.getDefault().post(new SharingLikeEvent(sharingId, true));
                        } else {
                            EventBus.getDefault().post(new SharingLikeEvent(sharingId, false));
                        }
                    }
                });
    }

    @Override
    public void clearAll() {
        // message_id is added only when a local sharing message exists, using the id from
        // getOldestSharingMessage; otherwise only sport_type is sent.
        HashMap<String, Integer> params = new LinkedHashMap<>();
        params.put("sport_type", 2);
        SharingMessage message = DBManager.getInstance().getOldestSharingMessage();
        if (message != null) {
            params.put("message_id", message.getId());
        }
        apiService.checkSharingMessage(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CheckSharingMessageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures post false with a count of 0, the same as a non-200 status.
                        EventBus.getDefault().post(new SharingMessageEvent(false, 0));
                    }

                    @Override
                    public void onNext(CheckSharingMessageResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(CheckSharingMessageResponse response) {
                        switch (response.status) {
                            case 200:
                                // new_messages_count is passed through unchanged.
                                EventBus.getDefault().post(new SharingMessageEvent(true, response.new_messages_count));
                                break;
                            default:
                                EventBus.getDefault().post(new SharingMessageEvent(false, 0));
                                break;
                        }
                    }
                });
    }
}
