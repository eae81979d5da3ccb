/*
 * Reads sub-users from the local database and reconciles them with the server. removeSubUser runs
 * a background pass that re-uploads sub-users and avatars recorded in type-4 and type-3 action
 * feeds for the given user. It then fetches the server's sub-user groups and updates, deletes or
 * inserts local rows keyed by generated id before posting a SubUserSyncEvent. selectSubUser
 * deletes a sub-user on the server and locally, and refreshSubUser replaces a user's stored clubs
 * with the ones the server returns.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.AsyncTask;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.ActionFeeds;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.data.entity.BaseballSettings;
import com.ixbetia.eagle.domain.repository.ClubsRepository;
import com.ixbetia.eagle.net.response.FetchClubsResponse;
import com.ixbetia.eagle.net.response.SubUserDeleteResponse;
import com.ixbetia.eagle.net.response.SubUserResponse;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubUserSyncRepositoryImpl implements SubUserReadRepository {

    private ZeppApiService remote;

    public SubUserSyncRepositoryImpl(ZeppApiService remote) {
        this.remote = remote;
    }

    @Override
    public List<User> getSubUsers() {
        return DBManager.getInstance().getLocalUsers();
    }

    @Override
    public List<User> getSubUsersByParent(long parentId) {
        return DBManager.getInstance().getUsersByMasterId(parentId);
    }

    /**
     * userId selects only whose action feeds are replayed; the fetch and reconciliation that
     * follow use the master user id from UserManager.
     */
    @Override
    public void removeSubUser(final long userId) {
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                // 处理类型 4 的 action feed，逐个上传关联的子账号
                List<ActionFeeds> type4AFL = DBManager.getInstance().getActionFeeds(userId, 4);
                // Each type-4 feed's object id is looked up as a local user row id, and those
                // users are sent to the server one after another on this background thread.
                if (type4AFL != null && type4AFL.size() > 0) {
                    for (ActionFeeds af : type4AFL) {
                        User subUser = DBManager.getInstance().getUserById(af.getFeed_object_id());
                        CloudService.getInstance().updateSubUserConnected(subUser);
                    }
                }

                // 处理类型 3 的 action feed，上传关联子账号的头像
                List<ActionFeeds> type3AFL = DBManager.getInstance().getActionFeeds(userId, 3);
                // Type-3 feeds are replayed the same way, uploading the avatar from the directory
                // FileHelper.getOrCreateSubDir returns for the user's local row id.
                if (type3AFL != null && type3AFL.size() > 0) {
                    for (ActionFeeds af : type3AFL) {
                        User subUser = DBManager.getInstance().getUserById(af.getFeed_object_id());
                        CloudService.getInstance().uploadUserIcon(
                                FileHelper.getOrCreateSubDir(String.valueOf(subUser.getId())), subUser);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread after both feed loops finish, so the
                // uploads above are issued before the server list is read back.
                super.onPostExecute(aVoid);
                CloudService.getInstance().fetchSubUsers(new SubUserFetchCallback() {
                    @Override
                    public void onSuccess(SubUserResponse response) {
                        // If the user is no longer logged in when the response arrives, nothing is
                        // written and no SubUserSyncEvent is posted at all.
                        if (UserManager.getInstance().isLoggedIn()) {
                            if (response != null && response.groups != null && response.groups.size() > 0) {
                                // Generated ids from all groups are gathered first so that a local
                                // user missing from one group but listed in another is not
                                // deleted. Example: local ids 5 and 7, group A lists 5 and group B
                                // lists 7; while A is processed, 7 is kept because it is in this
                                // set.
                                Set<Long> allMemberIds = new HashSet<>();
                                for (SubUserResponse.Group g : response.groups) {
                                    if (g.members != null) {
                                        for (SubUserResponse.Group.Member m : g.members) {
                                            allMemberIds.add(m.generated_id);
                                        }
                                    }
                                }
                                for (SubUserResponse.Group group : response.groups) {
                                    List<SubUserResponse.Group.Member> members = group.members;
                                    if (members != null && members.size() > 0) {
                                        // Local sub-users are reloaded for every non-empty group;
                                        // a sub-user is deleted only when it is absent from the
                                        // members of every group.
                                        List<User> subUsers = DBManager.getInstance()
                                                .getUsersByMasterId(UserManager.getInstance().getMasterUserId());
                                        // Both maps are keyed by generated id, so a duplicate
                                        // generated id keeps its last entry; LinkedHashMap keeps
                                        // the order of the source lists.
                                        Map<Long, User> userMaps = new LinkedHashMap<>();
                                        Map<Long, SubUserResponse.Group.Member> memberMaps = new LinkedHashMap<>();
                                        for (User user : subUsers) {
                                            userMaps.put(user.getGenerated_id(), user);
                                        }

                                        for (SubUserResponse.Group.Member member : members) {
                                            memberMaps.put(member.generated_id, member);
                                        }

                                        // Local users present on the server are overwritten with
                                        // the server data; local users missing from every group are
                                        // deleted together with their feeds.
                                        for (Long key : userMaps.keySet()) {
                                            if (memberMaps.containsKey(key)) {
                                                SubUserResponse.Group.Member member = memberMaps.get(key);
                                                // The member's own user_info object is filled in and
                                                // saved; its id is cleared here and set to the local
                                                // row id further down, so updateUser targets the
                                                // existing row.
                                                User subUser = member.user_info;
                                                subUser.setId(null);
                                                subUser.setMaster_user_id(UserManager.getInstance().getMasterUserId());
                                                // The team id comes from the group being processed,
                                                // not from the member.
                                                subUser.setBaseball_team_id(group.baseball_team_id);
                                                subUser.setConnected(member.connected);
                                                // The member's enable_connect value is stored as the
                                                // synced flag.
                                                subUser.setSynced(member.enable_connect);
                                                subUser.setGenerated_id(member.generated_id);
                                                subUser.setConnection_confirmed(member.connection_confirmed);
                                                subUser.setAvatar_url(member.avatar_url);

                                                BaseballSettings settings = member.baseball_settings;
                                                // Each member must carry baseball_settings; its
                                                // user_id becomes the local s_id.
                                                subUser.setS_id(settings.user_id);
                                                subUser.setHanded(settings.is_left_handed);
                                                subUser.setGoals(settings.goals);
                                                subUser.setGrip_position(settings.grip_position);
                                                subUser.setGrip_position_y(settings.grip_position_y);
                                                subUser.setGrip_posture(settings.grip_posture);
                                                subUser.setCreated_at(settings.created_at);
                                                subUser.setUpdated_at(settings.updated_at);

                                                User _user = userMaps.get(key);
                                                if (_user != null) {
                                                    subUser.setId(_user.getId());
                                                    DBManager.getInstance().updateUser(subUser);
                                                }
                                            } else if (!allMemberIds.contains(key)) {
                                                DBManager.getInstance().deleteUserById(userMaps.get(key).getId());
                                                DBManager.getInstance().deleteFeedsByUser(userMaps.get(key).getId());
                                            }
                                        }

                                        // Members with no local row are inserted as new users
                                        // under the signed-in account, with a row id of the device's.
                                        for (Long key : memberMaps.keySet()) {
                                            // Because the local list is reloaded for each group, a
                                            // member inserted while processing one group and
                                            // listed again in a later group is found there and
                                            // updated rather than inserted twice.
                                            if (!userMaps.containsKey(key)) {
                                                SubUserResponse.Group.Member member = memberMaps.get(key);
                                                User subUser = member.user_info;
                                                subUser.setId(null);
                                                subUser.setMaster_user_id(UserManager.getInstance().getMasterUserId());
                                                subUser.setBaseball_team_id(group.baseball_team_id);
                                                subUser.setConnected(member.connected);
                                                subUser.setSynced(member.enable_connect);
                                                subUser.setGenerated_id(member.generated_id);
                                                subUser.setConnection_confirmed(member.connection_confirmed);
                                                subUser.setAvatar_url(member.avatar_url);

                                                BaseballSettings settings = member.baseball_settings;
                                                subUser.setS_id(settings.user_id);
                                                subUser.setHanded(settings.is_left_handed);
                                                subUser.setGoals(settings.goals);
                                                subUser.setGrip_position(settings.grip_position);
                                                subUser.setGrip_position_y(settings.grip_position_y);
                                                subUser.setGrip_posture(settings.grip_posture);
                                                subUser.setCreated_at(settings.created_at);
                                                subUser.setUpdated_at(settings.updated_at);

                                                DBManager.getInstance().insertUser(subUser);
                                            }
                                        }
                                    }
                                }

                            }

                            // Success is posted after reconciliation, including when the response
                            // is null or has no groups.
                            EventBus.getDefault().post(new SubUserSyncEvent(true));
                        }
                    }

                    @Override
                    public void onError() {
                        // The failure event carries no error text, unlike the add and delete
                        // events.
                        EventBus.getDefault().post(new SubUserSyncEvent(false));
                    }
                });
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Performs the same server delete and local cleanup as deleteSubUser in SubUserRepositoryImpl,
     * with subUserId treated as a generated id under the master user id.
     */
    @Override
    public void selectSubUser(long subUserId) {
        CloudService.getInstance().deleteSubUser(subUserId, new SubUserDeleteCallback() {
            @Override
            public void onSuccess(SubUserDeleteResponse response) {
                if (response != null) {
                    // 删除子账号以及本地的子账号数据
                    User subUser = DBManager.getInstance().getUserByMasterAndGeneratedId(
                            UserManager.getInstance().getMasterUserId(), subUserId);
                    DBManager.getInstance().deleteUserById(subUser.getId());
                    DBManager.getInstance().deleteFeedsByUser(subUser.getId());
                }

                EventBus.getDefault().post(new SubUserDeleteEvent(true, ""));
            }

            @Override
            public void onError(String error) {
                EventBus.getDefault().post(new SubUserDeleteEvent(false, error));
            }
        });
    }

    @Override
    public void refreshSubUser(long subUserId) {
        // subUserId goes only to the server fetch; the local rows replaced are chosen by the
        // user_id of the first returned club, so an empty or missing bats array deletes nothing
        // and inserts an empty list.
        CloudService.getInstance().fetchClubs(subUserId, new ClubsRepository.ClubsCallback() {
            @Override
            public void onSuccess(FetchClubsResponse response) {
                FetchClubsResponse.Bats[] bats = response.getBats();
                List<Club> clubs = new ArrayList<>();
                if (bats != null) {
                    for (FetchClubsResponse.Bats b : bats) {
                        Club c = FetchClubsResponse.genClubFromResponse(b);
                        // type1_name is looked up locally from the club's type1 code, as
                        // createDefaultClubs does.
                        c.setType1_name(DBManager.getInstance().getClubTypeName(c.getType1()));
                        clubs.add(c);
                    }
                }

                if (clubs.size() > 0) {
                    // All stored clubs of that user are removed before the insert, so the stored
                    // set matches the server's list instead of accumulating copies.
                    DBManager.getInstance().deleteClubsByUserId(clubs.get(0).getUser_id());
                }
                DBManager.getInstance().insertClubs(clubs);
            }

            // Failures are ignored: no event is posted and the local clubs stay as they were.
            @Override
            public void onError() {

            }
        });
    }
}
