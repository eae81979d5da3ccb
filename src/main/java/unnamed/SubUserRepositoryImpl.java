/*
 * Keeps sub-user records in step between the local database, reached through the DBManager
 * singleton, and the server, reached through the CloudService singleton. addSubUser writes only
 * locally and makes that user current. updateSubUser and deleteSubUser send a server request; on
 * success the callback mirrors the result into the database and then posts a SubUserAddEvent or
 * SubUserDeleteEvent carrying a success flag and error text. saveSubUser records an action-feed
 * row at once and pushes the sub-user to the server on AsyncTask's thread pool, reporting nothing
 * back.
 */
package unnamed;

import de.greenrobot.event.EventBus;
import android.os.AsyncTask;

import com.ixbetia.eagle.data.DBManager;
import com.ixbetia.eagle.data.dao.Club;
import com.ixbetia.eagle.data.dao.User;
import com.ixbetia.eagle.net.response.SubUserAddResponse;
import com.ixbetia.eagle.net.response.SubUserDeleteResponse;
import com.ixbetia.eagle.util.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Writes sub-users to the local database and, through CloudService, to the server; results of the
 * server calls are reported on EventBus rather than returned.
 */
public class SubUserRepositoryImpl implements SubUserWriteRepository {

    /**
     * Log tag passed to Logger2 in the server callbacks; it is the class's simple name.
     */
    private String tag = SubUserRepositoryImpl.class.getSimpleName();
    private ZeppApiService dataSource;

    public SubUserRepositoryImpl(ZeppApiService dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void addSubUser(User user) {
        // A positive id means the row already exists locally, so it is updated; a null, zero or
        // negative id leads to an insert.
        if (user.getId() != null && user.getId() > 0) {
            DBManager.getInstance().updateUser(user);
        } else {
            DBManager.getInstance().insertUser(user);
        }

        // The user becomes the current user whichever branch ran.
        UserManager.getInstance().setCurrentUser(user);
    }

    @Override
    public void updateSubUser(User user) {
        // The single default club with handedness code 1 is built before the request, so the same
        // list is sent to the server and later stored locally.
        List<Club> clubList = createDefaultClubs(user, 1);
        final List<Club> clubs = clubList;
        CloudService.getInstance().addSubUser(user, clubList,
                new SubUserAddCallback() {
                    @Override
                    public void onSuccess(SubUserAddResponse response) {
                        Logger2.i(tag, "success");
                        if (response != null) {
                            // The server's team id and new user id are copied onto the user before
                            // the write, so the stored row carries the server identity; this path
                            // always inserts, never updates.
                            user.setBaseball_team_id(response.baseball_team_id);
                            user.setS_id(response.new_user_id);
                            DBManager.getInstance().insertUser(user);

                            // Clubs are stored only after a non-null response; their user_id is
                            // set to the server-assigned id before the insert.
                            for (Club club : clubs) {
                                club.setUser_id(user.getS_id());
                                DBManager.getInstance().insertClub(club);
                            }
                        }

                        // Success is posted even when the response is null, in which case nothing
                        // was written locally.
                        EventBus.getDefault().post(new SubUserAddEvent(true, ""));
                    }

                    @Override
                    public void onError(String error) {
                        Logger2.i(tag, "failure");
                        EventBus.getDefault().post(new SubUserAddEvent(false, error));
                    }
                });
    }

    /**
     * Returns a one-element list holding a generic club whose type1 and model id both equal
     * hitting_handedness, with fixed weight 30.0 and length 83.82; the model and type1 names both
     * come from the database's club-type name for that code, and the thumbnail URL is formatted
     * with the code twice under Locale.US so the digits stay ASCII.
     */
    private List<Club> createDefaultClubs(User user, int hitting_handedness) {
        List<Club> clubs = new ArrayList<>();

        Club cls = new Club();
        cls.setType1(hitting_handedness);
        cls.setType2(1);
        cls.setModel_id(hitting_handedness);
        cls.setMaker_id(0);
        cls.setWeight(30.0);
        cls.setGrip_position(1);
        cls.setGrip_posture(1);
        cls.setLength(83.82);
        cls.setMaker_name("Generic");
        cls.setModel_name(DBManager.getInstance().getClubTypeName(hitting_handedness));
        cls.setS_id(0L);
        cls.setShaft1(1);
        cls.setShaft2(0);
        cls.setSet_id(0);
        // user_id is taken from the user's s_id at build time; updateSubUser's callback replaces
        // it with the server-assigned id before storing.
        cls.setUser_id(user.getS_id());
        cls.setThumbnail_url(String.format(Locale.US, "http://cdn.assets.example/images/baseball_bats/v2/0_%d_%d_s@2x.png", hitting_handedness, hitting_handedness));
        cls.setType1_name(DBManager.getInstance().getClubTypeName(cls.getType1()));

        clubs.add(cls);
        return clubs;
    }

    /**
     * The type-4 feed row, keyed by the user's local id under the master id, is written
     * synchronously before the upload starts, so it exists even if the upload fails; removeSubUser
     * in SubUserSyncRepositoryImpl later re-uploads users found in these feeds, and
     * executeOnExecutor lets this upload run in parallel rather than on AsyncTask's serial
     * default.
     */
    @Override
    public void saveSubUser(final User user) {
        // 插入 action feed 表
        DBManager.getInstance().insertActionFeed(UserManager.getInstance().getMasterId(), 4, user.getId());
        // 在后台线程更新云端的子账号
        new AsyncTask<String, Void, Void>() {
            @Override
            protected Void doInBackground(String... params) {
                CloudService.getInstance().updateSubUserConnected(user);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * subUserId is used as the generated id under the master user id; after a non-null response
     * the matching row and its feeds are deleted by local row id, and the success event is posted
     * on every success callback.
     */
    @Override
    public void deleteSubUser(final long subUserId) {
        CloudService.getInstance().deleteSubUser(subUserId, new SubUserReadRepository.SubUserDeleteCallback() {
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
}
